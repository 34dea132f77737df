/*
 * Wraps the native_ad_view_language layout, exposing eleven child views next to the RelativeLayout
 * root: ad label, background, call-to-action button, icon, MediaView, NativeAdView, rating bar,
 * three text views and a padding view. The inflate overloads inflate the layout detached, attach
 * it only when asked and delegate to bind, which finds every child by ID in a fixed order. The
 * first child not found ends the lookups and raises a NullPointerException naming its ID, so no
 * instance is built with a missing view.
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

public final class NativeAdViewLanguageBinding implements ViewBinding {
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
   * Held only as a plain View, so bind accepts any view type for the view with ID view_padding.
   */
  @NonNull
  public final View viewPadding;

  private NativeAdViewLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adNotificationView, @NonNull ConstraintLayout background,
      @NonNull AppCompatButton callToActionView, @NonNull ImageView iconView,
      @NonNull MediaView mediaView, @NonNull NativeAdView nativeAdView,
      @NonNull TextView primaryView, @NonNull RatingBar ratingBar,
      @NonNull TextView secondaryView, @NonNull TextView tertiaryView, @NonNull View viewPadding) {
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
  public static NativeAdViewLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: there is no parent and no attaching, so the caller adds getRoot()
    // wherever it wants later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdViewLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. addView below does so only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.native_ad_view_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdViewLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eleven lookups sets id first, so a break leaves id equal to the ID that was not
    // found. With both mediaView and rating_bar absent, mediaView is checked earlier and is the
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

      // This is the last lookup. Even when only view_padding is missing, the ten views already
      // found are discarded and the method throws.
      id = R.id.view_padding;
      View viewPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewPadding == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the layout; otherwise it throws
      // ClassCastException.
      return new NativeAdViewLanguageBinding((RelativeLayout) rootView, adNotificationView,
          background, callToActionView, iconView, mediaView, nativeAdView, primaryView, ratingBar,
          secondaryView, tertiaryView, viewPadding);
    }
    // Reached only through a break; the resource name of the failing ID is appended to a fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
