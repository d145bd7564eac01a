/*
 * Concrete binding for fragment_sign_in that finds its views and tracks whether a rebind is
 * pending. mapBindings walks the root into a 9-slot array. Slot 0 is the root ScrollView and slots
 * 1 to 8 are the eight ids in sViewsWithIds. The private constructor casts each slot and passes
 * them to the parent. The layout has no variables or expressions, so executeBindings does nothing
 * but reset the dirty flag.
 */
package ir.dradero.auth_feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.dradero.auth_feature.R;

public class FragmentSignInBindingImpl extends FragmentSignInBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbers are slots in layout order; slot 0 is the root, so eight ids need 9 slots.
        sViewsWithIds.put(R.id.edt_phone, 1);
        sViewsWithIds.put(R.id.edt_password, 2);
        sViewsWithIds.put(R.id.btn_show_password, 3);
        sViewsWithIds.put(R.id.txt_login_error, 4);
        sViewsWithIds.put(R.id.login_progress, 5);
        sViewsWithIds.put(R.id.btn_sign_in, 6);
        sViewsWithIds.put(R.id.btn_recovery_password, 7);
        sViewsWithIds.put(R.id.btn_go_sign_up, 8);
    }

    @NonNull
    private final android.widget.ScrollView boundView0;

    public FragmentSignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentSignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordered to the parent's alphabetical parameters: btn_go_sign_up, slot 8, first;
        // txt_login_error, slot 4, last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[4]);
        this.boundView0 = (android.widget.ScrollView) bindings[0];
        // Drops the layout tag after the mapper matched it; setRootTag then ties this binding to
        // the root view.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the single "rebind everything" bit; requestRebind later runs executeBindings,
            // which clears it.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones from the initializer, 0x1 after invalidateAll in the constructor, and 0 after
     * executeBindings; any nonzero value reports pending bindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
