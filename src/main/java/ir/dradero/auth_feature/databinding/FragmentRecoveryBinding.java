/*
 * Declares the typed view fields for fragment_recovery and the static factories that produce a
 * binding for it. Every inflate overload reaches ViewDataBinding.inflateInternal with this
 * layout's id. The component-less overloads use DataBindingUtil.getDefaultComponent. bind wraps a
 * view that already exists and relies on the data-binder mapper to check that the view came from
 * this layout. The generated subclass locates the six views and passes them to the constructor,
 * which assigns each field exactly once.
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

public abstract class FragmentRecoveryBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnRecoveryNext;
    @NonNull
    public final android.widget.Button btnTogglePassword;
    @NonNull
    public final android.widget.EditText edtPassword;
    @NonNull
    public final android.widget.EditText edtPasswordConfirm;
    @NonNull
    public final android.widget.EditText edtPhone;
    @NonNull
    public final android.widget.TextView txtPhoneHint;

    /**
     * The subclass passes 0 for _localFieldCount because nothing is observed; view parameters
     * follow alphabetical name order.
     */
    protected FragmentRecoveryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnRecoveryNext
        , android.widget.Button btnTogglePassword
        , android.widget.EditText edtPassword
        , android.widget.EditText edtPasswordConfirm
        , android.widget.EditText edtPhone
        , android.widget.TextView txtPhoneHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRecoveryNext = btnRecoveryNext;
        this.btnTogglePassword = btnTogglePassword;
        this.edtPassword = edtPassword;
        this.edtPasswordConfirm = edtPasswordConfirm;
        this.edtPhone = edtPhone;
        this.txtPhoneHint = txtPhoneHint;
    }

    @NonNull
    public static FragmentRecoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new view is added to root or root only lends its layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRecoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentRecoveryBinding>inflateInternal(inflater, R.layout.fragment_recovery, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRecoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view stays detached and has no container layout
        // parameters.
        return ViewDataBinding.<FragmentRecoveryBinding>inflateInternal(inflater, R.layout.fragment_recovery, null, false, component);
    }

    public static FragmentRecoveryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRecoveryBinding bind(@NonNull View view, @Nullable Object component) {
        // Goes through the mapper, which throws if the view's tag is not fragment_recovery's; the
        // cast is only reached on a match.
        return (FragmentRecoveryBinding)bind(component, view, R.layout.fragment_recovery);
    }
}
