/*
 * Binds R.layout.item_image_selected to a delete icon, a SquaredImageView and a FrameLayout under
 * a ConstraintLayout root. The inflate overloads create the tree and pass its root to bind. bind
 * requires btnDelete, imgPhoto and llThumbnailVideo, found in that order, and throws with the name
 * of the first one missing.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;
import vn.kr.rington.common.utils.SquaredImageView;

public final class ItemImageSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final SquaredImageView imgPhoto;

  /**
   * A FrameLayout, so binding fails with ClassCastException if the layout puts another view type
   * under this id.
   */
  @NonNull
  public final FrameLayout llThumbnailVideo;

  private ItemImageSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnDelete, @NonNull SquaredImageView imgPhoto,
      @NonNull FrameLayout llThumbnailVideo) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.imgPhoto = imgPhoto;
    this.llThumbnailVideo = llThumbnailVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; attaching is done by hand below. That
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_image_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSelectedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it names the first unresolved view. If
    // btnDelete is found but imgPhoto is not, the message names R.id.imgPhoto and llThumbnailVideo
    // is not searched.
    missingId: {
      id = R.id.btnDelete;
      AppCompatImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      SquaredImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.llThumbnailVideo;
      FrameLayout llThumbnailVideo = ViewBindings.findChildViewById(rootView, id);
      if (llThumbnailVideo == null) {
        break missingId;
      }

      // Requires bind's argument to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ItemImageSelectedBinding((ConstraintLayout) rootView, btnDelete, imgPhoto,
          llThumbnailVideo);
    }
    // Reached only through a break; it converts the held id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
