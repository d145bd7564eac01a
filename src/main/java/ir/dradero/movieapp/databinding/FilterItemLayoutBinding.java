/*
 * Gives typed access to the two views of filter_item_layout, a check icon and a label, to code
 * that inflates or binds one row of that layout. The static factories pass
 * R.layout.filter_item_layout to ViewDataBinding, and a concrete subclass fills the two final
 * fields through the protected constructor.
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

public abstract class FilterItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icCheck;
    @NonNull
    public final android.widget.TextView txtGenre;

    /**
     * icCheck comes before txtGenre, and the subclass must pass the views in that same order.
     */
    protected FilterItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icCheck
        , android.widget.TextView txtGenre) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icCheck = icCheck;
        this.txtGenre = txtGenre;
    }

    /**
     * For use with a parent that is not yet attached. Passing false lets a holder receive the row
     * with the parent's layout params while the list adds the view itself.
     */
    @NonNull
    public static FilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All parent-aware inflation of this row goes through inflateInternal, and the untyped
        // component is not checked at compile time.
        return ViewDataBinding.<FilterItemLayoutBinding>inflateInternal(inflater, R.layout.filter_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root carries no parent-derived
        // layout params.
        return ViewDataBinding.<FilterItemLayoutBinding>inflateInternal(inflater, R.layout.filter_item_layout, null, false, component);
    }

    public static FilterItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FilterItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the library result. The view must have been inflated from
        // filter_item_layout.
        return (FilterItemLayoutBinding)bind(component, view, R.layout.filter_item_layout);
    }
}
