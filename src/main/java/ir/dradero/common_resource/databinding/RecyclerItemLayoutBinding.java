/*
 * Exposes the two id'd views of R.layout.recycler_item_layout, a View called line and a TextView
 * called text, as public final fields, and provides the static factories that produce a binding
 * for that layout. The inflate overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated overloads, which call ViewDataBinding.inflateInternal
 * with the layout id. The bind overloads do the same for a view that is already inflated. The
 * concrete subclass fills the fields through the protected constructor, so they are set once and
 * never reassigned.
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

public abstract class RecyclerItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.TextView text;

    /**
     * Receives the views already located by the subclass; _localFieldCount sizes the base class's
     * table of observed fields.
     */
    protected RecyclerItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View line
        , android.widget.TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
        this.text = text;
    }

    @NonNull
    public static RecyclerItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RecyclerItemLayoutBinding>inflateInternal(inflater, R.layout.recycler_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RecyclerItemLayoutBinding>inflateInternal(inflater, R.layout.recycler_item_layout, null, false, component);
    }

    public static RecyclerItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecyclerItemLayoutBinding)bind(component, view, R.layout.recycler_item_layout);
    }
}
