/*
 * Turns an inflated recycler_movie tree into a RecyclerMovieBinding and keeps a single dirty flag
 * for the rebind cycle. mapBindings fills a ten-slot array using the id table below, and the
 * private constructor casts each slot into the parent's fields. invalidateAll then schedules a
 * rebind, and executeBindings merely resets the flag because no variables feed the layout.
 */
package ir.dradero.common_resource.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.dradero.common_resource.R;

public class RecyclerMovieBindingImpl extends RecyclerMovieBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow layout order, not field order: the ImageView is slot 1 and the
        // shimmer views are 7 to 9, which is why the constructor below reads bindings[1], then
        // bindings[8], then bindings[7], and so on.
        sViewsWithIds.put(R.id.img_movie_poster, 1);
        sViewsWithIds.put(R.id.txt_point, 2);
        sViewsWithIds.put(R.id.txt_tag, 3);
        sViewsWithIds.put(R.id.txt_doble, 4);
        sViewsWithIds.put(R.id.txt_movie_title_persian, 5);
        sViewsWithIds.put(R.id.txt_movie_title_normal, 6);
        sViewsWithIds.put(R.id.shimmer, 7);
        sViewsWithIds.put(R.id.img_shimmer_card_normal, 8);
        sViewsWithIds.put(R.id.txt_shimmer_normal, 9);
    }

    @NonNull
    private final android.widget.FrameLayout boundView0;

    public RecyclerMovieBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private RecyclerMovieBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the parent's alphabetical parameter order; for example, txtDoble,
        // the fourth parameter, comes from slot 4, while txtMovieTitleNormal, the fifth, comes
        // from slot 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[8]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[3]);
        // The root FrameLayout is slot 0; its layout tag is cleared once mapping is done, before
        // this binding is attached to the root.
        this.boundView0 = (android.widget.FrameLayout) bindings[0];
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

    private long mDirtyFlags = 0xffffffffffffffffL;
}
