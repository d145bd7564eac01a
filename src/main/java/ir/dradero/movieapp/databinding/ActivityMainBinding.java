/*
 * Gives typed handles to the views of the activity_main layout: the regular action bar, the search
 * bar with its progress, status and retry views, the results list, the navigation container, the
 * text tabs and the bottom bar. Code obtains it only through the static inflate and bind
 * factories, which pass R.layout.activity_main to ViewDataBinding. The concrete subclass then
 * calls the protected constructor with each view, and every field is assigned once and never
 * changes.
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

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout actionBar;
    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomBar;
    @NonNull
    public final android.widget.ImageView btnBackFromSearch;
    @NonNull
    public final android.widget.ImageView btnFilterSearch;
    @NonNull
    public final android.widget.ImageView btnProfile;
    @NonNull
    public final android.widget.ImageView btnSearch;
    @NonNull
    public final android.widget.EditText edtSearchMovie;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView navigation;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerSearchMovie;
    @NonNull
    public final android.widget.LinearLayout searchActionBar;
    @NonNull
    public final android.widget.LinearLayout searchLayout;
    @NonNull
    public final android.widget.ProgressBar searchProgress;
    @NonNull
    public final android.widget.Button searchRetry;
    @NonNull
    public final android.widget.LinearLayout searchStatusPanel;
    @NonNull
    public final android.widget.TextView searchStatusText;
    @NonNull
    public final android.widget.TextView tvAccount;
    @NonNull
    public final android.widget.TextView tvBookmark;
    @NonNull
    public final android.widget.TextView tvCategory;
    @NonNull
    public final android.widget.TextView tvHome;
    @NonNull
    public final android.widget.LinearLayout tvNavigation;
    @NonNull
    public final android.widget.TextView tvSearch;
    @NonNull
    public final android.widget.TextView txtTitle;

    /**
     * Parameter order is the contract with the subclass. Many parameters share a type, such as the
     * four ImageViews, the seven TextViews and the five LinearLayouts. Passing two of them in
     * swapped order compiles cleanly but wires the wrong view to a field.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout actionBar
        , com.google.android.material.bottomnavigation.BottomNavigationView bottomBar
        , android.widget.ImageView btnBackFromSearch
        , android.widget.ImageView btnFilterSearch
        , android.widget.ImageView btnProfile
        , android.widget.ImageView btnSearch
        , android.widget.EditText edtSearchMovie
        , androidx.fragment.app.FragmentContainerView navigation
        , androidx.recyclerview.widget.RecyclerView recyclerSearchMovie
        , android.widget.LinearLayout searchActionBar
        , android.widget.LinearLayout searchLayout
        , android.widget.ProgressBar searchProgress
        , android.widget.Button searchRetry
        , android.widget.LinearLayout searchStatusPanel
        , android.widget.TextView searchStatusText
        , android.widget.TextView tvAccount
        , android.widget.TextView tvBookmark
        , android.widget.TextView tvCategory
        , android.widget.TextView tvHome
        , android.widget.LinearLayout tvNavigation
        , android.widget.TextView tvSearch
        , android.widget.TextView txtTitle) {
        // The super call must come first. It records the component, root and field count before
        // the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.bottomBar = bottomBar;
        this.btnBackFromSearch = btnBackFromSearch;
        this.btnFilterSearch = btnFilterSearch;
        this.btnProfile = btnProfile;
        this.btnSearch = btnSearch;
        this.edtSearchMovie = edtSearchMovie;
        this.navigation = navigation;
        this.recyclerSearchMovie = recyclerSearchMovie;
        this.searchActionBar = searchActionBar;
        this.searchLayout = searchLayout;
        this.searchProgress = searchProgress;
        this.searchRetry = searchRetry;
        this.searchStatusPanel = searchStatusPanel;
        this.searchStatusText = searchStatusText;
        this.tvAccount = tvAccount;
        this.tvBookmark = tvBookmark;
        this.tvCategory = tvCategory;
        this.tvHome = tvHome;
        this.tvNavigation = tvNavigation;
        this.tvSearch = tvSearch;
        this.txtTitle = txtTitle;
    }

    /**
     * Parent-aware inflation with the default component. With attachToRoot false, the root gets
     * the parent's layout params but is not added to it.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every parent-aware path reaches inflateInternal here with activity_main's id. Because the
     * component is an untyped Object, the compiler checks nothing about it.
     */
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    /**
     * Suits an activity that passes binding.getRoot() to setContentView, where no parent exists
     * yet.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with false leaves the layout params unresolved until the caller attaches the
        // view.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    /**
     * Binds an existing activity_main view tree instead of inflating a new one.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the library's ViewDataBinding result. The view must belong to activity_main.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
