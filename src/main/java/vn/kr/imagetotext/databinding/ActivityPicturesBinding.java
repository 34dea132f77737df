/*
 * Binds the activity_pictures layout, rooted in a ConstraintLayout, to an ad view, a RecyclerView
 * and a nested toolbar binding. inflate builds the tree and passes its root to bind. bind finds
 * each child by id in order and either returns a complete instance or throws, naming the first id
 * it could not find.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;
import vn.kr.imagetotext.ad.MyAdView;

public final class ActivityPicturesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MyAdView myAdView;
    @NonNull
    public final RecyclerView rcvPictures;
    /**
     * Uses LayoutToolbarBinding, a different nested type from the done and share toolbars in the
     * other bindings, so its fields differ.
     */
    @NonNull
    public final LayoutToolbarBinding toolbar;

    private ActivityPicturesBinding(@NonNull ConstraintLayout rootView, @NonNull MyAdView myAdView,
            @NonNull RecyclerView rcvPictures, @NonNull LayoutToolbarBinding toolbar) {
        this.rootView = rootView;
        this.myAdView = myAdView;
        this.rcvPictures = rcvPictures;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPicturesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPicturesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; attaching is manual and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_pictures, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPicturesBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order and stop at the first miss, so if both myAdView and rcvPictures are
        // absent only myAdView is reported.
        missingId: {
            id = R.id.myAdView;
            MyAdView myAdView = ViewBindings.findChildViewById(rootView, id);
            if (myAdView == null) {
                break missingId;
            }

            id = R.id.rcvPictures;
            RecyclerView rcvPictures = ViewBindings.findChildViewById(rootView, id);
            if (rcvPictures == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityPicturesBinding((ConstraintLayout) rootView, myAdView, rcvPictures,
                    binding_toolbar);
        }
        // The message ends with the missing id's package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
