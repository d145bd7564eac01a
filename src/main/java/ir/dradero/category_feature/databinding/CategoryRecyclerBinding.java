/*
 * Exposes the poster ImageView and title TextView of the category_recycler layout as fields that
 * the constructor sets once. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
 * CategoryRecyclerBindingImpl supplies the actual views.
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

public abstract class CategoryRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgCategoryPoster;
    @NonNull
    public final android.widget.TextView txtTitle;

    /**
     * The local field count goes straight to ViewDataBinding; the Impl passes 0.
     */
    protected CategoryRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgCategoryPoster
        , android.widget.TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCategoryPoster = imgCategoryPoster;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static CategoryRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CategoryRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CategoryRecyclerBinding>inflateInternal(inflater, R.layout.category_recycler, root, attachToRoot, component);
    }

    @NonNull
    public static CategoryRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CategoryRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and does not attach, so the caller must add the returned
        // root to a view tree.
        return ViewDataBinding.<CategoryRecyclerBinding>inflateInternal(inflater, R.layout.category_recycler, null, false, component);
    }

    public static CategoryRecyclerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CategoryRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
        // Goes through the data-binding mapper, where DataBinderMapperImpl throws unless the
        // view's tag is "layout/category_recycler_0"; the cast relies on that mapper returning
        // this layout's binding.
        return (CategoryRecyclerBinding)bind(component, view, R.layout.category_recycler);
    }
}
