/*
 * Binds the activity_row_editing layout: an ad view, a RecyclerView and an included toolbar, whose
 * children are reached through a nested LayoutToolbarEditBinding. inflate builds the layout and
 * hands its root to bind. bind resolves the three children in order and throws, naming the first
 * one missing.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;
import vn.kr.imagetotext.ad.MyAdView;

public final class ActivityRowEditingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyAdView myAdView;

  @NonNull
  public final RecyclerView rcvRowEditing;

  /**
   * A nested binding rather than a raw view, so the toolbar's own children are reached through
   * this object's fields.
   */
  @NonNull
  public final LayoutToolbarEditBinding toolbar;

  private ActivityRowEditingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyAdView myAdView, @NonNull RecyclerView rcvRowEditing,
      @NonNull LayoutToolbarEditBinding toolbar) {
    this.rootView = rootView;
    this.myAdView = myAdView;
    this.rcvRowEditing = rcvRowEditing;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRowEditingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRowEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens here and not in the inflater, so the root joins parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_row_editing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRowEditingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each search so that a break leaves it naming the view that was not found.
      id = R.id.myAdView;
      MyAdView myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.rcvRowEditing;
      RecyclerView rcvRowEditing = ViewBindings.findChildViewById(rootView, id);
      if (rcvRowEditing == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is the root of an included layout. Its children are
      // bound separately on the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar root is found, and hands that root to the toolbar's own
      // binding class.
      LayoutToolbarEditBinding binding_toolbar = LayoutToolbarEditBinding.bind(toolbar);

      return new ActivityRowEditingBinding((ConstraintLayout) rootView, myAdView, rcvRowEditing,
          binding_toolbar);
    }
    // id holds whichever of myAdView, rcvRowEditing or toolbar was searched last, which is the
    // first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
