/*
 * Inflates or binds the fragment_history_data layout and keeps typed references to its views. Both
 * inflate overloads end in bind. bind looks up the one RecyclerView child and pairs it with the
 * ConstraintLayout root. If the child is absent, bind throws a NullPointerException that names its
 * id.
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

public final class FragmentHistoryDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind never builds an instance unless this view was found under the root.
   */
  @NonNull
  public final RecyclerView recyclerHistory;

  private FragmentHistoryDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerHistory) {
    this.rootView = rootView;
    this.recyclerHistory = recyclerHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only to supply layout params, and adding to it is a
   * separate step. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static FragmentHistoryDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryDataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerHistory;
      RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Any other root type
      // throws ClassCastException here.
      return new FragmentHistoryDataBinding((ConstraintLayout) rootView, recyclerHistory);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
