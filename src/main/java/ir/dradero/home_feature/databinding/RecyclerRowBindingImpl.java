/*
 * Binds a row layout whose fourteen id-bearing views, listed in sViewsWithIds, land in slots 1 to
 * 14 of an array with the root in slot 0, and hands them to RecyclerRowBinding. The public
 * constructor builds that array, and the private one casts each slot and passes it up, then stores
 * this binding on the root and calls invalidateAll. Nothing is bound to variables or observable
 * fields, so a rebind only clears mDirtyFlags, and hasPendingBindings stays true until
 * executeBindings runs.
 */
package ir.dradero.home_feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.dradero.home_feature.R;

public class RecyclerRowBindingImpl extends RecyclerRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings. The private constructor
        // indexes those slot numbers directly, so a new view here needs a larger count and a
        // matching cast in the super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_normal_movies, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.btn_see_all, 3);
        sViewsWithIds.put(R.id.recycler_movie, 4);
        sViewsWithIds.put(R.id.layout_vip, 5);
        sViewsWithIds.put(R.id.constraintLayout, 6);
        sViewsWithIds.put(R.id.img_large_poster, 7);
        sViewsWithIds.put(R.id.card_poster, 8);
        sViewsWithIds.put(R.id.img_poster, 9);
        sViewsWithIds.put(R.id.txt_point, 10);
        sViewsWithIds.put(R.id.txt_title_vip, 11);
        sViewsWithIds.put(R.id.txt_title_persian, 12);
        sViewsWithIds.put(R.id.txt_tag, 13);
        sViewsWithIds.put(R.id.txt_doble, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public RecyclerRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 15 covers the root in slot 0 plus slots 1 to 14 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RecyclerRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views reach the superclass in its parameter order, not slot order: R.id.btn_see_all in
        // slot 3 goes first, cast to LinearLayout, and R.id.card_poster in slot 8 goes second.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's plain tag held the layout marker read during mapping; it is cleared, and
        // setRootTag records this binding on the root instead.
        this.boundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
