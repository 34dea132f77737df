/*
 * Binds the native_ad_view_setting layout, exposing eleven required children, more than the other
 * bindings here. Inflation always goes through bind, which finds each child by id in
 * field-declaration order. bind throws a NullPointerException naming the first absent id, and only
 * a full set reaches the private constructor. Since every field is final and checked before
 * construction, callers can use any of them without null checks. The root must be a
 * RelativeLayout.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import vn.kr.imagetotext.R;

public final class NativeAdViewSettingBinding implements ViewBinding {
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
  public final MediaView mediaView;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primaryView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView secondaryView;

  @NonNull
  public final TextView tertiaryView;

  /**
   * Declared as plain View, so a view of any type carrying the view_padding id satisfies bind.
   */
  @NonNull
  public final View viewPadding;

  private NativeAdViewSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adNotificationView, @NonNull ConstraintLayout background,
      @NonNull AppCompatButton callToActionView, @NonNull ImageView iconView,
      @NonNull MediaView mediaView, @NonNull NativeAdView nativeAdView,
      @NonNull TextView primaryView, @NonNull RatingBar ratingBar,
      @NonNull TextView secondaryView, @NonNull TextView tertiaryView,
      @NonNull View viewPadding) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.background = background;
    this.callToActionView = callToActionView;
    this.iconView = iconView;
    this.mediaView = mediaView;
    this.nativeAdView = nativeAdView;
    this.primaryView = primaryView;
    this.ratingBar = ratingBar;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
    this.viewPadding = viewPadding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdViewSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach: the root ends up detached, with no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdViewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching, when asked, happens only through the addView
    // call below. A given parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.native_ad_view_setting, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise it throws
      // NullPointerException.
      parent.addView(root);
    }
    // If bind throws and attachToParent was true, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static NativeAdViewSettingBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // With eleven lookups, a layout lacking both rating_bar and view_padding reports rating_bar,
    // because rating_bar is checked first.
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

      id = R.id.mediaView;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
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

      id = R.id.rating_bar;
      // The result is cast to RatingBar on assignment, so a view of another type under this id
      // throws ClassCastException instead of being skipped.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.secondaryView;
      TextView secondaryView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryView == null) {
        break missingId;
      }

      id = R.id.tertiaryView;
      TextView tertiaryView = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryView == null) {
        break missingId;
      }

      id = R.id.view_padding;
      View viewPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewPadding == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last check, so a root of another type throws
      // ClassCastException only after all eleven lookups pass.
      return new NativeAdViewSettingBinding((RelativeLayout) rootView, adNotificationView,
          background, callToActionView, iconView, mediaView, nativeAdView, primaryView, ratingBar,
          secondaryView, tertiaryView, viewPadding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failures surface as a NullPointerException whose text ends with the full resource name from
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
