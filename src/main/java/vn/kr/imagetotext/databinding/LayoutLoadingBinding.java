/*
 * Binds a layout whose FrameLayout root holds a ProgressBar, exposing the root a second time as
 * containerLoading. inflate creates the root unattached, adds it to the parent on request, and
 * binds it; bind casts the root and then requires the loading child by ID.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerLoading;

  @NonNull
  public final ProgressBar loading;

  private LayoutLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLoading, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.containerLoading = containerLoading;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException even if the progress bar exists.
    FrameLayout containerLoading = (FrameLayout) rootView;

    int id = R.id.loading;
    ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
    // With a single required child there is no labeled block; the throw names the missing view's
    // resource directly.
    if (loading == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutLoadingBinding((FrameLayout) rootView, containerLoading, loading);
  }
}
