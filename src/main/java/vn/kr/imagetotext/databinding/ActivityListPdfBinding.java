/*
 * Gives typed access to the activity_list_pdf layout: a RecyclerView and an included toolbar
 * wrapped in LayoutToolbarPdfToTextBinding, under a ConstraintLayout root. bind resolves rvPdfList
 * and then toolBar, and builds the holder or throws naming the first missing id.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;

public final class ActivityListPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPdfList;

  @NonNull
  public final LayoutToolbarPdfToTextBinding toolBar;

  private ActivityListPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPdfList, @NonNull LayoutToolbarPdfToTextBinding toolBar) {
    this.rootView = rootView;
    this.rvPdfList = rvPdfList;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root itself is returned for bind. If attachToParent is true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_list_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListPdfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rvPdfList;
      RecyclerView rvPdfList = ViewBindings.findChildViewById(rootView, id);
      if (rvPdfList == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The nested bind resolves the toolbar's own children; the toolBar field holds this binding
      // rather than the raw view.
      LayoutToolbarPdfToTextBinding binding_toolBar = LayoutToolbarPdfToTextBinding.bind(toolBar);

      return new ActivityListPdfBinding((ConstraintLayout) rootView, rvPdfList, binding_toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
