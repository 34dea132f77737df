/*
 * Binds the activity_pdf_to_text layout to typed fields for a screen showing text in an editable
 * field, with a copy button, a native ad view and a nested toolbar binding. The root is a
 * StateFrameLayout and is exposed both through getRoot and as containerState. inflate builds the
 * tree and calls bind. bind looks up four children by id in order, reuses the root instead of
 * searching for it, and throws naming the first missing id, so a returned instance has every field
 * set.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;
import vn.kr.imagetotext.ad.google.NativeAdViewNoMediaLayout;
import vn.kr.imagetotext.widget.view.StateFrameLayout;

public final class ActivityPdfToTextBinding implements ViewBinding {
    /**
     * Same object as containerState; both come from casting the view given to bind.
     */
    @NonNull
    private final StateFrameLayout rootView;

    @NonNull
    public final AppCompatButton btnCopyText;
    @NonNull
    public final StateFrameLayout containerState;
    @NonNull
    public final AppCompatEditText editorText;
    /**
     * Typed as NativeAdViewNoMediaLayout, unlike the MyAdView fields of the main and pictures
     * bindings, so code written for those fields cannot be reused here unchanged.
     */
    @NonNull
    public final NativeAdViewNoMediaLayout myAdView;
    @NonNull
    public final LayoutToolbarDoneBinding toolBar;

    private ActivityPdfToTextBinding(@NonNull StateFrameLayout rootView,
            @NonNull AppCompatButton btnCopyText, @NonNull StateFrameLayout containerState,
            @NonNull AppCompatEditText editorText,
            @NonNull NativeAdViewNoMediaLayout myAdView,
            @NonNull LayoutToolbarDoneBinding toolBar) {
        this.rootView = rootView;
        this.btnCopyText = btnCopyText;
        this.containerState = containerState;
        this.editorText = editorText;
        this.myAdView = myAdView;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public StateFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPdfToTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPdfToTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent without attaching; attaching with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_pdf_to_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPdfToTextBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id still set to that child; if editorText is absent, the
        // already-found btnCopyText is discarded and the message names editorText.
        missingId: {
            id = R.id.btnCopyText;
            AppCompatButton btnCopyText = ViewBindings.findChildViewById(rootView, id);
            if (btnCopyText == null) {
                break missingId;
            }

            // findChildViewById looks only below rootView, so the root itself is taken by cast; a
            // root of another type throws ClassCastException.
            StateFrameLayout containerState = (StateFrameLayout) rootView;

            id = R.id.editorText;
            AppCompatEditText editorText = ViewBindings.findChildViewById(rootView, id);
            if (editorText == null) {
                break missingId;
            }

            id = R.id.myAdView;
            NativeAdViewNoMediaLayout myAdView = ViewBindings.findChildViewById(rootView, id);
            if (myAdView == null) {
                break missingId;
            }

            id = R.id.toolBar;
            View toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }
            // The toolbar view is wrapped whole by LayoutToolbarDoneBinding.bind, the same nested
            // type the cutter binding uses.
            LayoutToolbarDoneBinding binding_toolBar = LayoutToolbarDoneBinding.bind(toolBar);

            return new ActivityPdfToTextBinding((StateFrameLayout) rootView, btnCopyText,
                    containerState, editorText, myAdView, binding_toolBar);
        }
        // getResourceName turns the last id set into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
