/*
 * Binds the item_permission layout, a LinearLayout root holding a request button and a label. bind
 * finds both by id and stores them with the root in one immutable object. inflate delegates to
 * bind, so a layout missing either child fails at creation with a NullPointerException naming the
 * absent id.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;

public final class ItemPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRequestPermission;

  @NonNull
  public final AppCompatTextView lblRequiredPermission;

  /**
   * Refers to the root LinearLayout itself, not a separate child view.
   */
  @NonNull
  public final LinearLayout llVideoPermission;

  private ItemPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRequestPermission,
      @NonNull AppCompatTextView lblRequiredPermission, @NonNull LinearLayout llVideoPermission) {
    this.rootView = rootView;
    this.btnRequestPermission = btnRequestPermission;
    this.lblRequiredPermission = lblRequiredPermission;
    this.llVideoPermission = llVideoPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only lends layout params. attachToParent true adds it
    // manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, control leaves this block with id set to the id being searched, and that
    // id's resource name goes into the exception. For example, id is R.id.lblRequiredPermission
    // when only the button exists.
    missingId: {
      id = R.id.btnRequestPermission;
      AppCompatButton btnRequestPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPermission == null) {
        break missingId;
      }

      id = R.id.lblRequiredPermission;
      AppCompatTextView lblRequiredPermission = ViewBindings.findChildViewById(rootView, id);
      if (lblRequiredPermission == null) {
        break missingId;
      }

      // Root cast to LinearLayout; it throws ClassCastException if the root is another view type.
      LinearLayout llVideoPermission = (LinearLayout) rootView;

      return new ItemPermissionBinding((LinearLayout) rootView, btnRequestPermission,
          lblRequiredPermission, llVideoPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
