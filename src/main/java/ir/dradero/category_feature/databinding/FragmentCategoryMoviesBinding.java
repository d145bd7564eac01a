/*
 * Exposes the single RecyclerView of the fragment_category_movies layout. The inflate overloads
 * build the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap an
 * inflated view through the data-binding mapper. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). FragmentCategoryMoviesBindingImpl supplies the view from
 * its binding array.
 */
package ir.dradero.category_feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.dradero.category_feature.R;

public abstract class FragmentCategoryMoviesBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    protected FragmentCategoryMoviesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
    }

    @NonNull
    public static FragmentCategoryMoviesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCategoryMoviesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCategoryMoviesBinding>inflateInternal(inflater, R.layout.fragment_category_movies, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCategoryMoviesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCategoryMoviesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and no attaching, so the caller adds the returned root itself and no
        // parent layout parameters are applied.
        return ViewDataBinding.<FragmentCategoryMoviesBinding>inflateInternal(inflater, R.layout.fragment_category_movies, null, false, component);
    }

    public static FragmentCategoryMoviesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCategoryMoviesBinding bind(@NonNull View view, @Nullable Object component) {
        // DataBinderMapperImpl throws unless the view carries the tag
        // "layout/fragment_category_movies_0".
        return (FragmentCategoryMoviesBinding)bind(component, view, R.layout.fragment_category_movies);
    }
}
