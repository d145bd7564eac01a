/*
 * Builds the concrete activity_main binding. mapBindings walks the inflated tree once and places
 * 23 views into an array at the indexes registered in sViewsWithIds, and the constructor casts
 * each slot into the matching parent field. No variables or observed fields exist, so the
 * dirty-flag methods only track whether the initial pass has run.
 */
package ir.dradero.movieapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.dradero.movieapp.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is reserved for the root LinearLayout, so the registered ids use 1 to 22. Adding
        // a view means giving it a fresh index here, raising the array size, and adding a matching
        // cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.btn_profile, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.btn_search, 4);
        sViewsWithIds.put(R.id.tv_navigation, 5);
        sViewsWithIds.put(R.id.tv_search, 6);
        sViewsWithIds.put(R.id.tv_home, 7);
        sViewsWithIds.put(R.id.tv_category, 8);
        sViewsWithIds.put(R.id.tv_bookmark, 9);
        sViewsWithIds.put(R.id.tv_account, 10);
        sViewsWithIds.put(R.id.navigation, 11);
        sViewsWithIds.put(R.id.search_layout, 12);
        sViewsWithIds.put(R.id.search_action_bar, 13);
        sViewsWithIds.put(R.id.btn_back_from_search, 14);
        sViewsWithIds.put(R.id.edt_search_movie, 15);
        sViewsWithIds.put(R.id.btn_filter_search, 16);
        sViewsWithIds.put(R.id.search_progress, 17);
        sViewsWithIds.put(R.id.search_status_panel, 18);
        sViewsWithIds.put(R.id.search_status_text, 19);
        sViewsWithIds.put(R.id.search_retry, 20);
        sViewsWithIds.put(R.id.recycler_search_movie, 21);
        sViewsWithIds.put(R.id.bottom_bar, 22);
    }

    @NonNull
    private final android.widget.LinearLayout boundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 covers index 0 plus the 22 registered ids; the largest index, 22, must be below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the index table. For example, bottomBar reads bindings[22] because
        // R.id.bottom_bar was put at 22, and txtTitle reads bindings[3].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[22]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[15]
            , (androidx.fragment.app.FragmentContainerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.Button) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]);
        // The root has no registered id and is always found at slot 0.
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        // Stores this binding on the root view after its layout tag is cleared, so a later bind on
        // the same view finds this instance.
        setRootTag(root);
        // Sets the single dirty bit and requests the first pass, so hasPendingBindings is true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is shared with hasPendingBindings and executeBindings, all under the same
        // monitor.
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

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
