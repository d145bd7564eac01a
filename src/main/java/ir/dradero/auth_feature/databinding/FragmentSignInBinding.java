/*
 * Declares the eight typed view fields for fragment_sign_in and the static factories that build a
 * binding for it. The inflate overloads all end in ViewDataBinding.inflateInternal with this
 * layout's id. Those without a component argument take DataBindingUtil.getDefaultComponent. bind
 * wraps an already inflated view through the data-binder mapper, which rejects views whose tag
 * belongs to another layout. The generated subclass locates the views and passes them in, and each
 * field is set once by the constructor.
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

public abstract class FragmentSignInBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnGoSignUp;
    @NonNull
    public final android.widget.Button btnRecoveryPassword;
    @NonNull
    public final android.widget.Button btnShowPassword;
    @NonNull
    public final android.widget.Button btnSignIn;
    @NonNull
    public final android.widget.EditText edtPassword;
    @NonNull
    public final android.widget.EditText edtPhone;
    @NonNull
    public final android.widget.ProgressBar loginProgress;
    @NonNull
    public final android.widget.TextView txtLoginError;

    /**
     * _localFieldCount is 0 from the subclass since no observable is watched; views come in
     * alphabetical order of field name.
     */
    protected FragmentSignInBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnGoSignUp
        , android.widget.Button btnRecoveryPassword
        , android.widget.Button btnShowPassword
        , android.widget.Button btnSignIn
        , android.widget.EditText edtPassword
        , android.widget.EditText edtPhone
        , android.widget.ProgressBar loginProgress
        , android.widget.TextView txtLoginError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGoSignUp = btnGoSignUp;
        this.btnRecoveryPassword = btnRecoveryPassword;
        this.btnShowPassword = btnShowPassword;
        this.btnSignIn = btnSignIn;
        this.edtPassword = edtPassword;
        this.edtPhone = edtPhone;
        this.loginProgress = loginProgress;
        this.txtLoginError = txtLoginError;
    }

    @NonNull
    public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only shapes the layout parameters and the caller adds the
        // view later.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the inflated view is neither attached nor given a container's layout
        // parameters.
        return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, null, false, component);
    }

    public static FragmentSignInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSignInBinding bind(@NonNull View view, @Nullable Object component) {
        // The mapper checks the tag and throws on a mismatch, so the cast only applies to views
        // from fragment_sign_in.
        return (FragmentSignInBinding)bind(component, view, R.layout.fragment_sign_in);
    }
}
