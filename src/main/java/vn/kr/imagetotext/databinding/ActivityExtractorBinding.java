/*
 * Wraps the activity_extractor layout in typed view references so callers reach its views without
 * repeated lookups. inflate creates the view tree from the layout and hands it to bind, or a
 * caller can pass an existing tree to bind directly. bind resolves each required id in a fixed
 * order and builds a holder with final fields, or throws naming the first id it could not find.
 * The toolbar is wrapped in its own LayoutToolbarBinding, and the root is exposed both through
 * getRoot and through the main field.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import vn.kr.imagetotext.R;
import vn.kr.imagetotext.ad.google.NativeAdViewSelectVideoLayout;

public final class ActivityExtractorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnHandwrittenText;

  @NonNull
  public final ConstraintLayout llAction;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NativeAdViewSelectVideoLayout myAdView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final AppCompatTextView spinnerLanguage;

  @NonNull
  public final SwitchCompat switchHandwritten;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  private ActivityExtractorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnHandwrittenText, @NonNull ConstraintLayout llAction,
      @NonNull ConstraintLayout main, @NonNull NativeAdViewSelectVideoLayout myAdView,
      @NonNull PhotoView photoView, @NonNull AppCompatTextView spinnerLanguage,
      @NonNull SwitchCompat switchHandwritten, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnHandwrittenText = btnHandwrittenText;
    this.llAction = llAction;
    this.main = main;
    this.myAdView = myAdView;
    this.photoView = photoView;
    this.spinnerLanguage = spinnerLanguage;
    this.switchHandwritten = switchHandwritten;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtractorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtractorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the root View itself comes back
    // for bind, while parent still supplies layout parameters. When attachToParent is true, parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_extractor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtractorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnHandwrittenText;
      AppCompatTextView btnHandwrittenText = ViewBindings.findChildViewById(rootView, id);
      if (btnHandwrittenText == null) {
        break missingId;
      }

      id = R.id.llAction;
      ConstraintLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      // There is no lookup here: the root itself is the main view, and this cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.myAdView;
      NativeAdViewSelectVideoLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.spinnerLanguage;
      AppCompatTextView spinnerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLanguage == null) {
        break missingId;
      }

      id = R.id.switchHandwritten;
      SwitchCompat switchHandwritten = ViewBindings.findChildViewById(rootView, id);
      if (switchHandwritten == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar View that was found goes to the nested bind, which resolves the toolbar's own
      // children.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      return new ActivityExtractorBinding((ConstraintLayout) rootView, btnHandwrittenText,
          llAction, main, myAdView, photoView, spinnerLanguage, switchHandwritten,
          binding_toolbar);
    }
    // For example, if photoView is absent, the first three lookups succeed and id is left at
    // R.id.photoView. getResourceName then turns it into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
