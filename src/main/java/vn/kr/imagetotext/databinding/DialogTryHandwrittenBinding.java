/*
 * Binds the try-handwritten dialog layout, keeping thirteen views found under its FrameLayout
 * root: seven text views, two image views, two ConstraintLayout containers, a LinearLayoutCompat
 * and a plain View. Either inflate overload creates the tree and passes its root to bind. bind
 * checks each id in a fixed order and throws a NullPointerException naming the first one absent,
 * so a returned binding never has a null field. All fields are final, so the binding stays tied to
 * the one tree it was built from.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;

public final class DialogTryHandwrittenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnCancel;

  /**
   * Typed ConstraintLayout, so the result of findChildViewById in bind is cast to that class on
   * assignment; a view of another class under this id would make bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout btnRewardAd;

  @NonNull
  public final ConstraintLayout btnUpgradePro;

  @NonNull
  public final AppCompatImageView iconPro;

  @NonNull
  public final AppCompatTextView lblContent;

  @NonNull
  public final AppCompatTextView lblRewardAd;

  @NonNull
  public final AppCompatTextView lblUnlockPro;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayoutCompat linePro;

  @NonNull
  public final AppCompatTextView textLineView;

  @NonNull
  public final AppCompatTextView txtContentRemoveAds;

  @NonNull
  public final AppCompatTextView txtUpgradePro;

  @NonNull
  public final AppCompatTextView txtUpgradePro1;

  /**
   * Private: instances come only from bind after every view has been found, and the constructor
   * stores the references without further checks.
   */
  private DialogTryHandwrittenBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnCancel, @NonNull ConstraintLayout btnRewardAd,
      @NonNull ConstraintLayout btnUpgradePro, @NonNull AppCompatImageView iconPro,
      @NonNull AppCompatTextView lblContent, @NonNull AppCompatTextView lblRewardAd,
      @NonNull AppCompatTextView lblUnlockPro, @NonNull View line1,
      @NonNull LinearLayoutCompat linePro, @NonNull AppCompatTextView textLineView,
      @NonNull AppCompatTextView txtContentRemoveAds, @NonNull AppCompatTextView txtUpgradePro,
      @NonNull AppCompatTextView txtUpgradePro1) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRewardAd = btnRewardAd;
    this.btnUpgradePro = btnUpgradePro;
    this.iconPro = iconPro;
    this.lblContent = lblContent;
    this.lblRewardAd = lblRewardAd;
    this.lblUnlockPro = lblUnlockPro;
    this.line1 = line1;
    this.linePro = linePro;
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
  public static DialogTryHandwrittenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent, so the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTryHandwrittenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout parameters; false keeps the inflater from attaching, so root
    // is the layout's own root rather than parent, and bind is handed that root.
    View root = inflater.inflate(R.layout.dialog_try_handwritten, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTryHandwrittenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // With thirteen lookups, a layout missing several ids fails on the earliest one in this order;
    // for instance, absent lblContent and txtUpgradePro1 give a message naming only lblContent.
    missingId: {
      id = R.id.btnCancel;
      AppCompatImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRewardAd;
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

      id = R.id.lblContent;
      AppCompatTextView lblContent = ViewBindings.findChildViewById(rootView, id);
      if (lblContent == null) {
        break missingId;
      }

      id = R.id.lblRewardAd;
      AppCompatTextView lblRewardAd = ViewBindings.findChildViewById(rootView, id);
      if (lblRewardAd == null) {
        break missingId;
      }

      id = R.id.lblUnlockPro;
      AppCompatTextView lblUnlockPro = ViewBindings.findChildViewById(rootView, id);
      if (lblUnlockPro == null) {
        break missingId;
      }

      // line1 is held as a plain View, so a view of any class under this id is accepted.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.linePro;
      LinearLayoutCompat linePro = ViewBindings.findChildViewById(rootView, id);
      if (linePro == null) {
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

      // The cast to FrameLayout throws ClassCastException if the layout's root is some other
      // class.
      return new DialogTryHandwrittenBinding((FrameLayout) rootView, btnCancel, btnRewardAd,
          btnUpgradePro, iconPro, lblContent, lblRewardAd, lblUnlockPro, line1, linePro,
          textLineView, txtContentRemoveAds, txtUpgradePro, txtUpgradePro1);
    }
    // getResourceName maps the stored id to its package:id/entry name for the message; this line
    // is reached only by a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
