/*
 * Binds the view_bottom_tab layout, an icon and a name label, which has no root view of its own.
 * inflate adds the layout's views straight into the given parent and binds against that parent, so
 * getRoot returns the parent.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;

public final class ViewBottomTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView imvTabIcon;

  @NonNull
  public final AppCompatTextView tvTabName;

  private ViewBottomTabBinding(@NonNull View rootView, @NonNull AppCompatImageView imvTabIcon,
      @NonNull AppCompatTextView tvTabName) {
    this.rootView = rootView;
    this.imvTabIcon = imvTabIcon;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so this explicit check makes a null parent fail
    // with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate attaches the inflated views to parent. That
    // is why bind runs on parent rather than on a separate inflated root.
    inflater.inflate(R.layout.view_bottom_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBottomTabBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.imvTabIcon;
      AppCompatImageView imvTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvTabIcon == null) {
        break missingId;
      }

      id = R.id.tvTabName;
      AppCompatTextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      return new ViewBottomTabBinding(rootView, imvTabIcon, tvTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
