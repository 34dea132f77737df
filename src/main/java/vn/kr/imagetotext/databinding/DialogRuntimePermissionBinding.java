/*
 * Binds the dialog_runtime_permission layout to three typed fields, a cancel image plus the
 * btnGotoRate and lblRateConfirm text views, under a LinearLayoutCompat root. Both inflate
 * overloads end in bind. bind resolves every child before constructing, so a returned binding
 * holds no nulls.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;

public final class DialogRuntimePermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnCancel;

  @NonNull
  public final AppCompatTextView btnGotoRate;

  @NonNull
  public final AppCompatTextView lblRateConfirm;

  private DialogRuntimePermissionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btnCancel, @NonNull AppCompatTextView btnGotoRate,
      @NonNull AppCompatTextView lblRateConfirm) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnGotoRate = btnGotoRate;
    this.lblRateConfirm = lblRateConfirm;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRuntimePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRuntimePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent's layout params without attaching the view, which is added manually
    // when requested. A null parent combined with attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.dialog_runtime_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRuntimePermissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // Checks go in this order and stop at the first null, so with btnGotoRate and lblRateConfirm
      // both absent the error names btnGotoRate.
      AppCompatImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnGotoRate;
      AppCompatTextView btnGotoRate = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoRate == null) {
        break missingId;
      }

      id = R.id.lblRateConfirm;
      AppCompatTextView lblRateConfirm = ViewBindings.findChildViewById(rootView, id);
      if (lblRateConfirm == null) {
        break missingId;
      }

      // The cast assumes a LinearLayoutCompat root; a different root type throws
      // ClassCastException.
      return new DialogRuntimePermissionBinding((LinearLayoutCompat) rootView, btnCancel,
          btnGotoRate, lblRateConfirm);
    }
    // id is the id whose lookup failed, and getResourceName supplies its readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
