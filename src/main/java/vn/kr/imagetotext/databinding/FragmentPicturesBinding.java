/*
 * Inflates or binds the fragment_pictures layout and keeps typed references to its views. Both
 * inflate overloads end in bind. bind looks up the one RecyclerView, rcvGallery, and pairs it with
 * the ConstraintLayout root. If that child is absent, bind throws a NullPointerException naming
 * its id.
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

public final class FragmentPicturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always non-null on a constructed binding, because bind throws before construction when the
   * lookup fails.
   */
  @NonNull
  public final RecyclerView rcvGallery;

  private FragmentPicturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvGallery) {
    this.rootView = rootView;
    this.rcvGallery = rcvGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation, and attaching is the separate addView
    // call. A true attachToParent with a null parent cannot work.
    View root = inflater.inflate(R.layout.fragment_pictures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicturesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rcvGallery;
      RecyclerView rcvGallery = ViewBindings.findChildViewById(rootView, id);
      if (rcvGallery == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown.
      return new FragmentPicturesBinding((ConstraintLayout) rootView, rcvGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
