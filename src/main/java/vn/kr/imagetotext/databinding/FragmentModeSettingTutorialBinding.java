/*
 * Binds the fragment_mode_setting_tutorial layout to ten view fields plus its ConstraintLayout
 * root. bind fills nine fields through id lookups in declaration order. rootLayout is not looked
 * up: it is the root view itself, so rootLayout and getRoot return the same object. Both inflate
 * overloads end in bind, and the first absent id stops binding with a NullPointerException naming
 * it.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;
import vn.kr.imagetotext.ad.ad_2025.Mode1AdLayout;

public final class FragmentModeSettingTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnNext and btnNext2 are separate views under separate ids, one a text view and the other a
   * button, and both are required.
   */
  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final AppCompatButton btnNext2;

  @NonNull
  public final AppCompatImageView imgMode;

  @NonNull
  public final FrameLayout llAd;

  @NonNull
  public final FrameLayout llNext;

  @NonNull
  public final Mode1AdLayout myAdView;

  /**
   * Holds the same object as rootView. bind assigns it by casting the root rather than by
   * searching for an id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView txt1;

  @NonNull
  public final AppCompatTextView txt2;

  private FragmentModeSettingTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnNext, @NonNull AppCompatButton btnNext2,
      @NonNull AppCompatImageView imgMode, @NonNull FrameLayout llAd, @NonNull FrameLayout llNext,
      @NonNull Mode1AdLayout myAdView, @NonNull ConstraintLayout rootLayout,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView txt1,
      @NonNull AppCompatTextView txt2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnNext2 = btnNext2;
    this.imgMode = imgMode;
    this.llAd = llAd;
    this.llNext = llNext;
    this.myAdView = myAdView;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModeSettingTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModeSettingTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens through addView, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mode_setting_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModeSettingTutorialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if llNext and txt2 were both absent, the break happens at llNext and the
    // message names it. myAdView, scrollView and the text views are not examined.
    missingId: {
      id = R.id.btnNext;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnNext2;
      AppCompatButton btnNext2 = ViewBindings.findChildViewById(rootView, id);
      if (btnNext2 == null) {
        break missingId;
      }

      id = R.id.imgMode;
      AppCompatImageView imgMode = ViewBindings.findChildViewById(rootView, id);
      if (imgMode == null) {
        break missingId;
      }

      id = R.id.llAd;
      FrameLayout llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.llNext;
      FrameLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.myAdView;
      Mode1AdLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot break out to the missing-view path. A root
      // that is not a ConstraintLayout throws ClassCastException instead.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt1;
      AppCompatTextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      AppCompatTextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside rootLayout, so the two fields end up
      // referencing one view.
      return new FragmentModeSettingTutorialBinding((ConstraintLayout) rootView, btnNext, btnNext2,
          imgMode, llAd, llNext, myAdView, rootLayout, scrollView, txt1, txt2);
    }
    // Reached only after a break. id then holds the value set just before the failed lookup, and
    // that value is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
