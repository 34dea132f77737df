/*
 * Binds R.layout.item_language to a check icon, a flag image and a text view under a
 * ConstraintLayout root. inflate builds the tree and calls bind. bind resolves iconCheck, iconFlag
 * and nameFlag in that order and constructs the binding only when all three exist, otherwise
 * throwing with the missing id's name.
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

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconCheck;

  /**
   * iconCheck and iconFlag share a type, so using one in place of the other compiles without
   * error.
   */
  @NonNull
  public final AppCompatImageView iconFlag;

  @NonNull
  public final AppCompatTextView nameFlag;

  private ItemLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconCheck, @NonNull AppCompatImageView iconFlag,
      @NonNull AppCompatTextView nameFlag) {
    this.rootView = rootView;
    this.iconCheck = iconCheck;
    this.iconFlag = iconFlag;
    this.nameFlag = nameFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call and is done by addView afterwards. A true flag
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves it at the first missing view, e.g.
    // R.id.nameFlag if both image views resolve but the text view does not.
    missingId: {
      id = R.id.iconCheck;
      AppCompatImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.iconFlag;
      AppCompatImageView iconFlag = ViewBindings.findChildViewById(rootView, id);
      if (iconFlag == null) {
        break missingId;
      }

      id = R.id.nameFlag;
      AppCompatTextView nameFlag = ViewBindings.findChildViewById(rootView, id);
      if (nameFlag == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ItemLanguageBinding((ConstraintLayout) rootView, iconCheck, iconFlag, nameFlag);
    }
    // Reached only through a break; the readable resource name of id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
