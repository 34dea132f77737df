/*
 * Holds direct references to the views of the activity_completed layout, so callers need not look
 * them up again. A binding comes either from one of the two inflate methods, which both end in
 * bind, or from calling bind on a view tree that is already inflated. bind resolves every required
 * child id in a fixed order. It then either builds the binding or throws, naming the first id it
 * could not find. The fields are final, so a binding stays tied to the one view tree it was built
 * from.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import vn.kr.imagetotext.R;
import vn.kr.imagetotext.ad.google.NativeAdViewSelectVideoLayout;
import vn.kr.imagetotext.widget.view.StateFrameLayout;

public final class ActivityCompletedBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as containerState, since
   * bind casts the root view for both.
   */
  @NonNull
  private final StateFrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnCopy;

  @NonNull
  public final AppCompatImageView btnEdit;

  @NonNull
  public final AppCompatImageView btnHome;

  @NonNull
  public final FloatingActionButton btnImage;

  @NonNull
  public final AppCompatTextView btnSave;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final AppCompatImageView btnTranslate;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it and getRoot always refer
   * to one instance.
   */
  @NonNull
  public final StateFrameLayout containerState;

  @NonNull
  public final LinearLayoutCompat lnlAction;

  @NonNull
  public final NativeAdViewSelectVideoLayout myAdView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatEditText txtContent;

  private ActivityCompletedBinding(@NonNull StateFrameLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnCopy,
      @NonNull AppCompatImageView btnEdit, @NonNull AppCompatImageView btnHome,
      @NonNull FloatingActionButton btnImage, @NonNull AppCompatTextView btnSave,
      @NonNull AppCompatImageView btnShare, @NonNull AppCompatImageView btnTranslate,
      @NonNull StateFrameLayout containerState, @NonNull LinearLayoutCompat lnlAction,
      @NonNull NativeAdViewSelectVideoLayout myAdView, @NonNull AppCompatTextView title,
      @NonNull ConstraintLayout toolbar, @NonNull AppCompatEditText txtContent) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCopy = btnCopy;
    this.btnEdit = btnEdit;
    this.btnHome = btnHome;
    this.btnImage = btnImage;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.btnTranslate = btnTranslate;
    this.containerState = containerState;
    this.lnlAction = lnlAction;
    this.myAdView = myAdView;
    this.title = title;
    this.toolbar = toolbar;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public StateFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is always left to the next step. A null parent with attachToParent true therefore
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompletedBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id being
    // searched, so the code after the block can name it. The check order decides which id is
    // reported when several are missing: if both btnCopy and title are absent, btnCopy is named.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      AppCompatImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      AppCompatImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnHome;
      AppCompatImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnImage;
      FloatingActionButton btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnTranslate;
      AppCompatImageView btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      // findChildViewById searches below the root, not the root itself, so this role is filled by
      // casting the root. A root that is not a StateFrameLayout throws ClassCastException here.
      StateFrameLayout containerState = (StateFrameLayout) rootView;

      id = R.id.lnlAction;
      LinearLayoutCompat lnlAction = ViewBindings.findChildViewById(rootView, id);
      if (lnlAction == null) {
        break missingId;
      }

      id = R.id.myAdView;
      NativeAdViewSelectVideoLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtContent;
      AppCompatEditText txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      return new ActivityCompletedBinding((StateFrameLayout) rootView, btnBack, btnCopy, btnEdit,
          btnHome, btnImage, btnSave, btnShare, btnTranslate, containerState, lnlAction, myAdView,
          title, toolbar, txtContent);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
