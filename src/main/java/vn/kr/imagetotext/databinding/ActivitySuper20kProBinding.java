/*
 * Holds typed references to the views of the activity_super20k_pro layout, so callers reach them
 * without repeated id lookups. A caller either uses an inflate overload, which builds a new view
 * tree and hands it to bind, or calls bind directly on a tree it already has. bind fetches each
 * child view by id in a fixed order and builds the immutable holder only when every one is
 * present. Otherwise it throws. The root StateFrameLayout is exposed both through getRoot and as
 * the public containerState field.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;
import vn.kr.imagetotext.widget.view.StateFrameLayout;

public final class ActivitySuper20kProBinding implements ViewBinding {
  @NonNull
  private final StateFrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatButton btnSubscribe;

  @NonNull
  public final StateFrameLayout containerState;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final AppCompatTextView note;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView title2;

  @NonNull
  public final AppCompatTextView txPrice;

  private ActivitySuper20kProBinding(@NonNull StateFrameLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatButton btnSubscribe,
      @NonNull StateFrameLayout containerState, @NonNull LinearLayoutCompat llContent,
      @NonNull AppCompatTextView note, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView title2, @NonNull AppCompatTextView txPrice) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubscribe = btnSubscribe;
    this.containerState = containerState;
    this.llContent = llContent;
    this.note = note;
    this.title = title;
    this.title2 = title2;
    this.txPrice = txPrice;
  }

  @Override
  @NonNull
  public StateFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuper20kProBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuper20kProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below lets the parent shape the root's layout
    // params without attaching it, leaving that choice to attachToParent. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_super20k_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuper20kProBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before every lookup, so after a break it still holds the id of the view that was
      // not found, which the code after the block turns into the error message. Lookups stop at
      // the first missing view in this order: if both note and title are absent, only note is
      // reported.
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      AppCompatButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      // containerState is the root view itself, so it is taken by a cast instead of a child
      // lookup. A root of any other type fails here with ClassCastException.
      StateFrameLayout containerState = (StateFrameLayout) rootView;

      id = R.id.llContent;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.note;
      AppCompatTextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      AppCompatTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.txPrice;
      AppCompatTextView txPrice = ViewBindings.findChildViewById(rootView, id);
      if (txPrice == null) {
        break missingId;
      }

      return new ActivitySuper20kProBinding((StateFrameLayout) rootView, btnClose, btnSubscribe,
          containerState, llContent, note, title, title2, txPrice);
    }
    // Reached only through a break; getResourceName turns the numeric id saved above into its
    // package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
