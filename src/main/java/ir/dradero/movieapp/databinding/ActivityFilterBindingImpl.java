/*
 * Builds the concrete activity_filter binding. One pass over the inflated tree collects 34 views
 * into an array, indexed by the slots registered in sViewsWithIds. Each slot is then cast to its
 * field type for the parent constructor. The layout binds no variables and observes no fields.
 * mDirtyFlags therefore only records whether the first binding pass is still pending, and
 * executeBindings clears it without touching any view.
 */
package ir.dradero.movieapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.dradero.movieapp.R;

public class ActivityFilterBindingImpl extends ActivityFilterBinding {

    /**
     * Null because the layout includes no other binding layouts that would need their own slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view resource id to its index in the bindings array. Index 0 is left for the
        // root LinearLayout, so ids start at 1 and run to 33. A new view with an id needs its own
        // unused index here and a matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.layout_type_all, 2);
        sViewsWithIds.put(R.id.img_check_all, 3);
        sViewsWithIds.put(R.id.txt_type_all, 4);
        sViewsWithIds.put(R.id.layout_type_movie, 5);
        sViewsWithIds.put(R.id.img_check_movie, 6);
        sViewsWithIds.put(R.id.txt_type_movie, 7);
        sViewsWithIds.put(R.id.layout_type_serial, 8);
        sViewsWithIds.put(R.id.img_type_serial, 9);
        sViewsWithIds.put(R.id.txt_type_serial, 10);
        sViewsWithIds.put(R.id.layout_genre, 11);
        sViewsWithIds.put(R.id.ic_expand_status, 12);
        sViewsWithIds.put(R.id.txtFilterGenre, 13);
        sViewsWithIds.put(R.id.genre_expandable, 14);
        sViewsWithIds.put(R.id.recycler_genre, 15);
        sViewsWithIds.put(R.id.layout_country, 16);
        sViewsWithIds.put(R.id.ic_expand_status_country, 17);
        sViewsWithIds.put(R.id.txtFilterCountry, 18);
        sViewsWithIds.put(R.id.country_expandable, 19);
        sViewsWithIds.put(R.id.recycler_country, 20);
        sViewsWithIds.put(R.id.check_start_year, 21);
        sViewsWithIds.put(R.id.txtYearFilter, 22);
        sViewsWithIds.put(R.id.seekbarYearFilter, 23);
        sViewsWithIds.put(R.id.check_end_year, 24);
        sViewsWithIds.put(R.id.txtYearEndFilter, 25);
        sViewsWithIds.put(R.id.seekbarYearEndFilter, 26);
        sViewsWithIds.put(R.id.check_imdb, 27);
        sViewsWithIds.put(R.id.txtImdbPointFilter, 28);
        sViewsWithIds.put(R.id.seekbarImdbFilter, 29);
        sViewsWithIds.put(R.id.check_search, 30);
        sViewsWithIds.put(R.id.edt_search, 31);
        sViewsWithIds.put(R.id.check_dubbed, 32);
        sViewsWithIds.put(R.id.btn_apply_filters, 33);
    }

    @NonNull
    private final android.widget.LinearLayout boundView0;

    public ActivityFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is index 0 plus the 33 registered ids. The array length must exceed the largest
        // index, 33, or mapBindings could not store the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private ActivityFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot registered for that view. For example, btnApplyFilters takes
        // bindings[33] because R.id.btn_apply_filters was put at 33, and scrollView takes
        // bindings[1]. The 0 passed as _localFieldCount means there are no observable fields to
        // watch.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[33]
            , (android.widget.CheckBox) bindings[32]
            , (android.widget.CheckBox) bindings[24]
            , (android.widget.CheckBox) bindings[27]
            , (android.widget.CheckBox) bindings[30]
            , (android.widget.CheckBox) bindings[21]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[19]
            , (android.widget.EditText) bindings[31]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.xw.repo.BubbleSeekBar) bindings[29]
            , (com.xw.repo.BubbleSeekBar) bindings[26]
            , (com.xw.repo.BubbleSeekBar) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]);
        // Slot 0 always holds the layout's root, which has no id of its own and is reached only
        // through this field.
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that identified the root during binding. setRootTag then stores
        // this binding on the root, so a later lookup on the same view returns this instance.
        this.boundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass. Until executeBindings runs,
        // hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also read or
        // write under the same monitor.
        synchronized(this) {
            // Only bit 0 is ever used, because there are no variables that would need bits of
            // their own.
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
     * Starts with every bit set, so the binding counts as pending from the moment the field
     * initializer runs until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
