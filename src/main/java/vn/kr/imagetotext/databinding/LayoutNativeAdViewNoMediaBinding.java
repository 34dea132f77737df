/*
 * Binds a layout inflated into a caller-supplied parent. The adView child is wrapped in
 * NativeAdViewNoMediaBinding, the LinearLayout background is used as is, and the shimmerAd child
 * is wrapped in ViewShimmerNativeEditorBinding. inflate attaches the layout and treats the parent
 * as root. bind checks the three IDs in order and throws a NullPointerException naming the first
 * missing one.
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

public final class LayoutNativeAdViewNoMediaBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NativeAdViewNoMediaBinding adView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final ViewShimmerNativeEditorBinding shimmerAd;

  private LayoutNativeAdViewNoMediaBinding(@NonNull View rootView,
      @NonNull NativeAdViewNoMediaBinding adView, @NonNull LinearLayout background,
      @NonNull ViewShimmerNativeEditorBinding shimmerAd) {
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
  public static LayoutNativeAdViewNoMediaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent given and no attach flag, inflate adds the views to parent, so parent is what
    // gets bound.
    inflater.inflate(R.layout.layout_native_ad_view_no_media, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNativeAdViewNoMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      NativeAdViewNoMediaBinding binding_adView = NativeAdViewNoMediaBinding.bind(adView);

      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // By this point adView's binding is built and background found; a null shimmerAd breaks out
      // with id still set to R.id.shimmerAd, so the message names it.
      id = R.id.shimmerAd;
      View shimmerAd = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAd == null) {
        break missingId;
      }
      ViewShimmerNativeEditorBinding binding_shimmerAd = ViewShimmerNativeEditorBinding.bind(shimmerAd);

      return new LayoutNativeAdViewNoMediaBinding(rootView, binding_adView, background,
          binding_shimmerAd);
    }
    // getResourceName converts the numeric ID into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
