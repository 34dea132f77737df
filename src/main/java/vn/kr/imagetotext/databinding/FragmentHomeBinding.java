/*
 * Binds the fragment_home layout to one final field for each of sixteen required child views, plus
 * its ConstraintLayout root. Callers either inflate the layout through one of the two inflate
 * overloads or pass an existing view to bind, and both paths end in bind. bind resolves each id in
 * a fixed order and hands all results to the private constructor. No view is optional: the first
 * id that cannot be found stops binding with a NullPointerException, so a partly filled binding is
 * never returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import vn.kr.imagetotext.R;
import vn.kr.imagetotext.ad.google.NativeAdViewHomeLayout;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding contract requires, with the
   * narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView blueText;

  @NonNull
  public final AppCompatTextView blueTitle;

  @NonNull
  public final ConstraintLayout btnImageToPDF;

  @NonNull
  public final ConstraintLayout btnImageToText1;

  @NonNull
  public final ConstraintLayout btnImageToText2;

  @NonNull
  public final ConstraintLayout btnPdfToText;

  @NonNull
  public final ConstraintLayout layoutRecentTool;

  @NonNull
  public final LinearLayoutCompat llAction;

  @NonNull
  public final LinearLayoutCompat llAction2;

  @NonNull
  public final CoordinatorLayout llHeader;

  @NonNull
  public final AppCompatImageView logo;

  /**
   * The view under this id must be NativeAdViewHomeLayout or a subclass of it. A mismatched class
   * surfaces as a ClassCastException when bind assigns the generic lookup result.
   */
  @NonNull
  public final NativeAdViewHomeLayout myAdView;

  @NonNull
  public final AppCompatTextView purpleText;

  @NonNull
  public final AppCompatTextView purpleTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so all seventeen arguments
   * are non-null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatTextView blueText,
      @NonNull AppCompatTextView blueTitle, @NonNull ConstraintLayout btnImageToPDF,
      @NonNull ConstraintLayout btnImageToText1, @NonNull ConstraintLayout btnImageToText2,
      @NonNull ConstraintLayout btnPdfToText, @NonNull ConstraintLayout layoutRecentTool,
      @NonNull LinearLayoutCompat llAction, @NonNull LinearLayoutCompat llAction2,
      @NonNull CoordinatorLayout llHeader, @NonNull AppCompatImageView logo,
      @NonNull NativeAdViewHomeLayout myAdView, @NonNull AppCompatTextView purpleText,
      @NonNull AppCompatTextView purpleTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.blueText = blueText;
    this.blueTitle = blueTitle;
    this.btnImageToPDF = btnImageToPDF;
    this.btnImageToText1 = btnImageToText1;
    this.btnImageToText2 = btnImageToText2;
    this.btnPdfToText = btnPdfToText;
    this.layoutRecentTool = layoutRecentTool;
    this.llAction = llAction;
    this.llAction2 = llAction2;
    this.llHeader = llHeader;
    this.logo = logo;
    this.myAdView = myAdView;
    this.purpleText = purpleText;
    this.purpleTitle = purpleTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true. The parent still supplies
   * layout params, and the inflater returns the inflated root rather than the parent, which is
   * what bind needs.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching happens through this separate addView call, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that holds these ids among its descendants, whether freshly inflated or
   * already on screen. The root itself must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first stores its id in the shared variable, so after a break that variable still
    // holds the id that failed. For example, if both blueTitle and logo were absent, the break
    // happens at blueTitle and the message names it, because logo is never reached.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.blueText;
      AppCompatTextView blueText = ViewBindings.findChildViewById(rootView, id);
      if (blueText == null) {
        break missingId;
      }

      id = R.id.blueTitle;
      AppCompatTextView blueTitle = ViewBindings.findChildViewById(rootView, id);
      if (blueTitle == null) {
        break missingId;
      }

      id = R.id.btnImageToPDF;
      ConstraintLayout btnImageToPDF = ViewBindings.findChildViewById(rootView, id);
      if (btnImageToPDF == null) {
        break missingId;
      }

      id = R.id.btnImageToText1;
      ConstraintLayout btnImageToText1 = ViewBindings.findChildViewById(rootView, id);
      if (btnImageToText1 == null) {
        break missingId;
      }

      id = R.id.btnImageToText2;
      ConstraintLayout btnImageToText2 = ViewBindings.findChildViewById(rootView, id);
      if (btnImageToText2 == null) {
        break missingId;
      }

      id = R.id.btnPdfToText;
      ConstraintLayout btnPdfToText = ViewBindings.findChildViewById(rootView, id);
      if (btnPdfToText == null) {
        break missingId;
      }

      id = R.id.layoutRecentTool;
      ConstraintLayout layoutRecentTool = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecentTool == null) {
        break missingId;
      }

      id = R.id.llAction;
      LinearLayoutCompat llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.llAction2;
      LinearLayoutCompat llAction2 = ViewBindings.findChildViewById(rootView, id);
      if (llAction2 == null) {
        break missingId;
      }

      id = R.id.llHeader;
      CoordinatorLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The ad view is required like every other child, so a layout without this id cannot be
      // bound at all.
      id = R.id.myAdView;
      NativeAdViewHomeLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.purpleText;
      AppCompatTextView purpleText = ViewBindings.findChildViewById(rootView, id);
      if (purpleText == null) {
        break missingId;
      }

      id = R.id.purpleTitle;
      AppCompatTextView purpleTitle = ViewBindings.findChildViewById(rootView, id);
      if (purpleTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views. The root cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, appBarLayout, blueText, blueTitle,
          btnImageToPDF, btnImageToText1, btnImageToText2, btnPdfToText, layoutRecentTool,
          llAction, llAction2, llHeader, logo, myAdView, purpleText, purpleTitle, recyclerView);
    }
    // Converts the failing numeric id into its package:type/entry resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
