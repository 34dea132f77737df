/*
 * Binds the item_recent_file layout: a ConstraintLayout root with two text views, a btnMore image
 * and an iconFile SquaredImageView. inflate builds the tree and always ends in bind, which looks
 * up the four children in field order and returns them in one immutable holder. The first lookup
 * that returns null ends the search, and its id is turned into a resource name for the
 * NullPointerException message.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;
import vn.kr.rington.common.utils.SquaredImageView;

public final class ItemRecentFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView audioDuration;

  @NonNull
  public final AppCompatTextView audioName;

  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final SquaredImageView iconFile;

  private ItemRecentFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView audioDuration, @NonNull AppCompatTextView audioName,
      @NonNull AppCompatImageView btnMore, @NonNull SquaredImageView iconFile) {
    this.rootView = rootView;
    this.audioDuration = audioDuration;
    this.audioName = audioName;
    this.btnMore = btnMore;
    this.iconFile = iconFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. A true attachToParent then adds the
    // view by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recent_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentFileBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the constructor. Because id is reassigned before each lookup, a layout
    // missing only btnMore gives a message with the btnMore resource name, even though both text
    // views were found.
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

      id = R.id.btnMore;
      AppCompatImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.iconFile;
      SquaredImageView iconFile = ViewBindings.findChildViewById(rootView, id);
      if (iconFile == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four children are found.
      return new ItemRecentFileBinding((ConstraintLayout) rootView, audioDuration, audioName,
          btnMore, iconFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
