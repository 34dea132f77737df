/*
 * Binds a layout attached directly to a caller-supplied parent, wrapping its adView child in
 * NativeAdViewNewModeBinding and its shimmerAd child in ViewShimmerNativeLargeBinding. The parent
 * is kept as root, and bind stops at the first child it cannot find, throwing a
 * NullPointerException that names that child's resource.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;

public final class LayoutNativeAdViewNewModeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NativeAdViewNewModeBinding adView;

  @NonNull
  public final ViewShimmerNativeLargeBinding shimmerAd;

  private LayoutNativeAdViewNewModeBinding(@NonNull View rootView,
      @NonNull NativeAdViewNewModeBinding adView,
      @NonNull ViewShimmerNativeLargeBinding shimmerAd) {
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
  public static LayoutNativeAdViewNewModeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is attached to it and it then serves as the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_native_ad_view_new_mode, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNativeAdViewNewModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is assigned just before its lookup so the throw below reports the right view; if
      // adView resolves but shimmerAd does not, the message names R.id.shimmerAd.
      id = R.id.adView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      NativeAdViewNewModeBinding binding_adView = NativeAdViewNewModeBinding.bind(adView);

      id = R.id.shimmerAd;
      View shimmerAd = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAd == null) {
        break missingId;
      }
      ViewShimmerNativeLargeBinding binding_shimmerAd = ViewShimmerNativeLargeBinding.bind(shimmerAd);

      return new LayoutNativeAdViewNewModeBinding(rootView, binding_adView, binding_shimmerAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
