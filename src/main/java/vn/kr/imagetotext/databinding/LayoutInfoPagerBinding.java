/*
 * Binds two image views and a text view under a ConstraintLayout root. inflate builds the root,
 * optionally attaches it to the parent, and passes it to bind, which resolves btnNext, btnPrevious
 * and lblPage in that order. Construction happens only after all three are found; otherwise a
 * NullPointerException reports the resource name of the first one missing.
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

public final class LayoutInfoPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnNext;

  @NonNull
  public final AppCompatImageView btnPrevious;

  @NonNull
  public final AppCompatTextView lblPage;

  private LayoutInfoPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnNext, @NonNull AppCompatImageView btnPrevious,
      @NonNull AppCompatTextView lblPage) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.lblPage = lblPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply layout parameters without adding the view;
    // attachToParent then decides on addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_info_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfoPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so at the throw id names the failed view:
      // if btnNext and btnPrevious resolve but lblPage does not, the message reports the resource
      // name of R.id.lblPage.
      id = R.id.btnNext;
      AppCompatImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      AppCompatImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.lblPage;
      AppCompatTextView lblPage = ViewBindings.findChildViewById(rootView, id);
      if (lblPage == null) {
        break missingId;
      }

      return new LayoutInfoPagerBinding((ConstraintLayout) rootView, btnNext, btnPrevious, lblPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
