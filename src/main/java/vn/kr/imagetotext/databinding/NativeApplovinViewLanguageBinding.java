/*
 * Binds the native_applovin_view_language layout, whose root is a LinearLayoutCompat rather than a
 * RelativeLayout, and exposes its five required children. Inflation feeds the root to bind, which
 * resolves the ids in order and throws on the first missing one. Otherwise the private constructor
 * stores the views, and they stay fixed for the life of the object.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;

public final class NativeApplovinViewLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final AppCompatButton ctaButton;

  @NonNull
  public final FrameLayout optionsView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleTextView;

  private NativeApplovinViewLanguageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView bodyTextView, @NonNull AppCompatButton ctaButton,
      @NonNull FrameLayout optionsView, @NonNull TextView textView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bodyTextView = bodyTextView;
    this.ctaButton = ctaButton;
    this.optionsView = optionsView;
    this.textView = textView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeApplovinViewLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree attached to nothing, with no parent layout parameters on its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeApplovinViewLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is wanted. addView then attaches the root, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.native_applovin_view_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeApplovinViewLanguageBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Five lookups run in this order. When several children are missing, only the earliest,
    // counting from body_text_view, is reported.
    missingId: {
      id = R.id.body_text_view;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.cta_button;
      AppCompatButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.options_view;
      FrameLayout optionsView = ViewBindings.findChildViewById(rootView, id);
      if (optionsView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // getRoot returns LinearLayoutCompat, so the root must be that type; otherwise this cast
      // throws ClassCastException.
      return new NativeApplovinViewLanguageBinding((LinearLayoutCompat) rootView, bodyTextView,
          ctaButton, optionsView, textView, titleTextView);
    }
    // Turns the failing id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
