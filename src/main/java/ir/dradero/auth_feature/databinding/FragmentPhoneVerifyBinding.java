/*
 * Declares the typed view fields for fragment_phone_verify and the static ways to obtain a binding
 * for it. All inflate overloads end in ViewDataBinding.inflateInternal with this layout's id. The
 * overloads without a component fill it in from DataBindingUtil.getDefaultComponent. bind attaches
 * to a view that is already inflated and goes through the data-binder mapper, which checks the
 * root's tag. The six fields are assigned once, by the constructor, which the generated subclass
 * calls with views it has located.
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

public abstract class FragmentPhoneVerifyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton btnBack;
    @NonNull
    public final android.widget.Button btnResendCode;
    @NonNull
    public final in.aabhasjindal.otptextview.OtpTextView edtPhoneVerificationCode;
    @NonNull
    public final android.widget.TextView smsAutofillHint;
    @NonNull
    public final android.widget.TextView txtVerifyPhone;
    @NonNull
    public final android.widget.ProgressBar verificationProgress;

    /**
     * _localFieldCount is the number of observable fields the layout watches; the subclass passes
     * 0. Views arrive in alphabetical order of their names, not in the order they appear in the
     * layout.
     */
    protected FragmentPhoneVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton btnBack
        , android.widget.Button btnResendCode
        , in.aabhasjindal.otptextview.OtpTextView edtPhoneVerificationCode
        , android.widget.TextView smsAutofillHint
        , android.widget.TextView txtVerifyPhone
        , android.widget.ProgressBar verificationProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnResendCode = btnResendCode;
        this.edtPhoneVerificationCode = edtPhoneVerificationCode;
        this.smsAutofillHint = smsAutofillHint;
        this.txtVerifyPhone = txtVerifyPhone;
        this.verificationProgress = verificationProgress;
    }

    @NonNull
    public static FragmentPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPhoneVerifyBinding>inflateInternal(inflater, R.layout.fragment_phone_verify, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is not attached and gets no layout parameters from a
        // container.
        return ViewDataBinding.<FragmentPhoneVerifyBinding>inflateInternal(inflater, R.layout.fragment_phone_verify, null, false, component);
    }

    public static FragmentPhoneVerifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPhoneVerifyBinding bind(@NonNull View view, @Nullable Object component) {
        // The mapper checks the view's tag; a view not inflated from fragment_phone_verify throws
        // instead of being cast.
        return (FragmentPhoneVerifyBinding)bind(component, view, R.layout.fragment_phone_verify);
    }
}
