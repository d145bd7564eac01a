/*
 * Holds the nine id'd views of R.layout.recycler_movie (an ImageView, five TextViews, a
 * ShimmerFrameLayout and two plain Views) as public final fields, and offers the static factories
 * that create a binding for that layout. Inflating goes through ViewDataBinding.inflateInternal
 * with the layout id, and DataBindingUtil supplies the default component when the caller gives
 * none. bind wraps a view tree that already exists. The fields are assigned only in the protected
 * constructor, whose parameters arrive in alphabetical order of field name rather than in layout
 * order, so a subclass must pass each view in the matching position.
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

public abstract class RecyclerMovieBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgMoviePoster;
    @NonNull
    public final android.view.View imgShimmerCardNormal;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmer;
    @NonNull
    public final android.widget.TextView txtDoble;
    @NonNull
    public final android.widget.TextView txtMovieTitleNormal;
    @NonNull
    public final android.widget.TextView txtMovieTitlePersian;
    @NonNull
    public final android.widget.TextView txtPoint;
    @NonNull
    public final android.view.View txtShimmerNormal;
    @NonNull
    public final android.widget.TextView txtTag;

    /**
     * Three of the parameters are adjacent TextViews (txtMovieTitleNormal, txtMovieTitlePersian,
     * txtPoint), so a swapped argument still compiles but shows text in the wrong view.
     */
    protected RecyclerMovieBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgMoviePoster
        , android.view.View imgShimmerCardNormal
        , com.facebook.shimmer.ShimmerFrameLayout shimmer
        , android.widget.TextView txtDoble
        , android.widget.TextView txtMovieTitleNormal
        , android.widget.TextView txtMovieTitlePersian
        , android.widget.TextView txtPoint
        , android.view.View txtShimmerNormal
        , android.widget.TextView txtTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgMoviePoster = imgMoviePoster;
        this.imgShimmerCardNormal = imgShimmerCardNormal;
        this.shimmer = shimmer;
        this.txtDoble = txtDoble;
        this.txtMovieTitleNormal = txtMovieTitleNormal;
        this.txtMovieTitlePersian = txtMovieTitlePersian;
        this.txtPoint = txtPoint;
        this.txtShimmerNormal = txtShimmerNormal;
        this.txtTag = txtTag;
    }

    @NonNull
    public static RecyclerMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RecyclerMovieBinding>inflateInternal(inflater, R.layout.recycler_movie, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerMovieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RecyclerMovieBinding>inflateInternal(inflater, R.layout.recycler_movie, null, false, component);
    }

    /**
     * Needs the root of a recycler_movie tree, since the layout id handed to the base bind is
     * fixed; the base result is cast to this type.
     */
    public static RecyclerMovieBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerMovieBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecyclerMovieBinding)bind(component, view, R.layout.recycler_movie);
    }
}
