/*
 * Maps the dialog_reward layout onto typed fields: two ConstraintLayout containers for the
 * reward-ad and upgrade choices, a pro icon and four text views, under a FrameLayout root. The
 * inflate overloads pass the inflated root to bind. bind resolves all seven children in
 * constructor order and builds the binding only if none is missing, so callers can use every field
 * without null checks.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;

public final class DialogRewardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both choice containers are typed as ConstraintLayout rather than as buttons, so the field
   * offers only layout and View methods without a cast.
   */
  @NonNull
  public final ConstraintLayout btnRewardAd;

  @NonNull
  public final ConstraintLayout btnUpgradePro;

  @NonNull
  public final AppCompatImageView iconPro;

  @NonNull
  public final AppCompatTextView textLineView;

  @NonNull
  public final AppCompatTextView txtContentRemoveAds;

  @NonNull
  public final AppCompatTextView txtUpgradePro;

  /**
   * A separate view with its own id, not an alias of txtUpgradePro; each is looked up and required
   * on its own.
   */
  @NonNull
  public final AppCompatTextView txtUpgradePro1;

  private DialogRewardBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout btnRewardAd, @NonNull ConstraintLayout btnUpgradePro,
      @NonNull AppCompatImageView iconPro, @NonNull AppCompatTextView textLineView,
      @NonNull AppCompatTextView txtContentRemoveAds, @NonNull AppCompatTextView txtUpgradePro,
      @NonNull AppCompatTextView txtUpgradePro1) {
    this.rootView = rootView;
    this.btnRewardAd = btnRewardAd;
    this.btnUpgradePro = btnUpgradePro;
    this.iconPro = iconPro;
    this.textLineView = textLineView;
    this.txtContentRemoveAds = txtContentRemoveAds;
    this.txtUpgradePro = txtUpgradePro;
    this.txtUpgradePro1 = txtUpgradePro1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets the parent supply layout params without attaching the view, and the view is added
    // manually afterwards. When attachToParent is true, parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnRewardAd;
      // Each lookup stops the block on its first null, so with both iconPro and txtUpgradePro1
      // absent the error reports iconPro.
      ConstraintLayout btnRewardAd = ViewBindings.findChildViewById(rootView, id);
      if (btnRewardAd == null) {
        break missingId;
      }

      id = R.id.btnUpgradePro;
      ConstraintLayout btnUpgradePro = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradePro == null) {
        break missingId;
      }

      id = R.id.iconPro;
      AppCompatImageView iconPro = ViewBindings.findChildViewById(rootView, id);
      if (iconPro == null) {
        break missingId;
      }

      id = R.id.textLineView;
      AppCompatTextView textLineView = ViewBindings.findChildViewById(rootView, id);
      if (textLineView == null) {
        break missingId;
      }

      id = R.id.txtContentRemoveAds;
      AppCompatTextView txtContentRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (txtContentRemoveAds == null) {
        break missingId;
      }

      id = R.id.txtUpgradePro;
      AppCompatTextView txtUpgradePro = ViewBindings.findChildViewById(rootView, id);
      if (txtUpgradePro == null) {
        break missingId;
      }

      id = R.id.txtUpgradePro1;
      AppCompatTextView txtUpgradePro1 = ViewBindings.findChildViewById(rootView, id);
      if (txtUpgradePro1 == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type throws ClassCastException.
      return new DialogRewardBinding((FrameLayout) rootView, btnRewardAd, btnUpgradePro, iconPro,
          textLineView, txtContentRemoveAds, txtUpgradePro, txtUpgradePro1);
    }
    // id identifies the lookup that broke out, and its resource name becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
