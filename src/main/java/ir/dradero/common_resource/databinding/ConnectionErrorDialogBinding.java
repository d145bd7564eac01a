/*
 * Gives typed access to the connection_error_dialog layout, whose one named view is the btnRetry
 * button, set once by the constructor. The inflate methods create the layout with its binding, and
 * the bind methods wrap a view already inflated from it. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one.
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

public abstract class ConnectionErrorDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnRetry;

    /**
     * The button arrives already found, and the field cannot change afterwards.
     */
    protected ConnectionErrorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnRetry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRetry = btnRetry;
    }

    @NonNull
    public static ConnectionErrorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConnectionErrorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ConnectionErrorDialogBinding>inflateInternal(inflater, R.layout.connection_error_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static ConnectionErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConnectionErrorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching: the caller gets the dialog's root and adds it itself.
        return ViewDataBinding.<ConnectionErrorDialogBinding>inflateInternal(inflater, R.layout.connection_error_dialog, null, false, component);
    }

    public static ConnectionErrorDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConnectionErrorDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from connection_error_dialog; the result is cast to this type.
        return (ConnectionErrorDialogBinding)bind(component, view, R.layout.connection_error_dialog);
    }
}
