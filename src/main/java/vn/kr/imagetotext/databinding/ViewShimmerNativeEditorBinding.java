/*
 * Binds the view_shimmer_native_editor layout: a ShimmerFrameLayout root holding placeholder views
 * for an ad label, a call-to-action, and primary and tertiary text. The inflate overloads inflate
 * the layout and hand the root to bind. bind resolves the four placeholders by id and fails on the
 * first missing one. The root is exposed twice, through getRoot and through viewPlaceholder.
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

public final class ViewShimmerNativeEditorBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final TextView adNotificationViewPlaceholder;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View callToActionPlaceholder;

  @NonNull
  public final TextView primaryViewPlaceholder;

  @NonNull
  public final TextView tertiaryViewPlaceholder;

  /**
   * The same object as rootView, set from the same cast in bind, so this field and getRoot always
   * refer to one view.
   */
  @NonNull
  public final ShimmerFrameLayout viewPlaceholder;

  private ViewShimmerNativeEditorBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull TextView adNotificationViewPlaceholder, @NonNull View callToActionPlaceholder,
      @NonNull TextView primaryViewPlaceholder, @NonNull TextView tertiaryViewPlaceholder,
      @NonNull ShimmerFrameLayout viewPlaceholder) {
    this.rootView = rootView;
    this.adNotificationViewPlaceholder = adNotificationViewPlaceholder;
    this.callToActionPlaceholder = callToActionPlaceholder;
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
  public static ViewShimmerNativeEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerNativeEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately by addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_shimmer_native_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerNativeEditorBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // Lookups run in order and stop at the first null. For example, if primary_view_placeholder is
    // missing, id still holds R.id.primary_view_placeholder when the block is left, and
    // tertiary_view_placeholder is never checked.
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

      // No id lookup is needed because the root itself is this placeholder. The cast throws
      // ClassCastException if the root is not a ShimmerFrameLayout.
      ShimmerFrameLayout viewPlaceholder = (ShimmerFrameLayout) rootView;

      return new ViewShimmerNativeEditorBinding((ShimmerFrameLayout) rootView,
          adNotificationViewPlaceholder, callToActionPlaceholder, primaryViewPlaceholder,
          tertiaryViewPlaceholder, viewPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
