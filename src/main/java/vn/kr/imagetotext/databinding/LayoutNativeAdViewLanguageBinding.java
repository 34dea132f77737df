/*
 * Binds a layout inflated into a caller-supplied parent that contains one adView child, which is
 * wrapped in a NativeAdViewLanguageBinding. inflate attaches the layout and binds the parent
 * itself as root; bind throws a NullPointerException naming adView when that child cannot be
 * found.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;

public final class LayoutNativeAdViewLanguageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NativeAdViewLanguageBinding adView;

  private LayoutNativeAdViewLanguageBinding(@NonNull View rootView,
      @NonNull NativeAdViewLanguageBinding adView) {
    this.rootView = rootView;
    this.adView = adView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdViewLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the parent becomes the root and must exist for both inflation and
    // the child lookup.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_native_ad_view_language, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNativeAdViewLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // Only the adView child is located here; the views inside it are left to
      // NativeAdViewLanguageBinding.bind.
      NativeAdViewLanguageBinding binding_adView = NativeAdViewLanguageBinding.bind(adView);

      return new LayoutNativeAdViewLanguageBinding(rootView, binding_adView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
