/*
 * Binds the activity_processing layout's eight child views to typed, final fields so callers reach
 * them without repeated lookups. A caller either inflates the layout with one of the inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which resolves every
 * child by id and either returns a fully populated instance or throws. The instance holds only the
 * references found at binding time and never looks them up again.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import vn.kr.imagetotext.R;
import vn.kr.imagetotext.ad.MyAdView;

public final class ActivityProcessingBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is reached only through getRoot, whose return type is narrowed
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final AppCompatButton btnRunInBackground;

  @NonNull
  public final TextView lblProgress;

  @NonNull
  public final FrameLayout llBottomDone;

  @NonNull
  public final LinearLayoutCompat llCongratulation;

  @NonNull
  public final LinearLayoutCompat lnlProgress;

  @NonNull
  public final LottieAnimationView lottiePlayIndicator;

  @NonNull
  public final MyAdView myAdView;

  /**
   * Private, so bind is the only way to build an instance, and each field is non-null in any
   * instance that exists.
   */
  private ActivityProcessingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDone, @NonNull AppCompatButton btnRunInBackground,
      @NonNull TextView lblProgress, @NonNull FrameLayout llBottomDone,
      @NonNull LinearLayoutCompat llCongratulation, @NonNull LinearLayoutCompat lnlProgress,
      @NonNull LottieAnimationView lottiePlayIndicator, @NonNull MyAdView myAdView) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnRunInBackground = btnRunInBackground;
    this.lblProgress = lblProgress;
    this.llBottomDone = llBottomDone;
    this.llCongratulation = llCongratulation;
    this.lnlProgress = lnlProgress;
    this.lottiePlayIndicator = lottiePlayIndicator;
    this.myAdView = myAdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot build layout params for the root from a parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and false stops the inflater from attaching.
    // The root is added below only when attachToParent is true, and bind runs on the same root
    // either way.
    View root = inflater.inflate(R.layout.activity_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProcessingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so a break leaves id naming exactly the view that
    // was absent. Lookups run in field order and stop at the first miss. Example: if lblProgress
    // is absent, both buttons resolve, id holds R.id.lblProgress, and the remaining five views are
    // never searched.
    missingId: {
      id = R.id.btnDone;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnRunInBackground;
      AppCompatButton btnRunInBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnRunInBackground == null) {
        break missingId;
      }

      id = R.id.lblProgress;
      TextView lblProgress = ViewBindings.findChildViewById(rootView, id);
      if (lblProgress == null) {
        break missingId;
      }

      id = R.id.llBottomDone;
      FrameLayout llBottomDone = ViewBindings.findChildViewById(rootView, id);
      if (llBottomDone == null) {
        break missingId;
      }

      id = R.id.llCongratulation;
      LinearLayoutCompat llCongratulation = ViewBindings.findChildViewById(rootView, id);
      if (llCongratulation == null) {
        break missingId;
      }

      id = R.id.lnlProgress;
      LinearLayoutCompat lnlProgress = ViewBindings.findChildViewById(rootView, id);
      if (lnlProgress == null) {
        break missingId;
      }

      id = R.id.lottiePlayIndicator;
      LottieAnimationView lottiePlayIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lottiePlayIndicator == null) {
        break missingId;
      }

      id = R.id.myAdView;
      MyAdView myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with a ClassCastException rather than the missing-view error.
      return new ActivityProcessingBinding((ConstraintLayout) rootView, btnDone,
          btnRunInBackground, lblProgress, llBottomDone, llCongratulation, lnlProgress,
          lottiePlayIndicator, myAdView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // and the resulting NullPointerException reports which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
