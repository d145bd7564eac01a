/*
 * Concrete binding for fragment_home. Its static table maps eleven view ids to slots 1 to 11, and
 * the library's mapBindings scans the inflated tree into a 12-slot array with the root FrameLayout
 * in slot 0. The constructor then hands those slots to FragmentHomeBinding. The layout binds no
 * variables, so the dirty-flag methods track a single "rebind everything" bit that invalidateAll
 * sets and executeBindings clears without touching any view.
 */
package ir.dradero.home_feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.dradero.home_feature.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the bindings[] indices read in the private constructor; for
        // example R.id.btn_crisp goes to slot 11, which the constructor casts to ImageView for
        // btnCrisp.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.hero_image, 2);
        sViewsWithIds.put(R.id.slider_shimmer, 3);
        sViewsWithIds.put(R.id.hero_previous, 4);
        sViewsWithIds.put(R.id.hero_open, 5);
        sViewsWithIds.put(R.id.hero_title, 6);
        sViewsWithIds.put(R.id.hero_meta, 7);
        sViewsWithIds.put(R.id.hero_next, 8);
        sViewsWithIds.put(R.id.recycler_rows, 9);
        sViewsWithIds.put(R.id.loading_progress, 10);
        sViewsWithIds.put(R.id.btn_crisp, 11);
    }

    @NonNull
    private final android.widget.FrameLayout boundView0;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root at slot 0 plus the eleven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]);
        this.boundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it, so a later
        // bind(view) finds this binding.
        this.boundView0.setTag(null);
        setRootTag(root);
        // Leaves exactly one dirty bit set and requests a rebind, so hasPendingBindings reports
        // true until the first executeBindings.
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
        // With no variables declared, any id is accepted and ignored, and the call always reports
        // true.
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

    private long mDirtyFlags = 0xffffffffffffffffL;
}
