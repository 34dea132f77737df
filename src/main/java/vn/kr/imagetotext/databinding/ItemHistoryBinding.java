/*
 * Binds R.layout.item_history, one history row, to five typed views under a ConstraintLayout root:
 * two image views, two text views and a CardView. inflate builds the tree and passes it to bind.
 * bind looks up btnMore, content, iconThumbnail, imageView and title in that order and builds the
 * binding only once all five are found.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnMore is an AppCompatImageView, not a Button subclass.
   */
  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatImageView iconThumbnail;

  /**
   * imageView holds a CardView, not an image view, so image-setting methods are not available on
   * this field.
   */
  @NonNull
  public final CardView imageView;

  @NonNull
  public final AppCompatTextView title;

  private ItemHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnMore, @NonNull AppCompatTextView content,
      @NonNull AppCompatImageView iconThumbnail, @NonNull CardView imageView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.content = content;
    this.iconThumbnail = iconThumbnail;
    this.imageView = imageView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView below. That call
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being searched for, so a break leaves it at the first view not found.
    // For example, if btnMore, content and iconThumbnail resolve but the CardView does not, the
    // exception names R.id.imageView and title is skipped.
    missingId: {
      id = R.id.btnMore;
      // The result is assigned to the declared type with no check, so a view of a different class
      // under this id throws ClassCastException here.
      AppCompatImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iconThumbnail;
      AppCompatImageView iconThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (iconThumbnail == null) {
        break missingId;
      }

      id = R.id.imageView;
      CardView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ItemHistoryBinding((ConstraintLayout) rootView, btnMore, content, iconThumbnail,
          imageView, title);
    }
    // Reached only through a break; the readable resource name of id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
