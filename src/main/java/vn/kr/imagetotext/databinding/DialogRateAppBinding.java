/*
 * Binds the dialog_rate_app layout, whose root is a FrameLayout, to three typed fields: the
 * audioName image, a rate button and an AppCompatRatingBar. Both inflate overloads funnel into
 * bind. bind resolves every child before constructing, so a returned binding has no null fields.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;

public final class DialogRateAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView audioName;

  @NonNull
  public final AppCompatButton btnRateApp;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  private DialogRateAppBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView audioName,
      @NonNull AppCompatButton btnRateApp, @NonNull AppCompatRatingBar ratingBar) {
    this.rootView = rootView;
    this.audioName = audioName;
    this.btnRateApp = btnRateApp;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params without attaching the view; it is then added
    // by hand when asked. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.audioName;
      // Lookups run in this order and stop at the first missing view, so with btnRateApp and
      // ratingBar both absent the error names btnRateApp.
      AppCompatImageView audioName = ViewBindings.findChildViewById(rootView, id);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.btnRateApp;
      AppCompatButton btnRateApp = ViewBindings.findChildViewById(rootView, id);
      if (btnRateApp == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException for any other type.
      return new DialogRateAppBinding((FrameLayout) rootView, audioName, btnRateApp, ratingBar);
    }
    // id is still the failing lookup's id here; getResourceName gives the readable name used in
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
