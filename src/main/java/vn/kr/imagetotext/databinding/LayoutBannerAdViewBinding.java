/*
 * Binds the layout_banner_ad_view layout into a caller's container rather than a root of its own.
 * inflate adds the inflated views straight into parent and then binds against parent. bind finds
 * two FrameLayouts and a ShimmerFrameLayout among the children and keeps them with the root.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.kr.imagetotext.R;

public final class LayoutBannerAdViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the views were bound against, not a
   * view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout adManagerAdView;

  @NonNull
  public final FrameLayout llAdManagerAdView;

  @NonNull
  public final ShimmerFrameLayout loadingBannerAds;

  private LayoutBannerAdViewBinding(@NonNull View rootView,
      @NonNull FrameLayout adManagerAdView, @NonNull FrameLayout llAdManagerAdView,
      @NonNull ShimmerFrameLayout loadingBannerAds) {
    this.rootView = rootView;
    this.adManagerAdView = adManagerAdView;
    this.llAdManagerAdView = llAdManagerAdView;
    this.loadingBannerAds = loadingBannerAds;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory: this file has no overload without one, and a null parent fails with
    // the name parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so parent itself is then
    // passed to bind as the root.
    inflater.inflate(R.layout.layout_banner_ad_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutBannerAdViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order, and the first null one exits to the throw with its id; for
    // example, a missing loadingBannerAds is reported by that name.
    missingId: {
      id = R.id.adManagerAdView;
      FrameLayout adManagerAdView = ViewBindings.findChildViewById(rootView, id);
      if (adManagerAdView == null) {
        break missingId;
      }

      id = R.id.llAdManagerAdView;
      FrameLayout llAdManagerAdView = ViewBindings.findChildViewById(rootView, id);
      if (llAdManagerAdView == null) {
        break missingId;
      }

      id = R.id.loadingBannerAds;
      ShimmerFrameLayout loadingBannerAds = ViewBindings.findChildViewById(rootView, id);
      if (loadingBannerAds == null) {
        break missingId;
      }

      return new LayoutBannerAdViewBinding(rootView, adManagerAdView, llAdManagerAdView,
          loadingBannerAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
