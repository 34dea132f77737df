/*
 * Binds the activity_premium layout, rooted in a ConstraintLayout, to typed fields for a purchase
 * screen: back and close images, purchase and restore controls, price texts, a title, a loading
 * bar and a Lottie animation, along with their containers. inflate builds the tree and hands its
 * root to bind. bind resolves all eleven children by id in declaration order and builds the
 * instance only when every one is present; otherwise it throws, naming the first missing id. No
 * toolbar is nested here, so every field is a plain view found directly under the root.
 */
package vn.kr.imagetotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import vn.kr.imagetotext.R;

public final class ActivityPremiumBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Back and close are both image views; each is found and checked separately, so a layout
     * missing either one fails binding.
     */
    @NonNull
    public final AppCompatImageView btnBack;
    @NonNull
    public final AppCompatImageView btnClose;
    /**
     * A button, unlike btnRestorePurchase, which is typed as a text view.
     */
    @NonNull
    public final AppCompatButton btnPurchaseSellOff;
    @NonNull
    public final AppCompatTextView btnRestorePurchase;
    @NonNull
    public final LinearLayoutCompat llBottom;
    /**
     * Typed as ConstraintLayout, so the view under this id must be a ConstraintLayout subclass or
     * binding throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout llToolBar;
    /**
     * A Lottie view; its animation is driven by whoever holds the binding, not here.
     */
    @NonNull
    public final LottieAnimationView lottiePlayIndicator;
    @NonNull
    public final ProgressBar prgLoading;
    @NonNull
    public final AppCompatTextView title;
    /**
     * Original and sale prices are separate text views, so each is set on its own.
     */
    @NonNull
    public final AppCompatTextView txtPriceOriginal;
    @NonNull
    public final AppCompatTextView txtPriceSale;

    /**
     * Private: instances come only from bind, which has already checked every argument for null.
     */
    private ActivityPremiumBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnClose,
            @NonNull AppCompatButton btnPurchaseSellOff,
            @NonNull AppCompatTextView btnRestorePurchase,
            @NonNull LinearLayoutCompat llBottom, @NonNull ConstraintLayout llToolBar,
            @NonNull LottieAnimationView lottiePlayIndicator, @NonNull ProgressBar prgLoading,
            @NonNull AppCompatTextView title, @NonNull AppCompatTextView txtPriceOriginal,
            @NonNull AppCompatTextView txtPriceSale) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.btnPurchaseSellOff = btnPurchaseSellOff;
        this.btnRestorePurchase = btnRestorePurchase;
        this.llBottom = llBottom;
        this.llToolBar = llToolBar;
        this.lottiePlayIndicator = lottiePlayIndicator;
        this.prgLoading = prgLoading;
        this.title = title;
        this.txtPriceOriginal = txtPriceOriginal;
        this.txtPriceSale = txtPriceSale;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent without attaching; attachToParent true with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_premium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPremiumBinding bind(@NonNull View rootView) {
        int id;
        // Eleven lookups run in order and each miss breaks out with id left at that child; for
        // example, if prgLoading is absent, the seven views found before it are dropped and the
        // message names prgLoading.
        missingId: {
            id = R.id.btnBack;
            AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnClose;
            AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnPurchaseSellOff;
            AppCompatButton btnPurchaseSellOff = ViewBindings.findChildViewById(rootView, id);
            if (btnPurchaseSellOff == null) {
                break missingId;
            }

            id = R.id.btnRestorePurchase;
            AppCompatTextView btnRestorePurchase = ViewBindings.findChildViewById(rootView, id);
            if (btnRestorePurchase == null) {
                break missingId;
            }

            id = R.id.llBottom;
            LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.llToolBar;
            // findChildViewById returns a generic type, so the ConstraintLayout cast happens at
            // this assignment and a view of another type under this id throws ClassCastException.
            ConstraintLayout llToolBar = ViewBindings.findChildViewById(rootView, id);
            if (llToolBar == null) {
                break missingId;
            }

            id = R.id.lottiePlayIndicator;
            LottieAnimationView lottiePlayIndicator = ViewBindings.findChildViewById(rootView, id);
            if (lottiePlayIndicator == null) {
                break missingId;
            }

            id = R.id.prgLoading;
            ProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
            if (prgLoading == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.txtPriceOriginal;
            AppCompatTextView txtPriceOriginal = ViewBindings.findChildViewById(rootView, id);
            if (txtPriceOriginal == null) {
                break missingId;
            }

            id = R.id.txtPriceSale;
            AppCompatTextView txtPriceSale = ViewBindings.findChildViewById(rootView, id);
            if (txtPriceSale == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException after all
            // eleven lookups have already succeeded.
            return new ActivityPremiumBinding((ConstraintLayout) rootView, btnBack, btnClose,
                    btnPurchaseSellOff, btnRestorePurchase, llBottom, llToolBar,
                    lottiePlayIndicator, prgLoading, title, txtPriceOriginal, txtPriceSale);
        }
        // getResourceName gives the missing id's full package:id/name, which is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
