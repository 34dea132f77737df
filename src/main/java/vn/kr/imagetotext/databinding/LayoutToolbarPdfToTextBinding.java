/*
 * Binds the PDF-to-text toolbar layout to typed fields for the back button, the storage button and
 * the title. inflate loads the layout under an optional parent and passes the root to bind. bind
 * looks up btnBack, btnOpenStorage and title in that order. The first one missing ends the block
 * and is named in a NullPointerException.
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

/**
 * Binds the views of layout_toolbar_pdf_to_text: back, title and a button that opens the storage picker.
 */
public final class LayoutToolbarPdfToTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnOpenStorage;

  @NonNull
  public final AppCompatTextView title;

  private LayoutToolbarPdfToTextBinding(@NonNull ConstraintLayout rootView, @NonNull
      AppCompatImageView btnBack, @NonNull AppCompatImageView btnOpenStorage, @NonNull
      AppCompatTextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOpenStorage = btnOpenStorage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarPdfToTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarPdfToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens in the next step, and only
    // when requested.
    View root = inflater.inflate(R.layout.layout_toolbar_pdf_to_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarPdfToTextBinding bind(@NonNull View rootView) {
    int id;
    // On success, the return inside this block leaves the method; a break skips to the code after
    // it with id set to the missing view's id.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnOpenStorage;
      AppCompatImageView btnOpenStorage = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenStorage == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both image buttons and the title were found, and the root must be a ConstraintLayout for
      // the cast to succeed.
      return new LayoutToolbarPdfToTextBinding((ConstraintLayout) rootView, btnBack, btnOpenStorage,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
