/*
 * Binds the profile screen's layout, which has no data expressions. A static table gives each of
 * twenty-two view ids a slot, and mapBindings fills a 23-slot array from the inflated tree. The
 * constructor then hands those views to the superclass fields, with slot 0 holding the root
 * ScrollView. There are no layout variables or observed fields, so a rebind only clears the dirty
 * flags, and hasPendingBindings reports true from construction until executeBindings has run once.
 */
package ir.dradero.profile_feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.dradero.profile_feature.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's number is its slot in the array that mapBindings returns, and the constructor
        // reads the views back by these numbers, so an id moved here must be moved in the casts
        // too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guest_card, 1);
        sViewsWithIds.put(R.id.btn_auth, 2);
        sViewsWithIds.put(R.id.btn_create_account, 3);
        sViewsWithIds.put(R.id.layout_logged_in, 4);
        sViewsWithIds.put(R.id.txt_user_name, 5);
        sViewsWithIds.put(R.id.txt_user_phone, 6);
        sViewsWithIds.put(R.id.membership_card, 7);
        sViewsWithIds.put(R.id.txt_membership_hint, 8);
        sViewsWithIds.put(R.id.subscription_layout, 9);
        sViewsWithIds.put(R.id.progress_subscription, 10);
        sViewsWithIds.put(R.id.txt_subscription_status, 11);
        sViewsWithIds.put(R.id.txt_subscription_remaining, 12);
        sViewsWithIds.put(R.id.btn_refresh_subscription, 13);
        sViewsWithIds.put(R.id.btn_buy_subscriptions, 14);
        sViewsWithIds.put(R.id.theme_switch, 15);
        sViewsWithIds.put(R.id.btn_personalize, 16);
        sViewsWithIds.put(R.id.btn_downloads, 17);
        sViewsWithIds.put(R.id.btn_support, 18);
        sViewsWithIds.put(R.id.need_login_settings, 19);
        sViewsWithIds.put(R.id.layout_change_phone, 20);
        sViewsWithIds.put(R.id.layout_change_password, 21);
        sViewsWithIds.put(R.id.layout_logout, 22);
    }

    @NonNull
    private final android.widget.ScrollView boundView0;

    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 slots are the root at 0 plus the 22 ids in the table; sIncludes is null because
        // no other binding is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, matching onFieldChange, which never reports
        // a change. The casts follow the superclass parameter order, not slot order: btn_auth sits
        // in slot 2 and is passed first, and btn_buy_subscriptions in slot 14 is passed second.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[19]
            , (ir.dradero.profile_feature.ui.views.SubscriptionProgressView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]);
        this.boundView0 = (android.widget.ScrollView) bindings[0];
        // The root keeps no binding tag of its own; setRootTag then marks root as belonging to
        // this binding.
        this.boundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit so that executeBindings runs on the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, since the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so running the bindings only clears the flags, after
            // which hasPendingBindings answers false.
            mDirtyFlags = 0;
        }
    }

    /**
     * This initializer runs after the superclass constructor returns and before the constructor
     * body, so the invalidateAll call there replaces the all-ones value with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
