/*
 * Wraps the activity_super_mode layout, whose root ConstraintLayout doubles as ctlTutorial,
 * together with its single ViewPager child. The inflate overloads build the view tree and pass it
 * to bind. bind either returns the holder or throws a NullPointerException naming the absent view.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import vn.kr.imagetotext.R;

public final class ActivitySuperModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlTutorial;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySuperModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlTutorial, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ctlTutorial = ctlTutorial;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_super_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // ctlTutorial and rootView end up as the same object, because the root is cast rather than
      // looked up. If the layout's root becomes another type, this cast throws ClassCastException.
      ConstraintLayout ctlTutorial = (ConstraintLayout) rootView;

      // viewPager is the only lookup, so a break here is the only path to the exception below.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivitySuperModeBinding((ConstraintLayout) rootView, ctlTutorial, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
