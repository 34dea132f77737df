/*
 * Gives typed access to the four text views of the shared dialog layout: title, message, OK and
 * cancel. The three ways to get a binding are inflate without a parent, inflate with a parent, and
 * bind on an existing view. All three run the same check of the four children. The binding keeps
 * no state besides these final references, and getRoot returns the FrameLayout that a dialog would
 * use as its content.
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

public final class CommonDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final AppCompatTextView btnCancel;
    @NonNull
    public final AppCompatTextView btnOK;
    @NonNull
    public final AppCompatTextView message;
    @NonNull
    public final AppCompatTextView title;

    private CommonDialogBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView btnCancel,
                                @NonNull AppCompatTextView btnOK, @NonNull AppCompatTextView message,
                                @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOK = btnOK;
        this.message = message;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root gets no layout params from a container and is never
        // added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.common_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation and lookup are kept apart, so bind also works on a view that some other code
        // inflated.
        return bind(root);
    }

    @NonNull
    public static CommonDialogBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        // Lookups run in the order btnCancel, btnOK, message, title; if message and title are both
        // missing, the error names message, because the break fires at the first null.
        missingId: {
            id = R.id.btnCancel;
            AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnOK;
            AppCompatTextView btnOK = ViewBindings.findChildViewById(rootView, id);
            if (btnOK == null) {
                break missingId;
            }

            id = R.id.message;
            AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reaching this point means all four lookups returned non-null, which is what the
            // @NonNull fields rely on.
            return new CommonDialogBinding((FrameLayout) rootView, btnCancel, btnOK, message,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
