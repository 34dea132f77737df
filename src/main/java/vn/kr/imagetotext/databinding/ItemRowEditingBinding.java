/*
 * Binds the item_row_editing layout. inflate creates a ConstraintLayout row, and bind finds its
 * edit button, thumbnail image and album label by id. The root and the three children end up in
 * final fields and never change after construction. Any missing child stops binding with a
 * NullPointerException carrying that child's resource name.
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

public final class ItemRowEditingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnEdit;

  @NonNull
  public final AppCompatImageView iconThumbnail;

  @NonNull
  public final AppCompatTextView lblAlbum;

  private ItemRowEditingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnEdit, @NonNull AppCompatImageView iconThumbnail,
      @NonNull AppCompatTextView lblAlbum) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.iconThumbnail = iconThumbnail;
    this.lblAlbum = lblAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowEditingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. attachToParent true adds the row by
    // hand and so requires a non-null parent.
    View root = inflater.inflate(R.layout.item_row_editing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowEditingBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id unchanged, and later children are not searched. A
    // row lacking iconThumbnail reports that id even though btnEdit was found.
    missingId: {
      id = R.id.btnEdit;
      AppCompatImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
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

      // Casts the root only after all three lookups pass; a root of another type throws
      // ClassCastException here.
      return new ItemRowEditingBinding((ConstraintLayout) rootView, btnEdit, iconThumbnail,
          lblAlbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
