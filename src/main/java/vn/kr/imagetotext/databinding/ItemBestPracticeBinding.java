/*
 * Binds R.layout.item_best_practice to four typed views under a ConstraintLayout root; one of them
 * is the SquaredImageView imported from the shared common utils package. The inflate overloads
 * build the tree and forward its root to bind. bind checks the ids in the order ctlImage,
 * iconPractice, imgPhoto, text, and returns a binding only when each one resolves.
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

public final class ItemBestPracticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ctlImage is a ConstraintLayout found below the root; it is a separate view from rootView,
   * though both have the same type.
   */
  @NonNull
  public final ConstraintLayout ctlImage;

  @NonNull
  public final AppCompatImageView iconPractice;

  /**
   * Typed as SquaredImageView, so the view under R.id.imgPhoto must be that class or a subclass,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final SquaredImageView imgPhoto;

  @NonNull
  public final AppCompatTextView text;

  private ItemBestPracticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlImage, @NonNull AppCompatImageView iconPractice,
      @NonNull SquaredImageView imgPhoto, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.ctlImage = ctlImage;
    this.iconPractice = iconPractice;
    this.imgPhoto = imgPhoto;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBestPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBestPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, with the parent used only for layout params.
    // The manual addView then handles attaching, and it throws NullPointerException if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.item_best_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBestPracticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view. If
    // ctlImage and iconPractice resolve but imgPhoto does not, the exception names R.id.imgPhoto
    // and text is never searched.
    missingId: {
      id = R.id.ctlImage;
      ConstraintLayout ctlImage = ViewBindings.findChildViewById(rootView, id);
      if (ctlImage == null) {
        break missingId;
      }

      id = R.id.iconPractice;
      AppCompatImageView iconPractice = ViewBindings.findChildViewById(rootView, id);
      if (iconPractice == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      SquaredImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires bind's argument to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemBestPracticeBinding((ConstraintLayout) rootView, ctlImage, iconPractice,
          imgPhoto, text);
    }
    // getResourceName converts the id held in id into its resource name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
