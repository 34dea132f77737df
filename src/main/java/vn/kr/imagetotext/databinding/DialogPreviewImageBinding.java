/*
 * Binds the dialog_preview_image layout to typed fields: a cancel image, a handwritten-text label,
 * an action ConstraintLayout, a NativeBannerLayout ad view, a PhotoView and a SwitchCompat. Either
 * inflate overload hands the inflated root to bind. bind looks up all six children before the
 * private constructor runs, so holders of a binding can use its fields without null checks. The
 * root, a LinearLayoutCompat, is reachable only through getRoot.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import vn.kr.imagetotext.R;
import vn.kr.imagetotext.ad.google.NativeBannerLayout;

public final class DialogPreviewImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnCancel;

  @NonNull
  public final AppCompatTextView btnHandwrittenText;

  @NonNull
  public final ConstraintLayout llAction;

  @NonNull
  public final NativeBannerLayout myAdView;

  /**
   * PhotoView comes from the chrisbanes PhotoView library and is an image view that supports
   * zooming.
   */
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final SwitchCompat switchHandwritten;

  private DialogPreviewImageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btnCancel, @NonNull AppCompatTextView btnHandwrittenText,
      @NonNull ConstraintLayout llAction, @NonNull NativeBannerLayout myAdView,
      @NonNull PhotoView photoView, @NonNull SwitchCompat switchHandwritten) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnHandwrittenText = btnHandwrittenText;
    this.llAction = llAction;
    this.myAdView = myAdView;
    this.photoView = photoView;
    this.switchHandwritten = switchHandwritten;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, leaving the caller to place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent's layout params without attaching, and the view is added below only
    // on request. attachToParent set to true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // Checks stop at the first null in this order; if llAction and switchHandwritten were both
      // missing, the exception would name llAction.
      AppCompatImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnHandwrittenText;
      AppCompatTextView btnHandwrittenText = ViewBindings.findChildViewById(rootView, id);
      if (btnHandwrittenText == null) {
        break missingId;
      }

      id = R.id.llAction;
      ConstraintLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.myAdView;
      // The banner ad view is as mandatory as the controls: bind throws if it is absent from the
      // layout.
      NativeBannerLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.switchHandwritten;
      SwitchCompat switchHandwritten = ViewBindings.findChildViewById(rootView, id);
      if (switchHandwritten == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; otherwise this cast throws ClassCastException.
      return new DialogPreviewImageBinding((LinearLayoutCompat) rootView, btnCancel,
          btnHandwrittenText, llAction, myAdView, photoView, switchHandwritten);
    }
    // id holds the last id tried, which getResourceName turns into its full package:type/name form
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
