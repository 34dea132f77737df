/*
 * Binds the album list item layout, R.layout.item_album, to three typed view fields under a
 * ConstraintLayout root. inflate builds the tree and calls bind. bind resolves iconNext,
 * iconThumbnail and lblAlbum by id in that order. It constructs the binding only when all three
 * exist and otherwise throws with the missing id's name.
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

public final class ItemAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconNext;

  @NonNull
  public final AppCompatImageView iconThumbnail;

  @NonNull
  public final AppCompatTextView lblAlbum;

  private ItemAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconNext, @NonNull AppCompatImageView iconThumbnail,
      @NonNull AppCompatTextView lblAlbum) {
    this.rootView = rootView;
    this.iconNext = iconNext;
    this.iconThumbnail = iconThumbnail;
    this.lblAlbum = lblAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, then adds the root itself, so
    // bind always receives the item's own root. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so breaking out leaves it holding the first unresolved
    // view, e.g. R.id.iconThumbnail if iconNext was found but iconThumbnail was not.
    missingId: {
      id = R.id.iconNext;
      AppCompatImageView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      id = R.id.iconThumbnail;
      AppCompatImageView iconThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (iconThumbnail == null) {
        break missingId;
      }

      id = R.id.lblAlbum;
      AppCompatTextView lblAlbum = ViewBindings.findChildViewById(rootView, id);
      if (lblAlbum == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout, even when
      // all three children are present.
      return new ItemAlbumBinding((ConstraintLayout) rootView, iconNext, iconThumbnail, lblAlbum);
    }
    // Reached only through a break; the readable name of the missing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
