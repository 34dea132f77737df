/*
 * Binds the feedback bottom-sheet layout to typed fields, so callers reach its send button and
 * text box without looking views up themselves. Both inflate methods end in bind, and a view
 * inflated elsewhere can go straight to bind. Bind checks every required child once, before the
 * binding is built, so a layout without one fails right away with that view's resource name
 * instead of leaving a null field.
 */
package vn.kr.rington.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.common.R;

public final class BottomsheetDialogFeedbackBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final AppCompatTextView btnFeedback;
    @NonNull
    public final AppCompatEditText txtFeedback;

    /**
     * Private, so instances come only from bind, which has already found each argument.
     */
    private BottomsheetDialogFeedbackBinding(@NonNull LinearLayoutCompat rootView,
                                             @NonNull AppCompatTextView btnFeedback, @NonNull AppCompatEditText txtFeedback) {
        this.rootView = rootView;
        this.btnFeedback = btnFeedback;
        this.txtFeedback = txtFeedback;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach set to false lets the parent supply layout
        // params while the code below decides on adding; attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.bottomsheet_dialog_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetDialogFeedbackBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        // id always holds the id looked up last, so after a break it names the first missing view;
        // btnFeedback is checked before txtFeedback.
        missingId: {
            id = R.id.btnFeedback;
            AppCompatTextView btnFeedback = ViewBindings.findChildViewById(rootView, id);
            if (btnFeedback == null) {
                break missingId;
            }

            id = R.id.txtFeedback;
            AppCompatEditText txtFeedback = ViewBindings.findChildViewById(rootView, id);
            if (txtFeedback == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayoutCompat; any other root type
            // throws ClassCastException here.
            return new BottomsheetDialogFeedbackBinding((LinearLayoutCompat) rootView,
                    btnFeedback, txtFeedback);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
