/*
 * Binds the item_speech_language layout to typed fields: a check icon, a name text view and the
 * ConstraintLayout root, which is also exposed as rootLayout. Both inflate overloads end in bind,
 * which looks up the two children by id and throws a NullPointerException naming the first one it
 * cannot find.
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

public final class ItemSpeechLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconCheck;

  @NonNull
  public final AppCompatTextView nameFlag;

  /**
   * Holds the same object as the private root, cast to ConstraintLayout in bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private ItemSpeechLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconCheck, @NonNull AppCompatTextView nameFlag,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.iconCheck = iconCheck;
    this.nameFlag = nameFlag;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeechLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeechLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only provides layout params. When attachToParent is true,
    // the parent must be non-null for the manual add.
    View root = inflater.inflate(R.layout.item_speech_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeechLanguageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so breaking out leaves it on the missing view. With nameFlag
    // absent, the message carries the nameFlag resource name.
    missingId: {
      id = R.id.iconCheck;
      AppCompatImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.nameFlag;
      AppCompatTextView nameFlag = ViewBindings.findChildViewById(rootView, id);
      if (nameFlag == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ItemSpeechLanguageBinding((ConstraintLayout) rootView, iconCheck, nameFlag,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
