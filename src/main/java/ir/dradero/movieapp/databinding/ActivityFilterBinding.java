/*
 * Gives typed handles to the views of the activity_filter layout: the apply button, the check
 * boxes, the type rows, the genre and country expandable lists, the seek bars and their labels,
 * and the search box. Callers never construct it. They call one of the static inflate or bind
 * factories, which pass R.layout.activity_filter to ViewDataBinding and get back the concrete
 * subclass. That subclass hands every view to the protected constructor, which stores each one in
 * a final field. The binding therefore stays tied to the single view tree it was created for.
 */
package ir.dradero.movieapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.dradero.movieapp.R;

public abstract class ActivityFilterBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnApplyFilters;
    @NonNull
    public final android.widget.CheckBox checkDubbed;
    @NonNull
    public final android.widget.CheckBox checkEndYear;
    @NonNull
    public final android.widget.CheckBox checkImdb;
    @NonNull
    public final android.widget.CheckBox checkSearch;
    @NonNull
    public final android.widget.CheckBox checkStartYear;
    @NonNull
    public final net.cachapa.expandablelayout.ExpandableLayout countryExpandable;
    @NonNull
    public final android.widget.EditText edtSearch;
    @NonNull
    public final net.cachapa.expandablelayout.ExpandableLayout genreExpandable;
    @NonNull
    public final android.widget.ImageView icExpandStatus;
    @NonNull
    public final android.widget.ImageView icExpandStatusCountry;
    @NonNull
    public final android.widget.ImageView imgCheckAll;
    @NonNull
    public final android.widget.ImageView imgCheckMovie;
    @NonNull
    public final android.widget.ImageView imgTypeSerial;
    @NonNull
    public final android.widget.LinearLayout layoutCountry;
    @NonNull
    public final android.widget.LinearLayout layoutGenre;
    @NonNull
    public final android.widget.LinearLayout layoutTypeAll;
    @NonNull
    public final android.widget.LinearLayout layoutTypeMovie;
    @NonNull
    public final android.widget.LinearLayout layoutTypeSerial;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerCountry;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerGenre;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final com.xw.repo.BubbleSeekBar seekbarImdbFilter;
    @NonNull
    public final com.xw.repo.BubbleSeekBar seekbarYearEndFilter;
    @NonNull
    public final com.xw.repo.BubbleSeekBar seekbarYearFilter;
    @NonNull
    public final android.widget.TextView txtFilterCountry;
    @NonNull
    public final android.widget.TextView txtFilterGenre;
    @NonNull
    public final android.widget.TextView txtImdbPointFilter;
    @NonNull
    public final android.widget.TextView txtTypeAll;
    @NonNull
    public final android.widget.TextView txtTypeMovie;
    @NonNull
    public final android.widget.TextView txtTypeSerial;
    @NonNull
    public final android.widget.TextView txtYearEndFilter;
    @NonNull
    public final android.widget.TextView txtYearFilter;

    /**
     * Parameters arrive in a fixed order that the subclass must follow when passing its cast
     * views. Several parameters share a type, such as the six check boxes, the two
     * ExpandableLayouts and the three BubbleSeekBars. Swapping two of them still compiles but
     * points a field at the wrong widget. _localFieldCount tells ViewDataBinding how many
     * observable fields to track.
     */
    protected ActivityFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnApplyFilters
        , android.widget.CheckBox checkDubbed
        , android.widget.CheckBox checkEndYear
        , android.widget.CheckBox checkImdb
        , android.widget.CheckBox checkSearch
        , android.widget.CheckBox checkStartYear
        , net.cachapa.expandablelayout.ExpandableLayout countryExpandable
        , android.widget.EditText edtSearch
        , net.cachapa.expandablelayout.ExpandableLayout genreExpandable
        , android.widget.ImageView icExpandStatus
        , android.widget.ImageView icExpandStatusCountry
        , android.widget.ImageView imgCheckAll
        , android.widget.ImageView imgCheckMovie
        , android.widget.ImageView imgTypeSerial
        , android.widget.LinearLayout layoutCountry
        , android.widget.LinearLayout layoutGenre
        , android.widget.LinearLayout layoutTypeAll
        , android.widget.LinearLayout layoutTypeMovie
        , android.widget.LinearLayout layoutTypeSerial
        , androidx.recyclerview.widget.RecyclerView recyclerCountry
        , androidx.recyclerview.widget.RecyclerView recyclerGenre
        , androidx.core.widget.NestedScrollView scrollView
        , com.xw.repo.BubbleSeekBar seekbarImdbFilter
        , com.xw.repo.BubbleSeekBar seekbarYearEndFilter
        , com.xw.repo.BubbleSeekBar seekbarYearFilter
        , android.widget.TextView txtFilterCountry
        , android.widget.TextView txtFilterGenre
        , android.widget.TextView txtImdbPointFilter
        , android.widget.TextView txtTypeAll
        , android.widget.TextView txtTypeMovie
        , android.widget.TextView txtTypeSerial
        , android.widget.TextView txtYearEndFilter
        , android.widget.TextView txtYearFilter) {
        // Java requires the super call first; ViewDataBinding keeps the component and root before
        // any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnApplyFilters = btnApplyFilters;
        this.checkDubbed = checkDubbed;
        this.checkEndYear = checkEndYear;
        this.checkImdb = checkImdb;
        this.checkSearch = checkSearch;
        this.checkStartYear = checkStartYear;
        this.countryExpandable = countryExpandable;
        this.edtSearch = edtSearch;
        this.genreExpandable = genreExpandable;
        this.icExpandStatus = icExpandStatus;
        this.icExpandStatusCountry = icExpandStatusCountry;
        this.imgCheckAll = imgCheckAll;
        this.imgCheckMovie = imgCheckMovie;
        this.imgTypeSerial = imgTypeSerial;
        this.layoutCountry = layoutCountry;
        this.layoutGenre = layoutGenre;
        this.layoutTypeAll = layoutTypeAll;
        this.layoutTypeMovie = layoutTypeMovie;
        this.layoutTypeSerial = layoutTypeSerial;
        this.recyclerCountry = recyclerCountry;
        this.recyclerGenre = recyclerGenre;
        this.scrollView = scrollView;
        this.seekbarImdbFilter = seekbarImdbFilter;
        this.seekbarYearEndFilter = seekbarYearEndFilter;
        this.seekbarYearFilter = seekbarYearFilter;
        this.txtFilterCountry = txtFilterCountry;
        this.txtFilterGenre = txtFilterGenre;
        this.txtImdbPointFilter = txtImdbPointFilter;
        this.txtTypeAll = txtTypeAll;
        this.txtTypeMovie = txtTypeMovie;
        this.txtTypeSerial = txtTypeSerial;
        this.txtYearEndFilter = txtYearEndFilter;
        this.txtYearFilter = txtYearFilter;
    }

    /**
     * The common entry point when a parent is known. It fills in the default DataBindingComponent
     * and defers to the four-argument overload. For example, inflate(inflater, parent, false)
     * resolves layout params against parent but leaves adding the view to the caller.
     */
    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All parent-aware inflation ends here. inflateInternal inflates activity_filter and returns
     * the binding typed as this class. The component is typed Object, so the compiler does not
     * check what is passed.
     */
    @NonNull
    @Deprecated
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFilterBinding>inflateInternal(inflater, R.layout.activity_filter, root, attachToRoot, component);
    }

    /**
     * For callers with no parent view, such as an activity's setContentView(binding.getRoot()); it
     * takes the default component.
     */
    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root with attachToRoot false. LayoutInflater then has no parent to read
        // layout params from, so the caller must attach the returned root itself.
        return ViewDataBinding.<ActivityFilterBinding>inflateInternal(inflater, R.layout.activity_filter, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from activity_filter instead of inflating a new one,
     * again with the default component.
     */
    public static ActivityFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFilterBinding bind(@NonNull View view, @Nullable Object component) {
        // The library bind returns a plain ViewDataBinding, so the cast narrows it. The view must
        // come from activity_filter for the layout id lookup to produce this type.
        return (ActivityFilterBinding)bind(component, view, R.layout.activity_filter);
    }
}
