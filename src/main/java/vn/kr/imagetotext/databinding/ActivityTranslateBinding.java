/*
 * Gives typed access to the views of the activity_translate layout: language pickers and labels,
 * input and output text fields with their clear, copy, share and compare controls, the containers
 * that group them, an ad container and an included toolbar. Callers either inflate it or bind an
 * existing tree. bind fetches seventeen child views by id in a fixed order and casts the root to
 * fill the eighteenth public field. It constructs the holder only when every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first missing id. The root
 * StateFrameLayout is stored twice, as rootView behind getRoot and as containerState.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;
import vn.kr.imagetotext.ad.google.NativeBannerLayout;
import vn.kr.imagetotext.widget.view.StateFrameLayout;

public final class ActivityTranslateBinding implements ViewBinding {
  /**
   * Same object as containerState; getRoot returns it with its StateFrameLayout type.
   */
  @NonNull
  private final StateFrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnClearInput;

  @NonNull
  public final AppCompatImageView btnClearOutput;

  @NonNull
  public final AppCompatImageView btnCompare;

  @NonNull
  public final AppCompatImageView btnCopy;

  @NonNull
  public final AppCompatTextView btnInputLanguage;

  @NonNull
  public final AppCompatTextView btnOutputLanguage;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final StateFrameLayout containerState;

  @NonNull
  public final AppCompatTextView inputLanguage;

  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public final ConstraintLayout llInputText;

  @NonNull
  public final ConstraintLayout llOutputText;

  @NonNull
  public final ConstraintLayout llSelectLanguage;

  /**
   * A ConstraintLayout found by id among the root's descendants. It is a different view from the
   * root, which is a StateFrameLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NativeBannerLayout myAdView;

  @NonNull
  public final AppCompatTextView outputLanguage;

  @NonNull
  public final AppCompatEditText outputText;

  /**
   * Nested binding for the included toolbar; its inner views are reached as fields of this object,
   * not as fields of this class.
   */
  @NonNull
  public final LayoutToolbarTranslateBinding toolbar;

  /**
   * Private, so instances come only from bind, which passes the same root view as both rootView
   * and containerState.
   */
  private ActivityTranslateBinding(@NonNull StateFrameLayout rootView,
      @NonNull AppCompatImageView btnClearInput, @NonNull AppCompatImageView btnClearOutput,
      @NonNull AppCompatImageView btnCompare, @NonNull AppCompatImageView btnCopy,
      @NonNull AppCompatTextView btnInputLanguage, @NonNull AppCompatTextView btnOutputLanguage,
      @NonNull AppCompatImageView btnShare, @NonNull StateFrameLayout containerState,
      @NonNull AppCompatTextView inputLanguage, @NonNull AppCompatEditText inputText,
      @NonNull ConstraintLayout llInputText, @NonNull ConstraintLayout llOutputText,
      @NonNull ConstraintLayout llSelectLanguage, @NonNull ConstraintLayout main,
      @NonNull NativeBannerLayout myAdView, @NonNull AppCompatTextView outputLanguage,
      @NonNull AppCompatEditText outputText, @NonNull LayoutToolbarTranslateBinding toolbar) {
    this.rootView = rootView;
    this.btnClearInput = btnClearInput;
    this.btnClearOutput = btnClearOutput;
    this.btnCompare = btnCompare;
    this.btnCopy = btnCopy;
    this.btnInputLanguage = btnInputLanguage;
    this.btnOutputLanguage = btnOutputLanguage;
    this.btnShare = btnShare;
    this.containerState = containerState;
    this.inputLanguage = inputLanguage;
    this.inputText = inputText;
    this.llInputText = llInputText;
    this.llOutputText = llOutputText;
    this.llSelectLanguage = llSelectLanguage;
    this.main = main;
    this.myAdView = myAdView;
    this.outputLanguage = outputLanguage;
    this.outputText = outputText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public StateFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the addView below does it instead when
    // attachToParent is true. In that case parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each of the seventeen lookups so that a break leaves it pointing at
      // the view that was not found. Lookups run top to bottom: if both inputText and outputText
      // are missing, only inputText is reported.
      id = R.id.btnClearInput;
      AppCompatImageView btnClearInput = ViewBindings.findChildViewById(rootView, id);
      if (btnClearInput == null) {
        break missingId;
      }

      id = R.id.btnClearOutput;
      AppCompatImageView btnClearOutput = ViewBindings.findChildViewById(rootView, id);
      if (btnClearOutput == null) {
        break missingId;
      }

      id = R.id.btnCompare;
      AppCompatImageView btnCompare = ViewBindings.findChildViewById(rootView, id);
      if (btnCompare == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      AppCompatImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnInputLanguage;
      AppCompatTextView btnInputLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnInputLanguage == null) {
        break missingId;
      }

      id = R.id.btnOutputLanguage;
      AppCompatTextView btnOutputLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnOutputLanguage == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // containerState is not looked up: the root itself is cast, and a root of another type
      // throws ClassCastException here.
      StateFrameLayout containerState = (StateFrameLayout) rootView;

      id = R.id.inputLanguage;
      AppCompatTextView inputLanguage = ViewBindings.findChildViewById(rootView, id);
      if (inputLanguage == null) {
        break missingId;
      }

      id = R.id.inputText;
      AppCompatEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.llInputText;
      ConstraintLayout llInputText = ViewBindings.findChildViewById(rootView, id);
      if (llInputText == null) {
        break missingId;
      }

      id = R.id.llOutputText;
      ConstraintLayout llOutputText = ViewBindings.findChildViewById(rootView, id);
      if (llOutputText == null) {
        break missingId;
      }

      id = R.id.llSelectLanguage;
      ConstraintLayout llSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llSelectLanguage == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.myAdView;
      NativeBannerLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.outputLanguage;
      AppCompatTextView outputLanguage = ViewBindings.findChildViewById(rootView, id);
      if (outputLanguage == null) {
        break missingId;
      }

      id = R.id.outputText;
      AppCompatEditText outputText = ViewBindings.findChildViewById(rootView, id);
      if (outputText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include's root is found as a plain View and wrapped in LayoutToolbarTranslateBinding
      // only after this null check, so the nested bind never receives null.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarTranslateBinding binding_toolbar = LayoutToolbarTranslateBinding.bind(toolbar);

      // Reached only when every lookup above succeeded. Arguments must follow the constructor's
      // parameter order exactly; several neighbouring parameters share a type, such as the four
      // AppCompatImageView buttons, so a swap would still compile but bind the wrong views.
      return new ActivityTranslateBinding((StateFrameLayout) rootView, btnClearInput,
          btnClearOutput, btnCompare, btnCopy, btnInputLanguage, btnOutputLanguage, btnShare,
          containerState, inputLanguage, inputText, llInputText, llOutputText, llSelectLanguage,
          main, myAdView, outputLanguage, outputText, binding_toolbar);
    }
    // getResourceName turns the int id left by the break into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
