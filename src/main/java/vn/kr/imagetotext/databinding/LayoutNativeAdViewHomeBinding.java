/*
 * Binds a layout merged into a caller-supplied parent, where two child views are each wrapped in
 * their own binding. bind finds the adView child and hands it to NativeAdViewHomeBinding.bind,
 * then does the same for shimmerAd with ViewShimmerNativeEditorBinding, and keeps the parent as
 * root. A child missing by ID throws a NullPointerException naming it.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;

public final class LayoutNativeAdViewHomeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NativeAdViewHomeBinding adView;

  @NonNull
  public final ViewShimmerNativeEditorBinding shimmerAd;

  private LayoutNativeAdViewHomeBinding(@NonNull View rootView,
      @NonNull NativeAdViewHomeBinding adView,
      @NonNull ViewShimmerNativeEditorBinding shimmerAd) {
    this.rootView = rootView;
    this.adView = adView;
    this.shimmerAd = shimmerAd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdViewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so bind receives parent as
    // the root.
    inflater.inflate(R.layout.layout_native_ad_view_home, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNativeAdViewHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // The nested bind runs before shimmerAd is looked up, so it is already built when a missing
      // shimmerAd triggers the throw, with id then holding R.id.shimmerAd.
      NativeAdViewHomeBinding binding_adView = NativeAdViewHomeBinding.bind(adView);

      id = R.id.shimmerAd;
      View shimmerAd = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAd == null) {
        break missingId;
      }
      ViewShimmerNativeEditorBinding binding_shimmerAd = ViewShimmerNativeEditorBinding.bind(shimmerAd);

      return new LayoutNativeAdViewHomeBinding(rootView, binding_adView, binding_shimmerAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
