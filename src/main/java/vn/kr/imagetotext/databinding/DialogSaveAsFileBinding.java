/*
 * Wraps the inflated save-as-file dialog layout and keeps direct references to thirteen of its
 * views, so callers need not look them up by id. Both inflate overloads end in bind. bind finds
 * each view under the root, stops at the first one that is absent and throws naming it; otherwise
 * it builds the binding in one constructor call. Every field is final and set once, so a binding
 * always reflects the one tree it was made from, and inflating again gives a new tree and a new
 * binding.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;

public final class DialogSaveAsFileBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is typed ConstraintLayout because bind
   * casts the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final RadioGroup groupTypeLevel;

  @NonNull
  public final AppCompatImageView icProFast;

  @NonNull
  public final AppCompatImageView icProMax;

  @NonNull
  public final FrameLayout llBox;

  @NonNull
  public final ConstraintLayout llFast;

  @NonNull
  public final ConstraintLayout llMaximum;

  @NonNull
  public final AppCompatRadioButton radDoc;

  @NonNull
  public final AppCompatRadioButton radPdf;

  @NonNull
  public final AppCompatRadioButton radTxt;

  @NonNull
  public final View viewClickDoc;

  @NonNull
  public final View viewClickPdf;

  /**
   * Private so that instances come only from bind, which has already checked that every view is
   * present; the constructor itself does no checks.
   */
  private DialogSaveAsFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull RadioGroup groupTypeLevel, @NonNull AppCompatImageView icProFast,
      @NonNull AppCompatImageView icProMax, @NonNull FrameLayout llBox,
      @NonNull ConstraintLayout llFast, @NonNull ConstraintLayout llMaximum,
      @NonNull AppCompatRadioButton radDoc, @NonNull AppCompatRadioButton radPdf,
      @NonNull AppCompatRadioButton radTxt, @NonNull View viewClickDoc,
      @NonNull View viewClickPdf) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.groupTypeLevel = groupTypeLevel;
    this.icProFast = icProFast;
    this.icProMax = icProMax;
    this.llBox = llBox;
    this.llFast = llFast;
    this.llMaximum = llMaximum;
    this.radDoc = radDoc;
    this.radPdf = radPdf;
    this.radTxt = radTxt;
    this.viewClickDoc = viewClickDoc;
    this.viewClickPdf = viewClickPdf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveAsFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root produce no layout parameters and
    // the tree is left detached; the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveAsFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout parameters suited to
    // parent without attaching; attaching is done separately below, so bind always receives the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.dialog_save_as_file, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveAsFileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in a fixed order, and the first one that returns null breaks out of this block;
    // the code after the block is reached only on that failure path. For example, if both
    // btnConfirm and radPdf were absent, id would still hold R.id.btnConfirm and only that view
    // would be reported.
    missingId: {
      id = R.id.btnCancel;
      AppCompatImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.groupTypeLevel;
      RadioGroup groupTypeLevel = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeLevel == null) {
        break missingId;
      }

      id = R.id.icProFast;
      AppCompatImageView icProFast = ViewBindings.findChildViewById(rootView, id);
      if (icProFast == null) {
        break missingId;
      }

      id = R.id.icProMax;
      AppCompatImageView icProMax = ViewBindings.findChildViewById(rootView, id);
      if (icProMax == null) {
        break missingId;
      }

      id = R.id.llBox;
      FrameLayout llBox = ViewBindings.findChildViewById(rootView, id);
      if (llBox == null) {
        break missingId;
      }

      id = R.id.llFast;
      ConstraintLayout llFast = ViewBindings.findChildViewById(rootView, id);
      if (llFast == null) {
        break missingId;
      }

      id = R.id.llMaximum;
      ConstraintLayout llMaximum = ViewBindings.findChildViewById(rootView, id);
      if (llMaximum == null) {
        break missingId;
      }

      id = R.id.radDoc;
      AppCompatRadioButton radDoc = ViewBindings.findChildViewById(rootView, id);
      if (radDoc == null) {
        break missingId;
      }

      id = R.id.radPdf;
      AppCompatRadioButton radPdf = ViewBindings.findChildViewById(rootView, id);
      if (radPdf == null) {
        break missingId;
      }

      id = R.id.radTxt;
      AppCompatRadioButton radTxt = ViewBindings.findChildViewById(rootView, id);
      if (radTxt == null) {
        break missingId;
      }

      id = R.id.viewClickDoc;
      View viewClickDoc = ViewBindings.findChildViewById(rootView, id);
      if (viewClickDoc == null) {
        break missingId;
      }

      id = R.id.viewClickPdf;
      View viewClickPdf = ViewBindings.findChildViewById(rootView, id);
      if (viewClickPdf == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, before
      // any binding exists.
      return new DialogSaveAsFileBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          groupTypeLevel, icProFast, icProMax, llBox, llFast, llMaximum, radDoc, radPdf, radTxt,
          viewClickDoc, viewClickPdf);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, such
    // as one ending in id/btnConfirm, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
