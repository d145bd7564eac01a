/*
 * Gives typed access to the loading_dialog layout: the btnBack button and the loadingTitle text,
 * set once by the constructor. The inflate methods create the layout with this binding, and the
 * bind methods wrap a view already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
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

public abstract class LoadingDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnBack;
    @NonNull
    public final android.widget.TextView loadingTitle;

    /**
     * Views come already found, the back button first, then the title.
     */
    protected LoadingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnBack
        , android.widget.TextView loadingTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.loadingTitle = loadingTitle;
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the layout to root; false only uses root for the layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LoadingDialogBinding>inflateInternal(inflater, R.layout.loading_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching; the caller places the returned root.
        return ViewDataBinding.<LoadingDialogBinding>inflateInternal(inflater, R.layout.loading_dialog, null, false, component);
    }

    public static LoadingDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoadingDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Only a view from loading_dialog fits, since its layout id is passed; the result is cast
        // to this type.
        return (LoadingDialogBinding)bind(component, view, R.layout.loading_dialog);
    }
}
