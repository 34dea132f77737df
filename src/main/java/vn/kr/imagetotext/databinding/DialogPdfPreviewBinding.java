/*
 * Gives typed access to the views of the dialog_pdf_preview layout: a close image, a next label, a
 * thumbnail card with two thumbnail images, two text fields and a NativeAdViewNoMediaLayout ad
 * view. Both inflate overloads pass the inflated root to bind. bind resolves all eight children in
 * a fixed order and only then builds the instance, so no field of a returned binding is null. The
 * fields are public and final, while the root stays private behind getRoot.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;
import vn.kr.imagetotext.ad.google.NativeAdViewNoMediaLayout;

public final class DialogPdfPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnNext;

  /**
   * Held as a CardView, unlike pageThumbnail and thumbnail, which are image views with their own
   * ids.
   */
  @NonNull
  public final CardView imageThumbnail;

  @NonNull
  public final NativeAdViewNoMediaLayout myAdView;

  @NonNull
  public final AppCompatImageView pageThumbnail;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView tvInfoFile;

  @NonNull
  public final AppCompatTextView tvTitleName;

  private DialogPdfPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView btnNext,
      @NonNull CardView imageThumbnail, @NonNull NativeAdViewNoMediaLayout myAdView,
      @NonNull AppCompatImageView pageThumbnail, @NonNull AppCompatImageView thumbnail,
      @NonNull AppCompatTextView tvInfoFile, @NonNull AppCompatTextView tvTitleName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.imageThumbnail = imageThumbnail;
    this.myAdView = myAdView;
    this.pageThumbnail = pageThumbnail;
    this.thumbnail = thumbnail;
    this.tvInfoFile = tvInfoFile;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPdfPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout params without attaching the view, and the
    // view is then added manually. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_pdf_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPdfPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnClose;
      // Lookups follow the order of the constructor arguments, and the first null ends the block,
      // so with both myAdView and tvTitleName absent the error names myAdView.
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.imageThumbnail;
      CardView imageThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageThumbnail == null) {
        break missingId;
      }

      id = R.id.myAdView;
      // The ad view is required like every other child: a layout without myAdView makes bind throw
      // instead of returning a binding with a null ad field.
      NativeAdViewNoMediaLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.pageThumbnail;
      AppCompatImageView pageThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (pageThumbnail == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tvInfoFile;
      AppCompatTextView tvInfoFile = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoFile == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      AppCompatTextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a different root type throws
      // ClassCastException here.
      return new DialogPdfPreviewBinding((LinearLayout) rootView, btnClose, btnNext, imageThumbnail,
          myAdView, pageThumbnail, thumbnail, tvInfoFile, tvTitleName);
    }
    // id holds the failing lookup's id when control arrives here, so the NullPointerException
    // message is "Missing required view with ID: " followed by that id's package-qualified
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
