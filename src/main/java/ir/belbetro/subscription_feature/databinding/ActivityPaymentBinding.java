/*
 * Abstract binding for the activity_payment layout that exposes each id-bearing view as a public
 * final field, set once in the constructor. The static inflate and bind overloads are the entry
 * points. The ones without a component argument pass DataBindingUtil.getDefaultComponent() on to
 * the deprecated overloads. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_payment and cast the result. The cast holds because this module's
 * DataBinderMapperImpl returns an ActivityPaymentBindingImpl for that layout when the root tag
 * matches.
 */
package ir.belbetro.subscription_feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import ir.belbetro.subscription_feature.R;

public abstract class ActivityPaymentBinding extends ViewDataBinding {
    public final CardView actionBar;
    public final ConstraintLayout actionBarContent;
    public final Button btnApplyDiscountCode;
    public final Button btnPay;
    public final CardView cardCheckoutLevel2Name;
    public final CardView cardCheckoutLevel2Price;
    public final CardView cardCheckoutLevel3Name;
    public final CardView cardCheckoutLevel3Price;
    public final CardView cardCheckoutLevel4Name;
    public final CardView cardCheckoutLevel4Price;
    public final EditText edtDiscountCode;
    public final ImageView icBack;
    /**
     * icCheck1, icCheck2 and icCheck3 close the level2, level3 and level4 blocks respectively, by
     * their view order in the layout.
     */
    public final ImageView icCheck1;
    public final ImageView icCheck2;
    public final ImageView icCheck3;
    /**
     * icVip, icVip2 and icVip3 each sit at the head of one plan block, in the same
     * level2-to-level4 order.
     */
    public final ImageView icVip;
    public final ImageView icVip2;
    public final ImageView icVip3;
    public final ConstraintLayout layoutDiscount;
    public final LottieAnimationView lottieAnim;
    /**
     * paymentPlan1, paymentPlan2 and paymentPlan4 pair in view order with the level2, level3 and
     * level4 views; there is no paymentPlan3.
     */
    public final ConstraintLayout paymentPlan1;
    public final ConstraintLayout paymentPlan2;
    public final ConstraintLayout paymentPlan4;
    /**
     * One shimmer container per level, each directly before its plan layout in view order.
     */
    public final ShimmerFrameLayout shimmerCheckoutLevel2;
    public final ShimmerFrameLayout shimmerCheckoutLevel3;
    public final ShimmerFrameLayout shimmerCheckoutLevel4;
    public final ConstraintLayout statusBar;
    public final TextView txtCheckoutLevel2Name;
    public final TextView txtCheckoutLevel2Price;
    public final TextView txtCheckoutLevel3Name;
    public final TextView txtCheckoutLevel3Price;
    public final TextView txtCheckoutLevel4Name;
    public final TextView txtCheckoutLevel4Price;

    /**
     * Parameters follow the fields' alphabetical order, not the layout order. Many share a type,
     * so a swapped argument would compile and silently wire the wrong view. _localFieldCount is
     * the number of observed fields; the concrete class passes 0.
     */
    protected ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView actionBar, ConstraintLayout actionBarContent, Button btnApplyDiscountCode, Button btnPay, CardView cardCheckoutLevel2Name, CardView cardCheckoutLevel2Price, CardView cardCheckoutLevel3Name, CardView cardCheckoutLevel3Price, CardView cardCheckoutLevel4Name, CardView cardCheckoutLevel4Price, EditText edtDiscountCode, ImageView icBack, ImageView icCheck1, ImageView icCheck2, ImageView icCheck3, ImageView icVip, ImageView icVip2, ImageView icVip3, ConstraintLayout layoutDiscount, LottieAnimationView lottieAnim, ConstraintLayout paymentPlan1, ConstraintLayout paymentPlan2, ConstraintLayout paymentPlan4, ShimmerFrameLayout shimmerCheckoutLevel2, ShimmerFrameLayout shimmerCheckoutLevel3, ShimmerFrameLayout shimmerCheckoutLevel4, ConstraintLayout statusBar, TextView txtCheckoutLevel2Name, TextView txtCheckoutLevel2Price, TextView txtCheckoutLevel3Name, TextView txtCheckoutLevel3Price, TextView txtCheckoutLevel4Name, TextView txtCheckoutLevel4Price) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.actionBarContent = actionBarContent;
        this.btnApplyDiscountCode = btnApplyDiscountCode;
        this.btnPay = btnPay;
        this.cardCheckoutLevel2Name = cardCheckoutLevel2Name;
        this.cardCheckoutLevel2Price = cardCheckoutLevel2Price;
        this.cardCheckoutLevel3Name = cardCheckoutLevel3Name;
        this.cardCheckoutLevel3Price = cardCheckoutLevel3Price;
        this.cardCheckoutLevel4Name = cardCheckoutLevel4Name;
        this.cardCheckoutLevel4Price = cardCheckoutLevel4Price;
        this.edtDiscountCode = edtDiscountCode;
        this.icBack = icBack;
        this.icCheck1 = icCheck1;
        this.icCheck2 = icCheck2;
        this.icCheck3 = icCheck3;
        this.icVip = icVip;
        this.icVip2 = icVip2;
        this.icVip3 = icVip3;
        this.layoutDiscount = layoutDiscount;
        this.lottieAnim = lottieAnim;
        this.paymentPlan1 = paymentPlan1;
        this.paymentPlan2 = paymentPlan2;
        this.paymentPlan4 = paymentPlan4;
        this.shimmerCheckoutLevel2 = shimmerCheckoutLevel2;
        this.shimmerCheckoutLevel3 = shimmerCheckoutLevel3;
        this.shimmerCheckoutLevel4 = shimmerCheckoutLevel4;
        this.statusBar = statusBar;
        this.txtCheckoutLevel2Name = txtCheckoutLevel2Name;
        this.txtCheckoutLevel2Price = txtCheckoutLevel2Price;
        this.txtCheckoutLevel3Name = txtCheckoutLevel3Name;
        this.txtCheckoutLevel3Price = txtCheckoutLevel3Price;
        this.txtCheckoutLevel4Name = txtCheckoutLevel4Name;
        this.txtCheckoutLevel4Price = txtCheckoutLevel4Price;
    }

    /**
     * Uses the process-wide default DataBindingComponent. When attachToRoot is true the layout is
     * attached to root, and root must then be non-null.
     */
    public static ActivityPaymentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPaymentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The inflated root is placed under root only when attachToRoot is true; the returned
        // binding is the same either way.
        return (ActivityPaymentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment, root, attachToRoot, component);
    }

    /**
     * With no parent and attachToRoot false, the root element's layout params have no parent to be
     * generated from.
     */
    public static ActivityPaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPaymentBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityPaymentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_payment carrying its layout tag, otherwise
     * the mapper throws.
     */
    public static ActivityPaymentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPaymentBinding bind(View view, Object component) {
        // Calls ViewDataBinding's static bind, which looks the binding class up by layout id.
        return (ActivityPaymentBinding) bind(component, view, R.layout.activity_payment);
    }
}
