/*
 * Binds the divider line view layout, which inflate adds straight into a caller-supplied parent,
 * so the binding's root is that parent and its one field is a text view found beneath it.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;

public final class DividerLineViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView textLineView;

  private DividerLineViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView textLineView) {
    this.rootView = rootView;
    this.textLineView = textLineView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory here, unlike the nullable parent of the other bindings' inflate
    // overloads, because the inflated views are added into it and it becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so bind is given parent itself and finds
    // textLineView among all of parent's descendants.
    inflater.inflate(R.layout.divider_line_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DividerLineViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.textLineView;
      AppCompatTextView textLineView = ViewBindings.findChildViewById(rootView, id);
      if (textLineView == null) {
        break missingId;
      }

      return new DividerLineViewBinding(rootView, textLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
