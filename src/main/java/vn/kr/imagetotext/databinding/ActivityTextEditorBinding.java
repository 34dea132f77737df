/*
 * Binds the activity_text_editor layout: a ConstraintLayout root holding an ad container, an
 * editable text field and an included toolbar. Inflation goes through bind, which finds each child
 * by id in order and throws a NullPointerException naming the first one missing. The toolbar is
 * found as a plain View and then wrapped in its own LayoutToolbarDoneBinding. Callers reach its
 * inner views through toolbar rather than through this class.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;
import vn.kr.imagetotext.ad.google.NativeBannerLayout;

public final class ActivityTextEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NativeBannerLayout myAdView;

  @NonNull
  public final LayoutToolbarDoneBinding toolbar;

  @NonNull
  public final AppCompatEditText txtContent;

  private ActivityTextEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeBannerLayout myAdView, @NonNull LayoutToolbarDoneBinding toolbar,
      @NonNull AppCompatEditText txtContent) {
    this.rootView = rootView;
    this.myAdView = myAdView;
    this.toolbar = toolbar;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_text_editor, parent, false);
    // The inflater call above was given false, so this is the only place the root is attached. It
    // happens at most once, and a null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextEditorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.myAdView;
      NativeBannerLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The included toolbar is found by the id on its include tag and only then handed to
      // LayoutToolbarDoneBinding.bind, so the nested bind never receives null.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarDoneBinding binding_toolbar = LayoutToolbarDoneBinding.bind(toolbar);

      id = R.id.txtContent;
      AppCompatEditText txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      return new ActivityTextEditorBinding((ConstraintLayout) rootView, myAdView, binding_toolbar,
          txtContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
