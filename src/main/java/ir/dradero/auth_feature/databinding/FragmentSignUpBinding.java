/*
 * Declares the seven typed view fields for fragment_sign_up and the static ways to get a binding
 * for it. Every inflate overload funnels into ViewDataBinding.inflateInternal with this layout's
 * id. The overloads that take no component use DataBindingUtil.getDefaultComponent. bind wraps a
 * view that is already inflated and goes through the data-binder mapper, which checks the root tag
 * before a binding is built. The fields are assigned once, in the constructor, from views that a
 * generated subclass has located.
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

public abstract class FragmentSignUpBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnGoLogin;
    @NonNull
    public final android.widget.Button btnNextLogin;
    @NonNull
    public final android.widget.Button btnTogglePassword;
    @NonNull
    public final android.widget.EditText edtName;
    @NonNull
    public final android.widget.EditText edtPassword;
    @NonNull
    public final android.widget.EditText edtPhone;
    @NonNull
    public final android.widget.LinearLayout privacyLayout;

    /**
     * The subclass supplies _localFieldCount and the views; parameters follow alphabetical field
     * order, so btnGoLogin comes first and privacyLayout last.
     */
    protected FragmentSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnGoLogin
        , android.widget.Button btnNextLogin
        , android.widget.Button btnTogglePassword
        , android.widget.EditText edtName
        , android.widget.EditText edtPassword
        , android.widget.EditText edtPhone
        , android.widget.LinearLayout privacyLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGoLogin = btnGoLogin;
        this.btnNextLogin = btnNextLogin;
        this.btnTogglePassword = btnTogglePassword;
        this.edtName = edtName;
        this.edtPassword = edtPassword;
        this.edtPhone = edtPhone;
        this.privacyLayout = privacyLayout;
    }

    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the view to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent, so the view is detached and gets no container layout
        // parameters.
        return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, null, false, component);
    }

    public static FragmentSignUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSignUpBinding bind(@NonNull View view, @Nullable Object component) {
        // The mapper throws if the view's tag does not belong to fragment_sign_up, so the cast is
        // reached only for a matching view.
        return (FragmentSignUpBinding)bind(component, view, R.layout.fragment_sign_up);
    }
}
