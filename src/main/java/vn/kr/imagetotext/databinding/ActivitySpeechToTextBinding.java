/*
 * Binds the activity_speech_to_text layout to typed fields: an image view, a text view, a
 * LinearLayout, an ad view, an edit text named result and an included toolbar. inflate inflates
 * the layout and passes the root to bind. A caller holding a root can also call bind directly.
 * bind resolves the six children in declaration order and either returns an instance holding all
 * of them or throws, naming the first one missing.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;
import vn.kr.imagetotext.ad.MyAdView;

public final class ActivitySpeechToTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnRecorder;

  @NonNull
  public final AppCompatTextView btnSettingLanguage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MyAdView myAdView;

  /**
   * An editable text view, so code reading this field gets an AppCompatEditText rather than a
   * plain TextView.
   */
  @NonNull
  public final AppCompatEditText result;

  /**
   * Nested binding for the included toolbar, giving typed access to the toolbar's own children.
   */
  @NonNull
  public final LayoutToolbarCompletedBinding toolbar;

  /**
   * Private, so instances come only from bind, with every reference non-null.
   */
  private ActivitySpeechToTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnRecorder, @NonNull AppCompatTextView btnSettingLanguage,
      @NonNull LinearLayout linearLayout, @NonNull MyAdView myAdView,
      @NonNull AppCompatEditText result, @NonNull LayoutToolbarCompletedBinding toolbar) {
    this.rootView = rootView;
    this.btnRecorder = btnRecorder;
    this.btnSettingLanguage = btnSettingLanguage;
    this.linearLayout = linearLayout;
    this.myAdView = myAdView;
    this.result = result;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeechToTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeechToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_speech_to_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeechToTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its search, so a break leaves id naming the absent view. Example:
    // if result is missing, the four earlier views resolve, id holds R.id.result, and the toolbar
    // is never looked up.
    missingId: {
      id = R.id.btnRecorder;
      // The variable's type fixes what findChildViewById returns. A view of another class under
      // this id fails with a ClassCastException instead of returning null.
      AppCompatImageView btnRecorder = ViewBindings.findChildViewById(rootView, id);
      if (btnRecorder == null) {
        break missingId;
      }

      id = R.id.btnSettingLanguage;
      AppCompatTextView btnSettingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingLanguage == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.myAdView;
      MyAdView myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.result;
      AppCompatEditText result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is the root of an included layout, then bound on its
      // own.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binding of the toolbar's children is delegated to LayoutToolbarCompletedBinding, which
      // receives only the toolbar root.
      LayoutToolbarCompletedBinding binding_toolbar = LayoutToolbarCompletedBinding.bind(toolbar);

      // Requires the layout root to be a ConstraintLayout. Any other root type throws a
      // ClassCastException here.
      return new ActivitySpeechToTextBinding((ConstraintLayout) rootView, btnRecorder,
          btnSettingLanguage, linearLayout, myAdView, result, binding_toolbar);
    }
    // Turns the last id tried into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
