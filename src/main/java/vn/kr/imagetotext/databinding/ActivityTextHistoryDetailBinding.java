/*
 * Binds the activity_text_history_detail layout: a ConstraintLayout root with a copy control, a
 * result text view, an ad container and an included toolbar. Both inflate overloads end in bind,
 * which resolves the four children by id in a fixed order. bind wraps the toolbar view in a
 * LayoutToolbarBinding and returns the holder, or throws a NullPointerException naming the first
 * id it could not find.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;
import vn.kr.imagetotext.ad.google.NativeBannerLayout;

public final class ActivityTextHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCopyText;

  @NonNull
  public final NativeBannerLayout myAdView;

  @NonNull
  public final AppCompatTextView result;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  private ActivityTextHistoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCopyText, @NonNull NativeBannerLayout myAdView,
      @NonNull AppCompatTextView result, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnCopyText = btnCopyText;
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
  public static ActivityTextHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater does not attach the root; attachment is decided by
    // attachToParent just below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_text_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextHistoryDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Views are checked in the order btnCopyText, myAdView, result, toolbar, and id tracks the
      // current one so the exception names the first absent view. With both result and toolbar
      // missing, the message names result.
      id = R.id.btnCopyText;
      AppCompatTextView btnCopyText = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyText == null) {
        break missingId;
      }

      id = R.id.myAdView;
      NativeBannerLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.result;
      AppCompatTextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped in LayoutToolbarBinding only after the null check above
      // passes, so the nested bind always gets a real view.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      return new ActivityTextHistoryDetailBinding((ConstraintLayout) rootView, btnCopyText,
          myAdView, result, binding_toolbar);
    }
    // getResourceName resolves the int id saved before the break into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
