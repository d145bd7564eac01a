package ir.belbetro.subscription_feature.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import ir.belbetro.subscription_feature.R;

/**
 * Concrete binding with no variables: it only gathers the views, so executeBindings has nothing to
 * write.
 */
public class ActivityPaymentBindingImpl extends ActivityPaymentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        // Maps each view id to its slot in the array filled by mapBindings; slot 0 is kept for the
        // root, so these run from 1 to 33.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.status_bar, 2);
        sViewsWithIds.put(R.id.action_bar_content, 3);
        sViewsWithIds.put(R.id.ic_back, 4);
        sViewsWithIds.put(R.id.lottie_anim, 5);
        sViewsWithIds.put(R.id.shimmer_checkout_level2, 6);
        sViewsWithIds.put(R.id.payment_plan_1, 7);
        sViewsWithIds.put(R.id.ic_vip, 8);
        sViewsWithIds.put(R.id.txt_checkout_level2_name, 9);
        sViewsWithIds.put(R.id.card_checkout_level2_name, 10);
        sViewsWithIds.put(R.id.txt_checkout_level2_price, 11);
        sViewsWithIds.put(R.id.card_checkout_level2_price, 12);
        sViewsWithIds.put(R.id.ic_check_1, 13);
        sViewsWithIds.put(R.id.shimmer_checkout_level3, 14);
        sViewsWithIds.put(R.id.payment_plan_2, 15);
        sViewsWithIds.put(R.id.ic_vip2, 16);
        sViewsWithIds.put(R.id.txt_checkout_level3_name, 17);
        sViewsWithIds.put(R.id.card_checkout_level3_name, 18);
        sViewsWithIds.put(R.id.txt_checkout_level3_price, 19);
        sViewsWithIds.put(R.id.card_checkout_level3_price, 20);
        sViewsWithIds.put(R.id.ic_check_2, 21);
        sViewsWithIds.put(R.id.shimmer_checkout_level4, 22);
        sViewsWithIds.put(R.id.payment_plan_4, 23);
        sViewsWithIds.put(R.id.ic_vip3, 24);
        sViewsWithIds.put(R.id.txt_checkout_level4_name, 25);
        sViewsWithIds.put(R.id.card_checkout_level4_name, 26);
        sViewsWithIds.put(R.id.txt_checkout_level4_price, 27);
        sViewsWithIds.put(R.id.card_checkout_level4_price, 28);
        sViewsWithIds.put(R.id.ic_check_3, 29);
        sViewsWithIds.put(R.id.layout_discount, 30);
        sViewsWithIds.put(R.id.btn_apply_discount_code, 31);
        sViewsWithIds.put(R.id.edt_discount_code, 32);
        sViewsWithIds.put(R.id.btn_pay, 33);
    }

    public ActivityPaymentBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 34 = one root slot plus the 33 id'd views; a smaller count would leave slots out of
        // range for the indices above.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 34, sIncludes, sViewsWithIds));
    }

    private ActivityPaymentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (CardView) objArr[1], (ConstraintLayout) objArr[3], (Button) objArr[31], (Button) objArr[33], (CardView) objArr[10], (CardView) objArr[12], (CardView) objArr[18], (CardView) objArr[20], (CardView) objArr[26], (CardView) objArr[28], (EditText) objArr[32], (ImageView) objArr[4], (ImageView) objArr[13], (ImageView) objArr[21], (ImageView) objArr[29], (ImageView) objArr[8], (ImageView) objArr[16], (ImageView) objArr[24], (ConstraintLayout) objArr[30], (LottieAnimationView) objArr[5], (ConstraintLayout) objArr[7], (ConstraintLayout) objArr[15], (ConstraintLayout) objArr[23], (ShimmerFrameLayout) objArr[6], (ShimmerFrameLayout) objArr[14], (ShimmerFrameLayout) objArr[22], (ConstraintLayout) objArr[2], (TextView) objArr[9], (TextView) objArr[11], (TextView) objArr[17], (TextView) objArr[19], (TextView) objArr[25], (TextView) objArr[27]);
        // All bits set means every binding is pending until invalidateAll narrows it to bit 1.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        // Clears the layout tag on the root so that later tag lookups stop treating it as unbound.
        constraintLayout.setTag(null);
        // Stores this binding on the root view, where bind() and getBinding() find it again.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; having no variables means no other bits exist.
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings for the next frame, not at once.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Under the same lock as the writers, so a rebind racing from another thread is seen.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // There are no variables, yet true is returned for every id, so a wrong id gives no sign
        // of failure.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are bound, so a change never asks for a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flags, since there are no expressions to evaluate.
            this.mDirtyFlags = 0L;
        }
    }
}
