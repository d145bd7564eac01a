/*
 * Concrete binding for fragment_recovery that finds its views and records whether a rebind is
 * pending. mapBindings walks the root into a 7-slot array. Slot 0 is the root ScrollView and slots
 * 1 to 6 are the ids in sViewsWithIds. The private constructor casts the slots and passes them up.
 * No variables or expressions are bound, so executeBindings only resets the dirty flag.
 */
package ir.dradero.auth_feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.dradero.auth_feature.R;

public class FragmentRecoveryBindingImpl extends FragmentRecoveryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbers are slots in the bindings array, in layout order; slot 0 is the root, giving 7
        // slots.
        sViewsWithIds.put(R.id.txt_phone_hint, 1);
        sViewsWithIds.put(R.id.edt_phone, 2);
        sViewsWithIds.put(R.id.edt_password, 3);
        sViewsWithIds.put(R.id.edt_password_confirm, 4);
        sViewsWithIds.put(R.id.btn_toggle_password, 5);
        sViewsWithIds.put(R.id.btn_recovery_next, 6);
    }

    @NonNull
    private final android.widget.ScrollView boundView0;

    public FragmentRecoveryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentRecoveryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's alphabetical order: btn_recovery_next, slot 6, comes
        // first, and txt_phone_hint, slot 1, comes last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]);
        this.boundView0 = (android.widget.ScrollView) bindings[0];
        // Removes the layout tag once it has been matched; setRootTag stores this binding on the
        // root instead.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The one dirty bit 0x1 means "rebind all"; requestRebind schedules executeBindings to
            // clear it.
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
     * All ones from the initializer, 0x1 after the constructor's invalidateAll, and 0 after
     * executeBindings; nonzero means hasPendingBindings is true.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
