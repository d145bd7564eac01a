/*
 * Concrete binding for activity_payment. The static table sViewsWithIds gives each view id an
 * index from 1 to 33, with index 0 reserved for the root. The public constructor walks the view
 * tree once through mapBindings to fill a 34-slot array. The private constructor then casts each
 * slot into the superclass fields. The layout has no variables or observed fields, so the
 * remaining methods only keep mDirtyFlags: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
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

public class ActivityPaymentBindingImpl extends ActivityPaymentBinding {
    /**
     * No included layouts are mapped, so mapBindings fills slots from ids alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 0 is ever set by this class; guarded by synchronized (this) in every access.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        // Each index here must match the cast at the same index in the private constructor; the
        // highest index, 33, fits the 34 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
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

    public ActivityPaymentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 34 slots: the root at 0 plus the 33 indexed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private ActivityPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot whose view type differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0, (CardView) bindings[1], (ConstraintLayout) bindings[3], (Button) bindings[31], (Button) bindings[33], (CardView) bindings[10], (CardView) bindings[12], (CardView) bindings[18], (CardView) bindings[20], (CardView) bindings[26], (CardView) bindings[28], (EditText) bindings[32], (ImageView) bindings[4], (ImageView) bindings[13], (ImageView) bindings[21], (ImageView) bindings[29], (ImageView) bindings[8], (ImageView) bindings[16], (ImageView) bindings[24], (ConstraintLayout) bindings[30], (LottieAnimationView) bindings[5], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[15], (ConstraintLayout) bindings[23], (ShimmerFrameLayout) bindings[6], (ShimmerFrameLayout) bindings[14], (ShimmerFrameLayout) bindings[22], (ConstraintLayout) bindings[2], (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[17], (TextView) bindings[19], (TextView) bindings[25], (TextView) bindings[27]);
        // All bits are set first, then invalidateAll narrows this to 1 and schedules the first
        // rebind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's layout tag is cleared, then setRootTag tags the root so it can be mapped back
        // to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as accepted, yet nothing is stored, since the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags makes hasPendingBindings false until the next invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }
}
