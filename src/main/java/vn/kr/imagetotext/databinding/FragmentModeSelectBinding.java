/*
 * Binds the fragment_mode_select layout, whose root is a LinearLayoutCompat, to eight required
 * child views. These are a next control, a Mode2AdLayout ad container, a RadioGroup, three
 * RadioButtons and two text views. Both inflate overloads end in bind, which looks up the children
 * in declaration order. If a child is absent, bind throws a NullPointerException naming the first
 * absent id.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;
import vn.kr.imagetotext.ad.ad_2025.Mode2AdLayout;

public final class FragmentModeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final Mode2AdLayout myAdView;

  /**
   * The three radio buttons and ragMode are bound as independent fields. bind checks only that
   * each id exists under the root, not that the buttons sit inside that group.
   */
  @NonNull
  public final RadioButton rabFollowSystem;

  @NonNull
  public final RadioButton rabLightMode;

  @NonNull
  public final RadioButton rabNightMode;

  @NonNull
  public final RadioGroup ragMode;

  @NonNull
  public final AppCompatTextView txt1;

  @NonNull
  public final AppCompatTextView txt2;

  private FragmentModeSelectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnNext, @NonNull Mode2AdLayout myAdView,
      @NonNull RadioButton rabFollowSystem, @NonNull RadioButton rabLightMode,
      @NonNull RadioButton rabNightMode, @NonNull RadioGroup ragMode,
      @NonNull AppCompatTextView txt1, @NonNull AppCompatTextView txt2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.myAdView = myAdView;
    this.rabFollowSystem = rabFollowSystem;
    this.rabLightMode = rabLightMode;
    this.rabNightMode = rabNightMode;
    this.ragMode = ragMode;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and attaching is done by the separate
   * addView call. A true attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static FragmentModeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mode_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayoutCompat rather than ConstraintLayout, so this layout's top
   * element must be that class or a subclass.
   */
  @NonNull
  public static FragmentModeSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order. If rabLightMode is missing, the break comes after btnNext,
    // myAdView and rabFollowSystem were found, and the exception names rabLightMode. rabNightMode,
    // ragMode, txt1 and txt2 are then never checked.
    missingId: {
      id = R.id.btnNext;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.myAdView;
      Mode2AdLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.rabFollowSystem;
      RadioButton rabFollowSystem = ViewBindings.findChildViewById(rootView, id);
      if (rabFollowSystem == null) {
        break missingId;
      }

      id = R.id.rabLightMode;
      RadioButton rabLightMode = ViewBindings.findChildViewById(rootView, id);
      if (rabLightMode == null) {
        break missingId;
      }

      id = R.id.rabNightMode;
      RadioButton rabNightMode = ViewBindings.findChildViewById(rootView, id);
      if (rabNightMode == null) {
        break missingId;
      }

      id = R.id.ragMode;
      RadioGroup ragMode = ViewBindings.findChildViewById(rootView, id);
      if (ragMode == null) {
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

      return new FragmentModeSelectBinding((LinearLayoutCompat) rootView, btnNext, myAdView,
          rabFollowSystem, rabLightMode, rabNightMode, ragMode, txt1, txt2);
    }
    // id still holds the value set just before the failed lookup, so this resolves the name of
    // that missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
