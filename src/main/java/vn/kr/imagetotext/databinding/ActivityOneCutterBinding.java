/*
 * Binds the activity_one_cutter layout, whose root is a StateFrameLayout, to typed fields for a
 * crop screen, among them a crop view, progress widgets for the cutting step, a row of bottom
 * actions and a nested toolbar binding. inflate builds the view tree and hands the root to bind.
 * bind finds nine children by id in order, reuses the root as containerState, wraps the toolbar
 * view in its own binding, and throws naming the first id it cannot find. containerState and
 * getRoot therefore give back the same view object.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;
import vn.kr.imagetotext.widget.scanner.ImageCropView;
import vn.kr.imagetotext.widget.view.StateFrameLayout;

public final class ActivityOneCutterBinding implements ViewBinding {
    @NonNull
    private final StateFrameLayout rootView;

    @NonNull
    public final AppCompatTextView btnAutoDetect;
    @NonNull
    public final AppCompatTextView btnNoCrop;
    @NonNull
    public final AppCompatTextView btnRotate;
    @NonNull
    public final StateFrameLayout containerState;
    @NonNull
    public final View contentCutterView;
    @NonNull
    public final ImageCropView imgCropView;
    @NonNull
    public final AppCompatTextView lblCutting;
    @NonNull
    public final LinearLayoutCompat lnlActionBottom;
    @NonNull
    public final LinearLayoutCompat lnlCutting;
    @NonNull
    public final ProgressBar prgCutting;
    /**
     * A nested binding rather than a View; the toolbar's own children are reached through its
     * fields, and its root is the view found under R.id.toolbar.
     */
    @NonNull
    public final LayoutToolbarDoneBinding toolbar;

    private ActivityOneCutterBinding(@NonNull StateFrameLayout rootView,
            @NonNull AppCompatTextView btnAutoDetect, @NonNull AppCompatTextView btnNoCrop,
            @NonNull AppCompatTextView btnRotate, @NonNull StateFrameLayout containerState,
            @NonNull View contentCutterView, @NonNull ImageCropView imgCropView,
            @NonNull AppCompatTextView lblCutting,
            @NonNull LinearLayoutCompat lnlActionBottom,
            @NonNull LinearLayoutCompat lnlCutting, @NonNull ProgressBar prgCutting,
            @NonNull LayoutToolbarDoneBinding toolbar) {
        this.rootView = rootView;
        this.btnAutoDetect = btnAutoDetect;
        this.btnNoCrop = btnNoCrop;
        this.btnRotate = btnRotate;
        this.containerState = containerState;
        this.contentCutterView = contentCutterView;
        this.imgCropView = imgCropView;
        this.lblCutting = lblCutting;
        this.lnlActionBottom = lnlActionBottom;
        this.lnlCutting = lnlCutting;
        this.prgCutting = prgCutting;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public StateFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOneCutterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOneCutterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for correct layout params without attaching; a true
        // attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_one_cutter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOneCutterBinding bind(@NonNull View rootView) {
        int id;
        // Every null lookup breaks out here with id left at the missing view, so only the first
        // absent child is reported; if imgCropView is absent, the three buttons already found are
        // dropped and the message names imgCropView.
        missingId: {
            id = R.id.btnAutoDetect;
            AppCompatTextView btnAutoDetect = ViewBindings.findChildViewById(rootView, id);
            if (btnAutoDetect == null) {
                break missingId;
            }

            id = R.id.btnNoCrop;
            AppCompatTextView btnNoCrop = ViewBindings.findChildViewById(rootView, id);
            if (btnNoCrop == null) {
                break missingId;
            }

            id = R.id.btnRotate;
            AppCompatTextView btnRotate = ViewBindings.findChildViewById(rootView, id);
            if (btnRotate == null) {
                break missingId;
            }

            // findChildViewById searches only the children of rootView, never rootView itself, so
            // the root is cast instead of looked up; a root that is not a StateFrameLayout throws
            // ClassCastException here.
            StateFrameLayout containerState = (StateFrameLayout) rootView;

            id = R.id.contentCutterView;
            View contentCutterView = ViewBindings.findChildViewById(rootView, id);
            if (contentCutterView == null) {
                break missingId;
            }

            id = R.id.imgCropView;
            ImageCropView imgCropView = ViewBindings.findChildViewById(rootView, id);
            if (imgCropView == null) {
                break missingId;
            }

            id = R.id.lblCutting;
            AppCompatTextView lblCutting = ViewBindings.findChildViewById(rootView, id);
            if (lblCutting == null) {
                break missingId;
            }

            id = R.id.lnlActionBottom;
            LinearLayoutCompat lnlActionBottom = ViewBindings.findChildViewById(rootView, id);
            if (lnlActionBottom == null) {
                break missingId;
            }

            id = R.id.lnlCutting;
            LinearLayoutCompat lnlCutting = ViewBindings.findChildViewById(rootView, id);
            if (lnlCutting == null) {
                break missingId;
            }

            id = R.id.prgCutting;
            ProgressBar prgCutting = ViewBindings.findChildViewById(rootView, id);
            if (prgCutting == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Kept as a plain View because the included layout is then wrapped whole by
            // LayoutToolbarDoneBinding.bind rather than exposed as a single widget.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            LayoutToolbarDoneBinding binding_toolbar = LayoutToolbarDoneBinding.bind(toolbar);

            // The root is passed twice, as rootView and as containerState; because the same cast
            // already succeeded above, this one cannot fail.
            return new ActivityOneCutterBinding((StateFrameLayout) rootView, btnAutoDetect,
                    btnNoCrop, btnRotate, containerState, contentCutterView, imgCropView,
                    lblCutting, lnlActionBottom, lnlCutting, prgCutting, binding_toolbar);
        }
        // The message carries the full package:id/name of whichever lookup last set id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
