/*
 * Binds the activity_congratulation layout: inflate builds the view tree and hands it to bind,
 * which looks up each required child by id in a fixed order and stores the results in final
 * fields. If any lookup fails, bind throws a NullPointerException naming the missing id instead of
 * returning a partial binding. The root ConstraintLayout doubles as the main field, so no lookup
 * is done for it.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;
import vn.kr.imagetotext.ad.google.NativeAdViewNoMediaLayout;

public final class ActivityCongratulationBinding implements ViewBinding {
  /**
   * Same instance as main; both come from the single view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView btnHome;

  @NonNull
  public final AppCompatTextView btnRename;

  @NonNull
  public final AppCompatTextView btnShare;

  @NonNull
  public final AppCompatTextView btnView;

  @NonNull
  public final AppCompatImageView iconCongratulations;

  @NonNull
  public final AppCompatTextView lblContent;

  @NonNull
  public final AppCompatTextView lblFilename;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NativeAdViewNoMediaLayout myAdView;

  private ActivityCongratulationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatImageView btnHome,
      @NonNull AppCompatTextView btnRename, @NonNull AppCompatTextView btnShare,
      @NonNull AppCompatTextView btnView, @NonNull AppCompatImageView iconCongratulations,
      @NonNull AppCompatTextView lblContent, @NonNull AppCompatTextView lblFilename,
      @NonNull ConstraintLayout main, @NonNull NativeAdViewNoMediaLayout myAdView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnHome = btnHome;
    this.btnRename = btnRename;
    this.btnShare = btnShare;
    this.btnView = btnView;
    this.iconCongratulations = iconCongratulations;
    this.lblContent = lblContent;
    this.lblFilename = lblFilename;
    this.main = main;
    this.myAdView = myAdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCongratulationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCongratulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, then added by hand. With
    // attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_congratulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCongratulationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    // A break from any check leaves id set to the view that was missing, which the code after this
    // block reports. For example, if only lblFilename is absent, every earlier lookup succeeds and
    // the message names lblFilename.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnHome;
      AppCompatImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnRename;
      AppCompatTextView btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnView;
      AppCompatTextView btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.iconCongratulations;
      AppCompatImageView iconCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (iconCongratulations == null) {
        break missingId;
      }

      id = R.id.lblContent;
      AppCompatTextView lblContent = ViewBindings.findChildViewById(rootView, id);
      if (lblContent == null) {
        break missingId;
      }

      id = R.id.lblFilename;
      AppCompatTextView lblFilename = ViewBindings.findChildViewById(rootView, id);
      if (lblFilename == null) {
        break missingId;
      }

      // The root is used directly rather than found by id, since the child search does not match
      // the root itself. A root of another type fails this cast with ClassCastException before
      // myAdView is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.myAdView;
      NativeAdViewNoMediaLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every field in the binding is non-null.
      return new ActivityCongratulationBinding((ConstraintLayout) rootView, btnClose, btnHome,
          btnRename, btnShare, btnView, iconCongratulations, lblContent, lblFilename, main,
          myAdView);
    }
    // getResourceName expands the integer id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
