/*
 * Typed holder for the fourteen views of the recycler_row layout, with no bindable variables.
 * Inflation and binding all end in the databinding library's inflateInternal or bind with
 * R.layout.recycler_row. When no component is given, DataBindingUtil.getDefaultComponent() is
 * used. The row itself contains a RecyclerView, recyclerMovie, so whoever fills a row must give
 * that inner list its own adapter and layout manager; the binding only exposes the view.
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

public abstract class RecyclerRowBinding extends ViewDataBinding {
    /**
     * All fields are final and set once by the protected constructor from the subclass's view
     * array.
     */
    @NonNull
    public final android.widget.LinearLayout btnSeeAll;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardPoster;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final android.widget.ImageView imgLargePoster;
    @NonNull
    public final android.widget.ImageView imgPoster;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutNormalMovies;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutVip;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerMovie;
    @NonNull
    public final android.widget.TextView txtDoble;
    @NonNull
    public final android.widget.TextView txtPoint;
    @NonNull
    public final android.widget.TextView txtTag;
    @NonNull
    public final android.widget.TextView txtTitle;
    @NonNull
    public final android.widget.TextView txtTitlePersian;
    @NonNull
    public final android.widget.TextView txtTitleVip;

    /**
     * Parameters follow the alphabetical order of the field names, not the order of views in the
     * layout. Four ConstraintLayouts and six TextViews share types, so a swapped argument compiles
     * but binds the wrong view. _localFieldCount is the number of observable fields watched for
     * changes.
     */
    protected RecyclerRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout btnSeeAll
        , androidx.constraintlayout.widget.ConstraintLayout cardPoster
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , android.widget.ImageView imgLargePoster
        , android.widget.ImageView imgPoster
        , androidx.constraintlayout.widget.ConstraintLayout layoutNormalMovies
        , androidx.constraintlayout.widget.ConstraintLayout layoutVip
        , androidx.recyclerview.widget.RecyclerView recyclerMovie
        , android.widget.TextView txtDoble
        , android.widget.TextView txtPoint
        , android.widget.TextView txtTag
        , android.widget.TextView txtTitle
        , android.widget.TextView txtTitlePersian
        , android.widget.TextView txtTitleVip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSeeAll = btnSeeAll;
        this.cardPoster = cardPoster;
        this.constraintLayout = constraintLayout;
        this.imgLargePoster = imgLargePoster;
        this.imgPoster = imgPoster;
        this.layoutNormalMovies = layoutNormalMovies;
        this.layoutVip = layoutVip;
        this.recyclerMovie = recyclerMovie;
        this.txtDoble = txtDoble;
        this.txtPoint = txtPoint;
        this.txtTag = txtTag;
        this.txtTitle = txtTitle;
        this.txtTitlePersian = txtTitlePersian;
        this.txtTitleVip = txtTitleVip;
    }

    @NonNull
    public static RecyclerRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // For a list row, pass the RecyclerView parent with attachToRoot false: the row takes
        // layout params from it while RecyclerView adds the view itself. Passing true would give
        // the view a parent before RecyclerView tries to add it, and that add fails.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RecyclerRowBinding>inflateInternal(inflater, R.layout.recycler_row, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the layout_ attributes on the row's root in XML are dropped, because
        // there is no container to build layout params from.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RecyclerRowBinding>inflateInternal(inflater, R.layout.recycler_row, null, false, component);
    }

    public static RecyclerRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerRowBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated recycler_row; if a binding is already stored on
        // it, the library returns that one.
        return (RecyclerRowBinding)bind(component, view, R.layout.recycler_row);
    }
}
