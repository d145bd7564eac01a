/*
 * Exposes the four id'd views of R.layout.recycler_search_movie, an ImageView and three TextViews,
 * as public final fields and offers the static factories that produce a binding for that layout.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, substituting
 * DataBindingUtil's default component when none is given. Every bind overload hands an existing
 * view to the base bind with the same id. The protected constructor assigns the fields once,
 * taking the views in alphabetical order of field name.
 */
package ir.dradero.common_resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.dradero.common_resource.R;

public abstract class RecyclerSearchMovieBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgMoviePoster;
    @NonNull
    public final android.widget.TextView txtMovieTitle;
    @NonNull
    public final android.widget.TextView txtMovieTitlePersian;
    @NonNull
    public final android.widget.TextView txtPoint;

    /**
     * txtMovieTitle, txtMovieTitlePersian and txtPoint are adjacent TextView parameters, so a
     * subclass that passes them in the wrong order still compiles but puts text into the wrong
     * view.
     */
    protected RecyclerSearchMovieBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgMoviePoster
        , android.widget.TextView txtMovieTitle
        , android.widget.TextView txtMovieTitlePersian
        , android.widget.TextView txtPoint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgMoviePoster = imgMoviePoster;
        this.txtMovieTitle = txtMovieTitle;
        this.txtMovieTitlePersian = txtMovieTitlePersian;
        this.txtPoint = txtPoint;
    }

    @NonNull
    public static RecyclerSearchMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerSearchMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RecyclerSearchMovieBinding>inflateInternal(inflater, R.layout.recycler_search_movie, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerSearchMovieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no root, the inflated tree is attached nowhere and gets no layout parameters from a
     * parent.
     */
    @NonNull
    @Deprecated
    public static RecyclerSearchMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RecyclerSearchMovieBinding>inflateInternal(inflater, R.layout.recycler_search_movie, null, false, component);
    }

    public static RecyclerSearchMovieBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerSearchMovieBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecyclerSearchMovieBinding)bind(component, view, R.layout.recycler_search_movie);
    }
}
