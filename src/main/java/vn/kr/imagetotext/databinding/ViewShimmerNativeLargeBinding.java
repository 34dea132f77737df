/*
 * Binds view_shimmer_native_large: a ShimmerFrameLayout root with placeholders for an ad label, a
 * call-to-action, a media area, and primary and tertiary text. inflate passes the inflated root to
 * bind. bind resolves five child ids in order and throws on the first missing one. The root also
 * serves as the viewPlaceholder field, so that field and getRoot return the same view.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.kr.imagetotext.R;

public final class ViewShimmerNativeLargeBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final TextView adNotificationViewPlaceholder;

  @NonNull
  public final View callToActionPlaceholder;

  /**
   * A plain View type: bind only requires some view with this id, not a particular widget class.
   */
  @NonNull
  public final View mediaViewPlaceholder;

  @NonNull
  public final TextView primaryViewPlaceholder;

  @NonNull
  public final TextView tertiaryViewPlaceholder;

  /**
   * The same object as rootView, taken from the root by a cast rather than by an id lookup.
   */
  @NonNull
  public final ShimmerFrameLayout viewPlaceholder;

  private ViewShimmerNativeLargeBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull TextView adNotificationViewPlaceholder, @NonNull View callToActionPlaceholder,
      @NonNull View mediaViewPlaceholder, @NonNull TextView primaryViewPlaceholder,
      @NonNull TextView tertiaryViewPlaceholder, @NonNull ShimmerFrameLayout viewPlaceholder) {
    this.rootView = rootView;
    this.adNotificationViewPlaceholder = adNotificationViewPlaceholder;
    this.callToActionPlaceholder = callToActionPlaceholder;
    this.mediaViewPlaceholder = mediaViewPlaceholder;
    this.primaryViewPlaceholder = primaryViewPlaceholder;
    this.tertiaryViewPlaceholder = tertiaryViewPlaceholder;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerNativeLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerNativeLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below does the attaching and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_shimmer_native_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerNativeLargeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // Any null lookup breaks to the error code. If media_view_placeholder is the first one
    // missing, the two earlier views were found, id equals R.id.media_view_placeholder, and the
    // last two are never looked up.
    missingId: {
      id = R.id.ad_notification_view_placeholder;
      TextView adNotificationViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (adNotificationViewPlaceholder == null) {
        break missingId;
      }

      id = R.id.call_to_action_placeholder;
      View callToActionPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (callToActionPlaceholder == null) {
        break missingId;
      }

      id = R.id.media_view_placeholder;
      View mediaViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewPlaceholder == null) {
        break missingId;
      }

      id = R.id.primary_view_placeholder;
      TextView primaryViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (primaryViewPlaceholder == null) {
        break missingId;
      }

      id = R.id.tertiary_view_placeholder;
      TextView tertiaryViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryViewPlaceholder == null) {
        break missingId;
      }

      // The root is taken directly as the placeholder. This cast fails with ClassCastException on
      // any other root type.
      ShimmerFrameLayout viewPlaceholder = (ShimmerFrameLayout) rootView;

      return new ViewShimmerNativeLargeBinding((ShimmerFrameLayout) rootView,
          adNotificationViewPlaceholder, callToActionPlaceholder, mediaViewPlaceholder,
          primaryViewPlaceholder, tertiaryViewPlaceholder, viewPlaceholder);
    }
    // getResourceName gives the id's full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
