/*
 * Binds the view_bottom_navigation layout: a LinearLayout root holding three BottomTabView
 * children for the audio, home and setting tabs. Both inflate overloads end in bind, which looks
 * the three tabs up in order and throws an error naming the first one it cannot find.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;
import vn.kr.imagetotext.ui.base.bottom_view.BottomTabView;

public final class ViewBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomTabView bottomTabAudio;

  @NonNull
  public final BottomTabView bottomTabHome;

  @NonNull
  public final BottomTabView bottomTabSetting;

  private ViewBottomNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull BottomTabView bottomTabAudio, @NonNull BottomTabView bottomTabHome,
      @NonNull BottomTabView bottomTabSetting) {
    this.rootView = rootView;
    this.bottomTabAudio = bottomTabAudio;
    this.bottomTabHome = bottomTabHome;
    this.bottomTabSetting = bottomTabSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching happens through addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomNavigationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // A failed lookup breaks out of this block and skips the return. For example, if bottomTabHome
    // is missing, bottomTabAudio has already been found, id equals R.id.bottomTabHome, and
    // bottomTabSetting is never looked up.
    missingId: {
      id = R.id.bottomTabAudio;
      BottomTabView bottomTabAudio = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabAudio == null) {
        break missingId;
      }

      id = R.id.bottomTabHome;
      BottomTabView bottomTabHome = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabHome == null) {
        break missingId;
      }

      id = R.id.bottomTabSetting;
      BottomTabView bottomTabSetting = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabSetting == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewBottomNavigationBinding((LinearLayout) rootView, bottomTabAudio, bottomTabHome,
          bottomTabSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
