/*
 * Wraps the inflated activity_main layout in one object with direct, typed references to its
 * required children: a bottom tab bar, a divider, a fragment container and an ad view. A caller
 * gets an instance from inflate, which builds the view tree and passes its root to bind, or by
 * calling bind on a view it already has. bind looks up each child by id in a fixed order and
 * either returns a complete instance or throws, so every public field is non-null once an instance
 * exists.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.imagetotext.R;
import vn.kr.imagetotext.ad.MyAdView;
import vn.kr.imagetotext.ui.base.bottom_view.BottomTabNavigationView;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomTabNavigationView bottomBar;
    @NonNull
    public final View dividerBottomBar;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final MyAdView myAdView;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull BottomTabNavigationView bottomBar, @NonNull View dividerBottomBar,
            @NonNull FrameLayout fragmentContainer, @NonNull MyAdView myAdView) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.dividerBottomBar = dividerBottomBar;
        this.fragmentContainer = fragmentContainer;
        this.myAdView = myAdView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params that suit it, but attaching is left
        // false and done by hand below only when asked; a true flag with a null parent makes
        // addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block with id still holding the view that was
        // not found, skipping the return and reaching the throw; for example, a layout without
        // dividerBottomBar leaves id at R.id.dividerBottomBar.
        missingId: {
            id = R.id.bottomBar;
            BottomTabNavigationView bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.dividerBottomBar;
            View dividerBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottomBar == null) {
                break missingId;
            }

            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.myAdView;
            MyAdView myAdView = ViewBindings.findChildViewById(rootView, id);
            if (myAdView == null) {
                break missingId;
            }

            return new ActivityMainBinding((ConstraintLayout) rootView, bottomBar,
                    dividerBottomBar, fragmentContainer, myAdView);
        }
        // getResourceName returns the id's full package:id/name form, so the message names exactly
        // which child was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
