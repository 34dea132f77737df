/*
 * Holds typed references to the views of the settings screen layout. Either inflate overload
 * builds the tree from R.layout.fragment_setting and hands its root to bind. bind finds ten
 * required child views by id and passes them, with the root, to the private constructor. Every
 * field is final and set once, and getRoot returns the FrameLayout that must be the layout's top
 * element.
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

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private and reachable only through getRoot, which is the
   * method ViewBinding requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnFeedback;

  @NonNull
  public final AppCompatTextView btnRateApp;

  @NonNull
  public final AppCompatTextView btnSelectLanguage;

  @NonNull
  public final AppCompatTextView btnSelectMode;

  /**
   * Unlike the other btn fields this is a ConstraintLayout, not a text view, so a click listener
   * set here covers a whole container rather than a single text view.
   */
  @NonNull
  public final ConstraintLayout btnUpgradePro;

  @NonNull
  public final AppCompatImageView buttonImage;

  @NonNull
  public final AppCompatImageView iconNext;

  @NonNull
  public final AppCompatImageView iconPro;

  @NonNull
  public final AppCompatTextView txtContentRemoveAds;

  @NonNull
  public final AppCompatTextView txtUpgradePro;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking that
   * it is non-null.
   */
  private FragmentSettingBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnFeedback, @NonNull AppCompatTextView btnRateApp,
      @NonNull AppCompatTextView btnSelectLanguage, @NonNull AppCompatTextView btnSelectMode,
      @NonNull ConstraintLayout btnUpgradePro, @NonNull AppCompatImageView buttonImage,
      @NonNull AppCompatImageView iconNext, @NonNull AppCompatImageView iconPro,
      @NonNull AppCompatTextView txtContentRemoveAds, @NonNull AppCompatTextView txtUpgradePro) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.btnRateApp = btnRateApp;
    this.btnSelectLanguage = btnSelectLanguage;
    this.btnSelectMode = btnSelectMode;
    this.btnUpgradePro = btnUpgradePro;
    this.buttonImage = buttonImage;
    this.iconNext = iconNext;
    this.iconPro = iconPro;
    this.txtContentRemoveAds = txtContentRemoveAds;
    this.txtUpgradePro = txtUpgradePro;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the XML layout params are resolved against it. Attaching is
    // always false here and is done by hand below, so both cases return the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException; a
    // parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated root whether or not it was attached, so the same lookups run on both
    // paths.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: each lookup stores its id in id before searching, so a break leaves id
    // naming the first view that was not found. For example, if btnFeedback and btnRateApp resolve
    // but btnSelectLanguage does not, id is R.id.btnSelectLanguage when control reaches the throw,
    // and later views are never looked up.
    missingId: {
      id = R.id.btnFeedback;
      // ViewBindings.findChildViewById searches the views under rootView and returns a generic
      // type, so a view of another class under this id fails with ClassCastException at this
      // assignment rather than returning null.
      AppCompatTextView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btnRateApp;
      AppCompatTextView btnRateApp = ViewBindings.findChildViewById(rootView, id);
      if (btnRateApp == null) {
        break missingId;
      }

      id = R.id.btnSelectLanguage;
      AppCompatTextView btnSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectLanguage == null) {
        break missingId;
      }

      id = R.id.btnSelectMode;
      AppCompatTextView btnSelectMode = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectMode == null) {
        break missingId;
      }

      id = R.id.btnUpgradePro;
      ConstraintLayout btnUpgradePro = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradePro == null) {
        break missingId;
      }

      id = R.id.buttonImage;
      AppCompatImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage == null) {
        break missingId;
      }

      id = R.id.iconNext;
      AppCompatImageView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      id = R.id.iconPro;
      AppCompatImageView iconPro = ViewBindings.findChildViewById(rootView, id);
      if (iconPro == null) {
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

      // The cast assumes the view passed to bind is a FrameLayout; any other root type throws
      // ClassCastException here, even when every child was found.
      return new FragmentSettingBinding((FrameLayout) rootView, btnFeedback, btnRateApp,
          btnSelectLanguage, btnSelectMode, btnUpgradePro, buttonImage, iconNext, iconPro,
          txtContentRemoveAds, txtUpgradePro);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view therefore fails at bind time, not later at the first use of
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
