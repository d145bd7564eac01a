/*
 * Gives typed access to the item_dialog layout: a back icon, a RecyclerView for the items and a
 * title text, each set once through the constructor. inflate builds the layout with this binding,
 * under an optional parent, and bind wraps a view already inflated from it. Overloads without a
 * component use DataBindingUtil.getDefaultComponent() and hand off to the deprecated overloads
 * that take one.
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

public abstract class ItemDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icBack;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerItems;
    @NonNull
    public final android.widget.TextView title;

    /**
     * Views arrive in field order and stay fixed for the life of the binding.
     */
    protected ItemDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icBack
        , androidx.recyclerview.widget.RecyclerView recyclerItems
        , android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icBack = icBack;
        this.recyclerItems = recyclerItems;
        this.title = title;
    }

    @NonNull
    public static ItemDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDialogBinding>inflateInternal(inflater, R.layout.item_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached; the caller adds the root where it belongs.
        return ViewDataBinding.<ItemDialogBinding>inflateInternal(inflater, R.layout.item_dialog, null, false, component);
    }

    public static ItemDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only for a view from item_dialog, whose layout id is passed here; the result is
        // cast to this type.
        return (ItemDialogBinding)bind(component, view, R.layout.item_dialog);
    }
}
