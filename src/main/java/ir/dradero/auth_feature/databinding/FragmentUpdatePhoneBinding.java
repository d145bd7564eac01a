/*
 * Typed holder for the phone-update layout that keeps the update button and phone field as final
 * public fields and offers static factories that inflate or bind that layout. The factories
 * without a component argument fetch DataBindingUtil's default component and pass it to the
 * component overloads. Those overloads hand the layout id to ViewDataBinding's inflateInternal or
 * bind, where the concrete binding class is chosen.
 */
package ir.dradero.auth_feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.dradero.auth_feature.R;

public abstract class FragmentUpdatePhoneBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnUpdatePhone;
    @NonNull
    public final android.widget.EditText edtPhone;

    /**
     * The views arrive already located by the subclass, and the local field count is passed
     * through unchanged to ViewDataBinding.
     */
    protected FragmentUpdatePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnUpdatePhone
        , android.widget.EditText edtPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUpdatePhone = btnUpdatePhone;
        this.edtPhone = edtPhone;
    }

    @NonNull
    public static FragmentUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentUpdatePhoneBinding>inflateInternal(inflater, R.layout.fragment_update_phone, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<FragmentUpdatePhoneBinding>inflateInternal(inflater, R.layout.fragment_update_phone, null, false, component);
    }

    public static FragmentUpdatePhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUpdatePhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_update_phone; the returned binding
        // is whatever the registered mapper builds for that layout id.
        return (FragmentUpdatePhoneBinding)bind(component, view, R.layout.fragment_update_phone);
    }
}
