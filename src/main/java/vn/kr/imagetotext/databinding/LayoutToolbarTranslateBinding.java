/*
 * Gives typed, final access to the back button, translate button and title of the
 * layout_toolbar_translate layout, with the translate button held as a text view rather than an
 * image. Either inflate overload passes the new root to bind, which looks up all three children
 * and returns a binding only if none is missing; otherwise it throws.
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

public final class LayoutToolbarTranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView btnTranslate;

  @NonNull
  public final AppCompatTextView title;

  private LayoutToolbarTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatTextView btnTranslate,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnTranslate = btnTranslate;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root. addView below does that only on request, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_toolbar_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarTranslateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first child not found. The
    // resource name of that id then goes into the exception message.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnTranslate;
      AppCompatTextView btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutToolbarTranslateBinding((ConstraintLayout) rootView, btnBack, btnTranslate,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
