/*
 * Binds the delete-confirmation dialog layout: a message label and the cancel and delete buttons.
 * The view is created by an inflate method or passed in directly, then checked by bind, which
 * returns a binding only when all three children exist. After that, callers set the label text and
 * attach click handlers through the public fields, and getRoot gives the FrameLayout to show.
 */
package vn.kr.rington.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.common.R;

public final class DialogConfirmDeleteBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final AppCompatTextView btnCancel;
    @NonNull
    public final AppCompatTextView btnDelete;
    @NonNull
    public final AppCompatTextView lblDeleteMessage;

    /**
     * The fields use camelCase while the layout ids use snake_case; bind below does the mapping.
     */
    private DialogConfirmDeleteBinding(@NonNull FrameLayout rootView,
                                       @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnDelete,
                                       @NonNull AppCompatTextView lblDeleteMessage) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDelete = btnDelete;
        this.lblDeleteMessage = lblDeleteMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_confirm_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmDeleteBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        missingId: {
            // The layout ids btn_cancel, btn_delete and lbl_delete_message are read from R, so
            // renaming one in the layout means changing the constant used here as well.
            id = R.id.btn_cancel;
            AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_delete;
            AppCompatTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.lbl_delete_message;
            AppCompatTextView lblDeleteMessage = ViewBindings.findChildViewById(rootView, id);
            if (lblDeleteMessage == null) {
                break missingId;
            }

            // Only reached when no break fired, so every argument is non-null.
            return new DialogConfirmDeleteBinding((FrameLayout) rootView, btnCancel, btnDelete,
                    lblDeleteMessage);
        }
        // getResourceName throws Resources.NotFoundException if these resources do not know the
        // id, which would replace the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
