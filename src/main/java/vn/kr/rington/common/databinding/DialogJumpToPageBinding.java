/*
 * Binds the jump-to-page dialog layout: a Material text input for the page number and OK and
 * cancel buttons. The inflate methods create the view and pass it to bind. Bind looks up the four
 * children in a fixed order, fails on the first one that is missing, and otherwise hands all four
 * to the private constructor. The binding itself holds only these final references and reads no
 * input.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import vn.kr.rington.common.R;

public final class DialogJumpToPageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final AppCompatTextView btnCancel;
    @NonNull
    public final AppCompatTextView btnOK;
    /**
     * The outer TextInputLayout and the inner TextInputEditText are separate fields, each found by
     * its own id.
     */
    @NonNull
    public final TextInputLayout tilJumToPage;
    @NonNull
    public final TextInputEditText txtJumToPage;

    private DialogJumpToPageBinding(@NonNull FrameLayout rootView,
                                    @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnOK,
                                    @NonNull TextInputLayout tilJumToPage, @NonNull TextInputEditText txtJumToPage) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOK = btnOK;
        this.tilJumToPage = tilJumToPage;
        this.txtJumToPage = txtJumToPage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogJumpToPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogJumpToPageBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_jump_to_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogJumpToPageBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        missingId: {
            // The cancel button is looked up by btn_cancel, the same id DialogConfirmDeleteBinding
            // uses, while OK is looked up by btnOK; here the field name does not match the id.
            id = R.id.btn_cancel;
            AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnOK;
            AppCompatTextView btnOK = ViewBindings.findChildViewById(rootView, id);
            if (btnOK == null) {
                break missingId;
            }

            id = R.id.tilJumToPage;
            // findChildViewById returns a generic type, so a view with this id that is not a
            // TextInputLayout throws ClassCastException on this assignment instead of returning
            // null.
            TextInputLayout tilJumToPage = ViewBindings.findChildViewById(rootView, id);
            if (tilJumToPage == null) {
                break missingId;
            }

            id = R.id.txtJumToPage;
            TextInputEditText txtJumToPage = ViewBindings.findChildViewById(rootView, id);
            if (txtJumToPage == null) {
                break missingId;
            }

            // The root of dialog_jump_to_page must be a FrameLayout for this cast to succeed.
            return new DialogJumpToPageBinding((FrameLayout) rootView, btnCancel, btnOK,
                    tilJumToPage, txtJumToPage);
        }
        // The message names the first missing view in lookup order; for example, if the page field
        // and OK are both absent, it names btnOK.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
