/*
 * Binds the activity_pdf_reader layout, rooted in a ConstraintLayout, to a state container, a
 * page-number text, a PDFView and a nested toolbar binding. inflate builds the tree and hands its
 * root to bind. bind checks each child by id in order and returns an instance only when all four
 * exist; otherwise it throws, naming the first missing id, so a caller never sees a half-filled
 * binding.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;

import vn.kr.imagetotext.R;
import vn.kr.imagetotext.widget.view.StateFrameLayout;

public final class ActivityPdfReaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final StateFrameLayout containerState;
    @NonNull
    public final AppCompatTextView currentPageBottom;
    @NonNull
    public final PDFView pdfView;
    /**
     * A nested binding for the toolbar's layout, not a View; its children are reached through its
     * own fields.
     */
    @NonNull
    public final LayoutToolbarShareBinding toolBar;

    private ActivityPdfReaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull StateFrameLayout containerState,
            @NonNull AppCompatTextView currentPageBottom, @NonNull PDFView pdfView,
            @NonNull LayoutToolbarShareBinding toolBar) {
        this.rootView = rootView;
        this.containerState = containerState;
        this.currentPageBottom = currentPageBottom;
        this.pdfView = pdfView;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPdfReaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPdfReaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to size the root's layout params; attaching happens below and
        // only on request, and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_pdf_reader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPdfReaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Here containerState is a child looked up by id, not the root as in the cutter and
            // pdf-to-text bindings, so a layout without it stops binding at this first step.
            id = R.id.containerState;
            StateFrameLayout containerState = ViewBindings.findChildViewById(rootView, id);
            if (containerState == null) {
                break missingId;
            }

            id = R.id.currentPageBottom;
            AppCompatTextView currentPageBottom = ViewBindings.findChildViewById(rootView, id);
            if (currentPageBottom == null) {
                break missingId;
            }

            id = R.id.pdfView;
            PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            id = R.id.toolBar;
            // Fetched as a plain View and then wrapped whole by LayoutToolbarShareBinding.bind.
            View toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }
            LayoutToolbarShareBinding binding_toolBar = LayoutToolbarShareBinding.bind(toolBar);

            // Casting the root throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new ActivityPdfReaderBinding((ConstraintLayout) rootView, containerState,
                    currentPageBottom, pdfView, binding_toolBar);
        }
        // For example, a missing pdfView leaves id at R.id.pdfView, and the message ends with that
        // id's package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
