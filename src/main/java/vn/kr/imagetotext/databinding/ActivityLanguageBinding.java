/*
 * Gives typed access to the views of the activity_language layout: two image views, a text view,
 * several layouts, a LanguageAdLayout, a progress bar and a RecyclerView. inflate creates the tree
 * and passes it to bind. bind looks up all nine required ids in a fixed order and returns the
 * holder, or throws naming the first one it could not find. Each field is a direct view; none is a
 * nested binding.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;
import vn.kr.imagetotext.ad.ad_2025.LanguageAdLayout;

public final class ActivityLanguageBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot; no public field refers to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnAccept;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView lblTitleSelect;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final ConstraintLayout llToolBar;

  @NonNull
  public final LinearLayout lnlLoadAds;

  @NonNull
  public final LanguageAdLayout myAdView;

  @NonNull
  public final ProgressBar prgChecking;

  @NonNull
  public final RecyclerView recyclerLanguage;

  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnAccept, @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatTextView lblTitleSelect, @NonNull LinearLayoutCompat llBottom,
      @NonNull ConstraintLayout llToolBar, @NonNull LinearLayout lnlLoadAds,
      @NonNull LanguageAdLayout myAdView, @NonNull ProgressBar prgChecking,
      @NonNull RecyclerView recyclerLanguage) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnBack = btnBack;
    this.lblTitleSelect = lblTitleSelect;
    this.llBottom = llBottom;
    this.llToolBar = llToolBar;
    this.lnlLoadAds = lnlLoadAds;
    this.myAdView = myAdView;
    this.prgChecking = prgChecking;
    this.recyclerLanguage = recyclerLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the root's XML layout parameters are not
    // resolved against a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root View itself is returned for bind, while parent still
    // supplies layout parameters. attachToParent set to true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnAccept;
      AppCompatImageView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.lblTitleSelect;
      AppCompatTextView lblTitleSelect = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleSelect == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llToolBar;
      ConstraintLayout llToolBar = ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }

      id = R.id.lnlLoadAds;
      LinearLayout lnlLoadAds = ViewBindings.findChildViewById(rootView, id);
      if (lnlLoadAds == null) {
        break missingId;
      }

      id = R.id.myAdView;
      LanguageAdLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.prgChecking;
      ProgressBar prgChecking = ViewBindings.findChildViewById(rootView, id);
      if (prgChecking == null) {
        break missingId;
      }

      id = R.id.recyclerLanguage;
      RecyclerView recyclerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLanguage == null) {
        break missingId;
      }

      // The cast comes after all nine lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException only at this point.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, btnAccept, btnBack,
          lblTitleSelect, llBottom, llToolBar, lnlLoadAds, myAdView, prgChecking, recyclerLanguage);
    }
    // Example: if only recyclerLanguage is missing, the eight earlier lookups succeed and the
    // message names recyclerLanguage. If btnAccept is also missing, btnAccept is named instead,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
