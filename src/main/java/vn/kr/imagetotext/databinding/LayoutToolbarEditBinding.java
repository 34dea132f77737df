/*
 * Exposes the action button, back button and title of the edit toolbar layout as typed fields over
 * a ConstraintLayout root. inflate creates the view tree and defers to bind. bind resolves
 * btnAction, btnBack and title in that order and throws a NullPointerException naming the first id
 * it cannot find.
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
 * Binds the views of layout_toolbar_edit: back, title and an action button whose text the screen sets.
 */
public final class LayoutToolbarEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAction;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView title;

  private LayoutToolbarEditBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView
      btnAction, @NonNull AppCompatImageView btnBack, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnBack = btnBack;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.layout_toolbar_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarEditBinding bind(@NonNull View rootView) {
    // Holds the id under lookup; after a break it is the one whose view was missing.
    int id;
    missingId: {
      id = R.id.btnAction;
      AppCompatTextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three lookups succeeded, but a root of any type other than ConstraintLayout makes this
      // cast throw.
      return new LayoutToolbarEditBinding((ConstraintLayout) rootView, btnAction, btnBack, title);
    }
    // getResourceName turns the int id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
