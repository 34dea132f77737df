/*
 * Binds a layout inflated into a caller-supplied parent whose one required child, adView, is
 * wrapped in NativeAdViewSelectVideoBinding. inflate attaches the layout and binds the parent as
 * the root; if adView is missing, bind throws a NullPointerException carrying that ID's resource
 * name.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;

public final class LayoutNativeAdViewSelectVideoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NativeAdViewSelectVideoBinding adView;

  private LayoutNativeAdViewSelectVideoBinding(@NonNull View rootView,
      @NonNull NativeAdViewSelectVideoBinding adView) {
    this.rootView = rootView;
    this.adView = adView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdViewSelectVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent; its return value is ignored and
    // parent itself is bound.
    inflater.inflate(R.layout.layout_native_ad_view_select_video, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNativeAdViewSelectVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is declared outside the block so the throw after it can still report which lookup
      // failed.
      id = R.id.adView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      NativeAdViewSelectVideoBinding binding_adView = NativeAdViewSelectVideoBinding.bind(adView);

      return new LayoutNativeAdViewSelectVideoBinding(rootView, binding_adView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
