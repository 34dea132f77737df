/*
 * Binds the activity_select_images layout to typed fields: two RecyclerViews, several text, image
 * and button views, a NativeAdViewSelectVideoLayout, a nested ConstraintLayout and an included
 * toolbar. Callers get an instance through inflate, which inflates the layout and passes its root
 * to bind, or they call bind directly on a root they already hold. bind resolves the eleven
 * children in declaration order and stops at the first one absent. It returns an instance only
 * when all eleven are present.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;
import vn.kr.imagetotext.ad.google.NativeAdViewSelectVideoLayout;

public final class ActivitySelectImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCountFileSelected;

  @NonNull
  public final AppCompatImageView btnDeleteAll;

  @NonNull
  public final AppCompatTextView btnMultipleNext;

  @NonNull
  public final AppCompatButton btnRequestPermission;

  @NonNull
  public final AppCompatTextView lblRequiredPermission;

  @NonNull
  public final LinearLayout llVideoPermission;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView. The view carrying this id
   * must be of that class.
   */
  @NonNull
  public final ConstraintLayout lnlImageSelected;

  /**
   * Typed to the app's own NativeAdViewSelectVideoLayout, so the layout must declare that class
   * under this id.
   */
  @NonNull
  public final NativeAdViewSelectVideoLayout myAdViewInMultipleSelect;

  @NonNull
  public final RecyclerView rcvImages;

  @NonNull
  public final RecyclerView recyclerFileSelected;

  /**
   * Nested binding for the included toolbar, built from the toolbar root found in bind.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Private, so only bind constructs. All twelve references, the root plus eleven children, are
   * non-null in any instance.
   */
  private ActivitySelectImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCountFileSelected, @NonNull AppCompatImageView btnDeleteAll,
      @NonNull AppCompatTextView btnMultipleNext, @NonNull AppCompatButton btnRequestPermission,
      @NonNull AppCompatTextView lblRequiredPermission, @NonNull LinearLayout llVideoPermission,
      @NonNull ConstraintLayout lnlImageSelected,
      @NonNull NativeAdViewSelectVideoLayout myAdViewInMultipleSelect,
      @NonNull RecyclerView rcvImages, @NonNull RecyclerView recyclerFileSelected,
      @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnCountFileSelected = btnCountFileSelected;
    this.btnDeleteAll = btnDeleteAll;
    this.btnMultipleNext = btnMultipleNext;
    this.btnRequestPermission = btnRequestPermission;
    this.lblRequiredPermission = lblRequiredPermission;
    this.llVideoPermission = llVideoPermission;
    this.lnlImageSelected = lnlImageSelected;
    this.myAdViewInMultipleSelect = myAdViewInMultipleSelect;
    this.rcvImages = rcvImages;
    this.recyclerFileSelected = recyclerFileSelected;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is done by hand and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectImagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id first, so a break leaves id naming the missing view. Example: if
    // rcvImages is absent, the first eight lookups succeed, id holds R.id.rcvImages, and
    // recyclerFileSelected and toolbar are never searched.
    missingId: {
      id = R.id.btnCountFileSelected;
      // findChildViewById takes its return type from the variable. A view of a different class
      // under this id therefore fails with a ClassCastException at assignment instead of yielding
      // null.
      AppCompatTextView btnCountFileSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnCountFileSelected == null) {
        break missingId;
      }

      id = R.id.btnDeleteAll;
      AppCompatImageView btnDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAll == null) {
        break missingId;
      }

      id = R.id.btnMultipleNext;
      AppCompatTextView btnMultipleNext = ViewBindings.findChildViewById(rootView, id);
      if (btnMultipleNext == null) {
        break missingId;
      }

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

      id = R.id.llVideoPermission;
      LinearLayout llVideoPermission = ViewBindings.findChildViewById(rootView, id);
      if (llVideoPermission == null) {
        break missingId;
      }

      id = R.id.lnlImageSelected;
      ConstraintLayout lnlImageSelected = ViewBindings.findChildViewById(rootView, id);
      if (lnlImageSelected == null) {
        break missingId;
      }

      id = R.id.myAdViewInMultipleSelect;
      NativeAdViewSelectVideoLayout myAdViewInMultipleSelect = ViewBindings.findChildViewById(rootView, id);
      if (myAdViewInMultipleSelect == null) {
        break missingId;
      }

      id = R.id.rcvImages;
      RecyclerView rcvImages = ViewBindings.findChildViewById(rootView, id);
      if (rcvImages == null) {
        break missingId;
      }

      id = R.id.recyclerFileSelected;
      RecyclerView recyclerFileSelected = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFileSelected == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is the root of an included layout, so it is fetched as a plain View and bound
      // on its own next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Delegates the toolbar's children to LayoutToolbarBinding, which receives only the toolbar
      // root found above.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // Requires the layout root to be a ConstraintLayout. Any other type throws a
      // ClassCastException here, after all the lookups have succeeded.
      return new ActivitySelectImagesBinding((ConstraintLayout) rootView, btnCountFileSelected,
          btnDeleteAll, btnMultipleNext, btnRequestPermission, lblRequiredPermission,
          llVideoPermission, lnlImageSelected, myAdViewInMultipleSelect, rcvImages,
          recyclerFileSelected, binding_toolbar);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
