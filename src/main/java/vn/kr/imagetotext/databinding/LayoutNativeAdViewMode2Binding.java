/*
 * Binds a layout merged into a caller-supplied parent. Its adView and shimmerAd children are each
 * wrapped in their own binding, and a LinearLayout is held directly as background. inflate
 * attaches the layout and binds the parent as root. bind resolves adView, background and shimmerAd
 * in that order and throws a NullPointerException naming the first one absent.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;

public final class LayoutNativeAdViewMode2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NativeAdViewMode2Binding adView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final ViewShimmerNativeNoMediaBinding shimmerAd;

  private LayoutNativeAdViewMode2Binding(@NonNull View rootView,
      @NonNull NativeAdViewMode2Binding adView, @NonNull LinearLayout background,
      @NonNull ViewShimmerNativeNoMediaBinding shimmerAd) {
    this.rootView = rootView;
    this.adView = adView;
    this.background = background;
    this.shimmerAd = shimmerAd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdViewMode2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching during inflation leaves the parent as the only root, so the parent rather than a
    // new view is what bind receives.
    inflater.inflate(R.layout.layout_native_ad_view_mode2, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNativeAdViewMode2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // The nested bind runs before background is looked up, so a missing background or shimmerAd
      // is reported only after the adView binding has been built; with background absent, id holds
      // R.id.background at the throw.
      NativeAdViewMode2Binding binding_adView = NativeAdViewMode2Binding.bind(adView);

      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.shimmerAd;
      View shimmerAd = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAd == null) {
        break missingId;
      }
      ViewShimmerNativeNoMediaBinding binding_shimmerAd = ViewShimmerNativeNoMediaBinding.bind(shimmerAd);

      return new LayoutNativeAdViewMode2Binding(rootView, binding_adView, background,
          binding_shimmerAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
