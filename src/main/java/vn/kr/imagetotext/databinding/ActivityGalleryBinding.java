/*
 * Gives typed access to the views of the activity_gallery layout. inflate builds the tree from the
 * layout and passes it to bind. bind looks up each required id under the root in a fixed order and
 * wraps the included toolbar in LayoutToolbarBinding. It then returns a holder with final fields,
 * or throws naming the first id not found. The root ConstraintLayout is available through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import vn.kr.imagetotext.R;
import vn.kr.imagetotext.ad.MyAdView;

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRequestPermission;

  @NonNull
  public final AppCompatTextView lblRequiredPermission;

  @NonNull
  public final LinearLayout llVideoPermission;

  @NonNull
  public final MyAdView myAdView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRequestPermission,
      @NonNull AppCompatTextView lblRequiredPermission, @NonNull LinearLayout llVideoPermission,
      @NonNull MyAdView myAdView, @NonNull TabLayout tabLayout,
      @NonNull LayoutToolbarBinding toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnRequestPermission = btnRequestPermission;
    this.lblRequiredPermission = lblRequiredPermission;
    this.llVideoPermission = llVideoPermission;
    this.myAdView = myAdView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and does not attach, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it, and not the parent, is returned for bind. If
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      id = R.id.llVideoPermission;
      LinearLayout llVideoPermission = ViewBindings.findChildViewById(rootView, id);
      if (llVideoPermission == null) {
        break missingId;
      }

      id = R.id.myAdView;
      MyAdView myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs before viewPager is checked, so a layout lacking viewPager still has its toolbar
      // bound before the exception is thrown.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast without a lookup. A root other than a ConstraintLayout fails here with
      // ClassCastException, after every child lookup has succeeded.
      return new ActivityGalleryBinding((ConstraintLayout) rootView, btnRequestPermission,
          lblRequiredPermission, llVideoPermission, myAdView, tabLayout, binding_toolbar,
          viewPager);
    }
    // Example: with tabLayout absent, the four lookups before it succeed and id stays at
    // R.id.tabLayout. getResourceName then turns that id into the name carried by the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
