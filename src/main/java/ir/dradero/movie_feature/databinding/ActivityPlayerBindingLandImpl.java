/*
 * Concrete binding for the activity_player variant that has only seven named views. mapBindings
 * fills an 8-slot array with the root FrameLayout at slot 0. The constructor passes those slots to
 * ActivityPlayerBinding, with null for imgGrid, subtitleProgress and subtitleText, which have no
 * slot here. As in ActivityPlayerBindingImpl, invalidateAll sets the one dirty bit and
 * executeBindings clears it, and no view is changed.
 */
package ir.dradero.movie_feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.dradero.movie_feature.R;

public class ActivityPlayerBindingLandImpl extends ActivityPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // btn_subtitle is slot 3 here but 4 in ActivityPlayerBindingImpl; these indices must match
        // this constructor's reads, not the other table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player, 1);
        sViewsWithIds.put(R.id.btn_other_quality, 2);
        sViewsWithIds.put(R.id.btn_subtitle, 3);
        sViewsWithIds.put(R.id.btn_sleep_timer, 4);
        sViewsWithIds.put(R.id.player_error_panel, 5);
        sViewsWithIds.put(R.id.player_error_text, 6);
        sViewsWithIds.put(R.id.btn_retry_playback, 7);
    }

    @NonNull
    private final android.widget.FrameLayout boundView0;

    public ActivityPlayerBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root at slot 0 plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityPlayerBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three null arguments fill the @Nullable imgGrid, subtitleProgress and subtitleText
        // fields, so callers see null for them with this layout.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , null
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , null
            , null);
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
        // No variables exist, so any id is ignored and true is returned.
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
