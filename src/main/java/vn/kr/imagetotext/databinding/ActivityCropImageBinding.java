/*
 * Binds the activity_crop_image layout to typed fields: inflate creates the view tree and bind
 * resolves its children. Seven children are looked up directly. The toolbar is an included layout,
 * so its view is handed to LayoutToolbarBinding.bind, and the nested binding is stored instead of
 * the view. Any missing id makes bind throw a NullPointerException naming it.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;
import vn.kr.imagetotext.ad.google.NativeBannerLayout;
import com.canhub.cropper.CropImageView;

public final class ActivityCropImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnFlipHorizontal;

  @NonNull
  public final AppCompatImageView btnFlipVertical;

  @NonNull
  public final AppCompatImageView btnRotate;

  @NonNull
  public final AppCompatTextView btnScan;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final TextView lblLanguage;

  @NonNull
  public final NativeBannerLayout myAdView;

  /**
   * Holds the nested binding for the included toolbar layout, so the toolbar's own views are
   * reached through this field rather than directly here.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  private ActivityCropImageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btnFlipHorizontal, @NonNull AppCompatImageView btnFlipVertical,
      @NonNull AppCompatImageView btnRotate, @NonNull AppCompatTextView btnScan,
      @NonNull CropImageView cropImageView, @NonNull TextView lblLanguage,
      @NonNull NativeBannerLayout myAdView, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnFlipHorizontal = btnFlipHorizontal;
    this.btnFlipVertical = btnFlipVertical;
    this.btnRotate = btnRotate;
    this.btnScan = btnScan;
    this.cropImageView = cropImageView;
    this.lblLanguage = lblLanguage;
    this.myAdView = myAdView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropImageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    // Lookups run in field order and stop at the first failure, leaving id set to the missing view
    // so the code after the block can report it. For example, a missing btnRotate is reported even
    // if toolbar is also missing.
    missingId: {
      id = R.id.btnFlipHorizontal;
      AppCompatImageView btnFlipHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (btnFlipHorizontal == null) {
        break missingId;
      }

      id = R.id.btnFlipVertical;
      AppCompatImageView btnFlipVertical = ViewBindings.findChildViewById(rootView, id);
      if (btnFlipVertical == null) {
        break missingId;
      }

      id = R.id.btnRotate;
      AppCompatImageView btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.btnScan;
      AppCompatTextView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.lblLanguage;
      TextView lblLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lblLanguage == null) {
        break missingId;
      }

      id = R.id.myAdView;
      NativeBannerLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only its id is known at this level; its contents are
      // bound on the next line.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from this line without passing through the
      // missing-id report below.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new ActivityCropImageBinding((LinearLayoutCompat) rootView, btnFlipHorizontal,
          btnFlipVertical, btnRotate, btnScan, cropImageView, lblLanguage, myAdView,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
