/*
 * Binds the activity_speech_language layout: a search field, an ad view, a RecyclerView and an
 * included toolbar, plus the root itself exposed a second time as rootLayout. inflate builds the
 * layout and passes its root to bind. bind resolves the children in order and throws, naming the
 * first id it cannot find.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;
import vn.kr.imagetotext.ad.MyAdView;

public final class ActivitySpeechLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editSearch;

  @NonNull
  public final MyAdView myAdView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView, published under a public field because rootView itself is private.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Nested binding for the included toolbar layout.
   */
  @NonNull
  public final LayoutToolbarLanguageBinding toolbar;

  private ActivitySpeechLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editSearch, @NonNull MyAdView myAdView,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootLayout,
      @NonNull LayoutToolbarLanguageBinding toolbar) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.myAdView = myAdView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeechLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeechLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; that happens here only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_speech_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeechLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is written before every search, so a break leaves it naming the view that was absent. For
    // example, if recyclerView is missing, id holds R.id.recyclerView and the toolbar is never
    // searched.
    missingId: {
      id = R.id.editSearch;
      AppCompatEditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.myAdView;
      MyAdView myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Not looked up: the root is cast directly, so this step cannot break out and leaves id
      // unchanged. A root that is not a ConstraintLayout throws a ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Hands the found toolbar root to its own binding class so the toolbar's children are bound
      // there.
      LayoutToolbarLanguageBinding binding_toolbar = LayoutToolbarLanguageBinding.bind(toolbar);

      // rootView and rootLayout receive the same reference, so both fields point to one view.
      return new ActivitySpeechLanguageBinding((ConstraintLayout) rootView, editSearch, myAdView,
          recyclerView, rootLayout, binding_toolbar);
    }
    // Resolves the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
