/*
 * Gives typed access to the views of the activity_image_to_pdf layout, whose root is a
 * StateFrameLayout. inflate creates the tree and hands it to bind. bind resolves the required ids
 * in order and wraps the two included layouts in LayoutInfoPagerBinding and
 * LayoutToolbarLanguageBinding. It then builds the holder, or throws naming the first id it could
 * not find. The root appears twice: as rootView behind getRoot, and as the public containerState
 * field.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import vn.kr.imagetotext.R;
import vn.kr.imagetotext.ad.MyAdView;
import vn.kr.imagetotext.widget.view.StateFrameLayout;

public final class ActivityImageToPdfBinding implements ViewBinding {
  @NonNull
  private final StateFrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnCrop;

  @NonNull
  public final StateFrameLayout containerState;

  @NonNull
  public final LayoutInfoPagerBinding infoPage;

  @NonNull
  public final LinearLayoutCompat lnlLoading;

  @NonNull
  public final MyAdView myAdView;

  @NonNull
  public final RecyclerView rcvMainAction;

  @NonNull
  public final LayoutToolbarLanguageBinding toolbar;

  @NonNull
  public final ViewPager2 vpgImage;

  private ActivityImageToPdfBinding(@NonNull StateFrameLayout rootView,
      @NonNull AppCompatTextView btnCrop, @NonNull StateFrameLayout containerState,
      @NonNull LayoutInfoPagerBinding infoPage, @NonNull LinearLayoutCompat lnlLoading,
      @NonNull MyAdView myAdView, @NonNull RecyclerView rcvMainAction,
      @NonNull LayoutToolbarLanguageBinding toolbar, @NonNull ViewPager2 vpgImage) {
    this.rootView = rootView;
    this.btnCrop = btnCrop;
    this.containerState = containerState;
    this.infoPage = infoPage;
    this.lnlLoading = lnlLoading;
    this.myAdView = myAdView;
    this.rcvMainAction = rcvMainAction;
    this.toolbar = toolbar;
    this.vpgImage = vpgImage;
  }

  @Override
  @NonNull
  public StateFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageToPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageToPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root itself reaches bind. When attachToParent is true, parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_image_to_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageToPdfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnCrop;
      AppCompatTextView btnCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnCrop == null) {
        break missingId;
      }

      // The container is the root itself, taken by a cast instead of a lookup. It throws
      // ClassCastException when the root is not a StateFrameLayout, before infoPage is searched.
      StateFrameLayout containerState = (StateFrameLayout) rootView;

      id = R.id.infoPage;
      View infoPage = ViewBindings.findChildViewById(rootView, id);
      if (infoPage == null) {
        break missingId;
      }
      // The found view goes to the nested binding, which resolves the included layout's own
      // children; the same happens for the toolbar below.
      LayoutInfoPagerBinding binding_infoPage = LayoutInfoPagerBinding.bind(infoPage);

      id = R.id.lnlLoading;
      LinearLayoutCompat lnlLoading = ViewBindings.findChildViewById(rootView, id);
      if (lnlLoading == null) {
        break missingId;
      }

      id = R.id.myAdView;
      MyAdView myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.rcvMainAction;
      RecyclerView rcvMainAction = ViewBindings.findChildViewById(rootView, id);
      if (rcvMainAction == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarLanguageBinding binding_toolbar = LayoutToolbarLanguageBinding.bind(toolbar);

      id = R.id.vpgImage;
      ViewPager2 vpgImage = ViewBindings.findChildViewById(rootView, id);
      if (vpgImage == null) {
        break missingId;
      }

      return new ActivityImageToPdfBinding((StateFrameLayout) rootView, btnCrop, containerState,
          binding_infoPage, lnlLoading, myAdView, rcvMainAction, binding_toolbar, vpgImage);
    }
    // Example: if rcvMainAction is missing, btnCrop, infoPage, lnlLoading and myAdView were found
    // first, and infoPage was already bound. id is then R.id.rcvMainAction, and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
