/*
 * Binds the dialog_row_editing layout to typed fields: an apply image, an original-image view,
 * three labels and an editable text field, under a ConstraintLayout root. Callers inflate through
 * either overload, which then calls bind, or call bind on a view they already have. bind finds all
 * six children before the private constructor runs, so a returned binding has every field set.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;

public final class DialogRowEditingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnApply;

  @NonNull
  public final AppCompatImageView imgOrigin;

  @NonNull
  public final AppCompatTextView lblImageOrigin;

  @NonNull
  public final AppCompatTextView lblText;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The only editable field here; lblImageOrigin, lblText and title are read-only text views.
   */
  @NonNull
  public final AppCompatEditText txtGeneratedText;

  private DialogRowEditingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnApply, @NonNull AppCompatImageView imgOrigin,
      @NonNull AppCompatTextView lblImageOrigin, @NonNull AppCompatTextView lblText,
      @NonNull AppCompatTextView title, @NonNull AppCompatEditText txtGeneratedText) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.imgOrigin = imgOrigin;
    this.lblImageOrigin = lblImageOrigin;
    this.lblText = lblText;
    this.title = title;
    this.txtGeneratedText = txtGeneratedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRowEditingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRowEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout params without attaching the view; it is
    // added below only when asked. A true attachToParent requires a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_row_editing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRowEditingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnApply;
      // Lookups run in constructor order, and the first null ends the block, so if imgOrigin and
      // title were both missing the error would name imgOrigin.
      AppCompatImageView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.imgOrigin;
      AppCompatImageView imgOrigin = ViewBindings.findChildViewById(rootView, id);
      if (imgOrigin == null) {
        break missingId;
      }

      id = R.id.lblImageOrigin;
      AppCompatTextView lblImageOrigin = ViewBindings.findChildViewById(rootView, id);
      if (lblImageOrigin == null) {
        break missingId;
      }

      id = R.id.lblText;
      AppCompatTextView lblText = ViewBindings.findChildViewById(rootView, id);
      if (lblText == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtGeneratedText;
      AppCompatEditText txtGeneratedText = ViewBindings.findChildViewById(rootView, id);
      if (txtGeneratedText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new DialogRowEditingBinding((ConstraintLayout) rootView, btnApply, imgOrigin,
          lblImageOrigin, lblText, title, txtGeneratedText);
    }
    // id still holds the failing lookup, and getResourceName converts it to its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
