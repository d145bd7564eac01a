/*
 * Exposes the Button button and the TextViews description and title of R.layout.text_dialog as
 * public final fields and supplies the static factories for that layout. Inflate overloads without
 * a component take DataBindingUtil's default component and forward to the deprecated ones, which
 * call ViewDataBinding.inflateInternal with the layout id. Bind overloads wrap a view that is
 * already inflated. The protected constructor assigns the three fields once, in alphabetical order
 * of field name.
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

public abstract class TextDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button button;
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final android.widget.TextView title;

    /**
     * description and title are both TextViews, so swapping them in a subclass call compiles but
     * shows each text in the other view.
     */
    protected TextDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button button
        , android.widget.TextView description
        , android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.description = description;
        this.title = title;
    }

    @NonNull
    public static TextDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TextDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TextDialogBinding>inflateInternal(inflater, R.layout.text_dialog, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the dialog's root gets no layout parameters from a container.
     */
    @NonNull
    public static TextDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TextDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TextDialogBinding>inflateInternal(inflater, R.layout.text_dialog, null, false, component);
    }

    public static TextDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (TextDialogBinding)bind(component, view, R.layout.text_dialog);
    }
}
