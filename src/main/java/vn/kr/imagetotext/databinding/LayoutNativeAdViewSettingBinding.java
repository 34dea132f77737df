/*
 * Binds a layout merged into a caller-supplied parent, exposing its adView child through a
 * NativeAdViewSettingBinding. The parent stays the root. bind looks adView up by ID and, when it
 * is absent, throws a NullPointerException naming it without building the nested binding.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;

public final class LayoutNativeAdViewSettingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NativeAdViewSettingBinding adView;

  private LayoutNativeAdViewSettingBinding(@NonNull View rootView,
      @NonNull NativeAdViewSettingBinding adView) {
    this.rootView = rootView;
    this.adView = adView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdViewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the views to it, which is why parent rather than
    // the inflated result is bound next.
    inflater.inflate(R.layout.layout_native_ad_view_setting, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNativeAdViewSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // The nested binding is built only from the found adView; the outer binding adds nothing
      // beyond the parent root.
      NativeAdViewSettingBinding binding_adView = NativeAdViewSettingBinding.bind(adView);

      return new LayoutNativeAdViewSettingBinding(rootView, binding_adView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
