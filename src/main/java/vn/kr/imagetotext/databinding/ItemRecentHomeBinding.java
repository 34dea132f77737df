/*
 * Binds the item_recent_home layout, whose ConstraintLayout root holds two text views and an
 * iconFile SquaredImageView; unlike the recent-file item, it has no more button. inflate builds
 * the tree and hands it to bind, which finds the three children in order and stores them with the
 * root in final fields. A missing child aborts binding with a NullPointerException naming its id.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;
import vn.kr.rington.common.utils.SquaredImageView;

public final class ItemRecentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView audioDuration;

  @NonNull
  public final AppCompatTextView audioName;

  @NonNull
  public final SquaredImageView iconFile;

  private ItemRecentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView audioDuration, @NonNull AppCompatTextView audioName,
      @NonNull SquaredImageView iconFile) {
    this.rootView = rootView;
    this.audioDuration = audioDuration;
    this.audioName = audioName;
    this.iconFile = iconFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only lends layout params. Attaching afterwards,
    // when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recent_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. When audioName is absent, the break leaves id as
    // R.id.audioName and the exception message names it.
    missingId: {
      id = R.id.audioDuration;
      AppCompatTextView audioDuration = ViewBindings.findChildViewById(rootView, id);
      if (audioDuration == null) {
        break missingId;
      }

      id = R.id.audioName;
      AppCompatTextView audioName = ViewBindings.findChildViewById(rootView, id);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.iconFile;
      SquaredImageView iconFile = ViewBindings.findChildViewById(rootView, id);
      if (iconFile == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens last, after every child lookup has succeeded.
      return new ItemRecentHomeBinding((ConstraintLayout) rootView, audioDuration, audioName,
          iconFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
