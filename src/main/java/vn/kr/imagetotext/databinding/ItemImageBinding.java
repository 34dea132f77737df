/*
 * Binds R.layout.item_image to a check icon, a SquaredImageView and a file name text view under a
 * LinearLayoutCompat root. inflate builds the tree and hands it to bind. bind resolves
 * iconChecked, imgPhoto and tvFileName in that order and throws, naming the first id it cannot
 * find.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;
import vn.kr.rington.common.utils.SquaredImageView;

public final class ItemImageBinding implements ViewBinding {
  /**
   * Here the root is a LinearLayoutCompat, so getRoot and the cast in bind both expect that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView iconChecked;

  /**
   * Must be a SquaredImageView or subclass in the layout, or bind throws ClassCastException on
   * assignment.
   */
  @NonNull
  public final SquaredImageView imgPhoto;

  @NonNull
  public final AppCompatTextView tvFileName;

  private ItemImageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView iconChecked, @NonNull SquaredImageView imgPhoto,
      @NonNull AppCompatTextView tvFileName) {
    this.rootView = rootView;
    this.iconChecked = iconChecked;
    this.imgPhoto = imgPhoto;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call and is done by addView afterwards, so bind gets
    // the item root. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first, so a break leaves id at the first missing view, e.g.
    // R.id.tvFileName when the two image views resolve but the text view does not.
    missingId: {
      id = R.id.iconChecked;
      AppCompatImageView iconChecked = ViewBindings.findChildViewById(rootView, id);
      if (iconChecked == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      SquaredImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      AppCompatTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayoutCompat, even when
      // all children exist.
      return new ItemImageBinding((LinearLayoutCompat) rootView, iconChecked, imgPhoto, tvFileName);
    }
    // Reached only through a break; the readable name of the unresolved id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
