/*
 * Binds the change-author dialog layout and exposes its author text field and its apply button.
 * Bind is the one place that checks the layout. It looks up the apply button first and the author
 * field second, and throws NullPointerException naming whichever is missing first. The two inflate
 * methods only create the view and pass it to bind.
 */
package vn.kr.rington.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.common.R;

public final class DialogChangeAuthorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final AppCompatTextView btnApplyText;
    @NonNull
    public final AppCompatEditText editAuthor;

    private DialogChangeAuthorBinding(@NonNull FrameLayout rootView,
                                      @NonNull AppCompatTextView btnApplyText, @NonNull AppCompatEditText editAuthor) {
        this.rootView = rootView;
        this.btnApplyText = btnApplyText;
        this.editAuthor = editAuthor;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChangeAuthorBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChangeAuthorBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_change_author, parent, false);
        // Adding the view here, rather than through the inflater's own attach flag, keeps the
        // inflated layout as the view handed to bind; with that flag set, the inflater would
        // return the parent instead.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChangeAuthorBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.btnApplyText;
            AppCompatTextView btnApplyText = ViewBindings.findChildViewById(rootView, id);
            if (btnApplyText == null) {
                break missingId;
            }

            id = R.id.editAuthor;
            AppCompatEditText editAuthor = ViewBindings.findChildViewById(rootView, id);
            if (editAuthor == null) {
                break missingId;
            }

            // The root of dialog_change_author must be a FrameLayout, or this cast throws.
            return new DialogChangeAuthorBinding((FrameLayout) rootView, btnApplyText, editAuthor);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
