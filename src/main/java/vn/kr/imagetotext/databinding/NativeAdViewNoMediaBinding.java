/*
 * Wraps the view tree of the native_ad_view_no_media layout, giving direct fields for its required
 * children and, through rootLayout, a second typed handle on the root itself. The inflate methods
 * create the tree and delegate to bind. bind checks each child id in turn, throws if one is
 * absent, and otherwise passes every view to the private constructor. rootLayout is not looked up
 * like the others: it is the root cast to RelativeLayout, so it can never be reported missing.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;

import vn.kr.imagetotext.R;

public final class NativeAdViewNoMediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adNotificationView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final AppCompatButton callToActionView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primaryView;

  /**
   * Same object as rootView and as what getRoot returns; bind fills both from the one root.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tertiaryView;

  private NativeAdViewNoMediaBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adNotificationView, @NonNull ConstraintLayout background,
      @NonNull AppCompatButton callToActionView, @NonNull ImageView iconView,
      @NonNull NativeAdView nativeAdView, @NonNull TextView primaryView,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tertiaryView) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.background = background;
    this.callToActionView = callToActionView;
    this.iconView = iconView;
    this.nativeAdView = nativeAdView;
    this.primaryView = primaryView;
    this.rootLayout = rootLayout;
    this.tertiaryView = tertiaryView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdViewNoMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent, no attaching, and no parent layout parameters on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdViewNoMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only resolves layout parameters here; addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.native_ad_view_no_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdViewNoMediaBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Seven ids are checked in field order. The first absent one ends the block, and its id is the
    // one reported.
    missingId: {
      id = R.id.ad_notification_view;
      TextView adNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (adNotificationView == null) {
        break missingId;
      }

      id = R.id.background;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.callToActionView;
      AppCompatButton callToActionView = ViewBindings.findChildViewById(rootView, id);
      if (callToActionView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.primaryView;
      TextView primaryView = ViewBindings.findChildViewById(rootView, id);
      if (primaryView == null) {
        break missingId;
      }

      // This cast runs before tertiaryView is checked, so a root that is not a RelativeLayout
      // throws ClassCastException even if tertiaryView is also missing.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tertiaryView;
      TextView tertiaryView = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryView == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same object as rootLayout.
      return new NativeAdViewNoMediaBinding((RelativeLayout) rootView, adNotificationView,
          background, callToActionView, iconView, nativeAdView, primaryView, rootLayout,
          tertiaryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child ends in a NullPointerException carrying the full resource name, never in a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
