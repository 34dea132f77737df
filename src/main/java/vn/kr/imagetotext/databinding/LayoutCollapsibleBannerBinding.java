/*
 * Binds three child views of a layout that is inflated straight into a caller-supplied parent, so
 * the parent serves as the binding's root. inflate attaches the layout and passes the parent to
 * bind. bind looks up each child by ID and constructs the binding only when all are found;
 * otherwise it throws a NullPointerException that names the missing view.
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

public final class LayoutCollapsibleBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout adManagerAdView;

  @NonNull
  public final FrameLayout llAdManagerAdView;

  @NonNull
  public final ShimmerFrameLayout loadingBannerAds;

  private LayoutCollapsibleBannerBinding(@NonNull View rootView,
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
  public static LayoutCollapsibleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and leaves no separate root, which
    // is why parent, not the return value, is bound.
    inflater.inflate(R.layout.layout_collapsible_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCollapsibleBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the view not found; if only
      // loadingBannerAds is absent, id holds R.id.loadingBannerAds when the throw runs.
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

      return new LayoutCollapsibleBannerBinding(rootView, adManagerAdView, llAdManagerAdView,
          loadingBannerAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
