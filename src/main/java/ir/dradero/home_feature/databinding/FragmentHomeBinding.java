/*
 * Typed holder for the views of the fragment_home layout, with no bindable variables. Every
 * inflate and bind overload ends in the databinding library's inflateInternal or bind with
 * R.layout.fragment_home. The overloads that take no component first fetch
 * DataBindingUtil.getDefaultComponent(). FragmentHomeBindingImpl passes each view through the
 * protected constructor here into a final field, so callers read views straight off those fields
 * once inflation returns.
 */
package ir.dradero.home_feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.dradero.home_feature.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    /**
     * Each view field is assigned exactly once, in the protected constructor, from the view array
     * the subclass builds.
     */
    @NonNull
    public final android.widget.ImageView btnCrisp;
    @NonNull
    public final android.widget.ImageView heroImage;
    @NonNull
    public final android.widget.TextView heroMeta;
    @NonNull
    public final android.widget.ImageView heroNext;
    @NonNull
    public final android.widget.LinearLayout heroOpen;
    @NonNull
    public final android.widget.ImageView heroPrevious;
    @NonNull
    public final android.widget.TextView heroTitle;
    @NonNull
    public final android.widget.ProgressBar loadingProgress;
    @NonNull
    public final androidx.core.widget.NestedScrollView mainContent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerRows;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout sliderShimmer;

    /**
     * _localFieldCount is the number of observable fields to watch, and FragmentHomeBindingImpl
     * passes 0. Several parameters share a type (four ImageViews, two TextViews), so swapping two
     * arguments would still compile but put the wrong view in a field.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnCrisp
        , android.widget.ImageView heroImage
        , android.widget.TextView heroMeta
        , android.widget.ImageView heroNext
        , android.widget.LinearLayout heroOpen
        , android.widget.ImageView heroPrevious
        , android.widget.TextView heroTitle
        , android.widget.ProgressBar loadingProgress
        , androidx.core.widget.NestedScrollView mainContent
        , androidx.recyclerview.widget.RecyclerView recyclerRows
        , com.facebook.shimmer.ShimmerFrameLayout sliderShimmer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCrisp = btnCrisp;
        this.heroImage = heroImage;
        this.heroMeta = heroMeta;
        this.heroNext = heroNext;
        this.heroOpen = heroOpen;
        this.heroPrevious = heroPrevious;
        this.heroTitle = heroTitle;
        this.loadingProgress = loadingProgress;
        this.mainContent = mainContent;
        this.recyclerRows = recyclerRows;
        this.sliderShimmer = sliderShimmer;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params for the inflated view; with
        // true, the view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_home layout; the result is cast down
        // from the library's ViewDataBinding.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}
