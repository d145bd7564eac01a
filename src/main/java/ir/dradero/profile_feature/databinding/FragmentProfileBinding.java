/*
 * Gives typed handles to the views of the fragment_profile layout: the account buttons, the guest,
 * membership and logged-in sections, the settings rows, the theme switch, the subscription
 * progress view and the user and subscription text fields. Fragments obtain it through the static
 * inflate and bind factories, which pass R.layout.fragment_profile to ViewDataBinding. The
 * concrete subclass passes each view to the protected constructor, which assigns every final field
 * once.
 */
package ir.dradero.profile_feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.dradero.profile_feature.R;

public abstract class FragmentProfileBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnAuth;
    @NonNull
    public final android.widget.Button btnBuySubscriptions;
    @NonNull
    public final android.widget.Button btnCreateAccount;
    @NonNull
    public final android.widget.Button btnDownloads;
    @NonNull
    public final android.widget.Button btnPersonalize;
    @NonNull
    public final android.widget.Button btnRefreshSubscription;
    @NonNull
    public final android.widget.Button btnSupport;
    @NonNull
    public final android.widget.LinearLayout guestCard;
    @NonNull
    public final android.widget.TextView layoutChangePassword;
    @NonNull
    public final android.widget.TextView layoutChangePhone;
    @NonNull
    public final android.widget.LinearLayout layoutLoggedIn;
    @NonNull
    public final android.widget.TextView layoutLogout;
    @NonNull
    public final android.widget.LinearLayout membershipCard;
    @NonNull
    public final android.widget.LinearLayout needLoginSettings;
    @NonNull
    public final ir.dradero.profile_feature.ui.views.SubscriptionProgressView progressSubscription;
    @NonNull
    public final android.widget.LinearLayout subscriptionLayout;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat themeSwitch;
    @NonNull
    public final android.widget.TextView txtMembershipHint;
    @NonNull
    public final android.widget.TextView txtSubscriptionRemaining;
    @NonNull
    public final android.widget.TextView txtSubscriptionStatus;
    @NonNull
    public final android.widget.TextView txtUserName;
    @NonNull
    public final android.widget.TextView txtUserPhone;

    /**
     * The subclass must keep this parameter order. It includes seven Buttons and nine TextViews,
     * including the three TextView rows named layoutChangePassword, layoutChangePhone and
     * layoutLogout. Swapping any two of the same type compiles but binds the wrong view.
     */
    protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnAuth
        , android.widget.Button btnBuySubscriptions
        , android.widget.Button btnCreateAccount
        , android.widget.Button btnDownloads
        , android.widget.Button btnPersonalize
        , android.widget.Button btnRefreshSubscription
        , android.widget.Button btnSupport
        , android.widget.LinearLayout guestCard
        , android.widget.TextView layoutChangePassword
        , android.widget.TextView layoutChangePhone
        , android.widget.LinearLayout layoutLoggedIn
        , android.widget.TextView layoutLogout
        , android.widget.LinearLayout membershipCard
        , android.widget.LinearLayout needLoginSettings
        , ir.dradero.profile_feature.ui.views.SubscriptionProgressView progressSubscription
        , android.widget.LinearLayout subscriptionLayout
        , androidx.appcompat.widget.SwitchCompat themeSwitch
        , android.widget.TextView txtMembershipHint
        , android.widget.TextView txtSubscriptionRemaining
        , android.widget.TextView txtSubscriptionStatus
        , android.widget.TextView txtUserName
        , android.widget.TextView txtUserPhone) {
        // ViewDataBinding is set up with the component, root and field count before any view is
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAuth = btnAuth;
        this.btnBuySubscriptions = btnBuySubscriptions;
        this.btnCreateAccount = btnCreateAccount;
        this.btnDownloads = btnDownloads;
        this.btnPersonalize = btnPersonalize;
        this.btnRefreshSubscription = btnRefreshSubscription;
        this.btnSupport = btnSupport;
        this.guestCard = guestCard;
        this.layoutChangePassword = layoutChangePassword;
        this.layoutChangePhone = layoutChangePhone;
        this.layoutLoggedIn = layoutLoggedIn;
        this.layoutLogout = layoutLogout;
        this.membershipCard = membershipCard;
        this.needLoginSettings = needLoginSettings;
        this.progressSubscription = progressSubscription;
        this.subscriptionLayout = subscriptionLayout;
        this.themeSwitch = themeSwitch;
        this.txtMembershipHint = txtMembershipHint;
        this.txtSubscriptionRemaining = txtSubscriptionRemaining;
        this.txtSubscriptionStatus = txtSubscriptionStatus;
        this.txtUserName = txtUserName;
        this.txtUserPhone = txtUserPhone;
    }

    /**
     * The usual call from a fragment's onCreateView: inflate(inflater, container, false) gives the
     * root the container's layout params and leaves attaching to the fragment framework.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parent-aware inflation reaches inflateInternal here with fragment_profile's id. The
     * component is an untyped Object and is not checked by the compiler.
     */
    @NonNull
    @Deprecated
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
    }

    /**
     * For inflation with no parent, using the default component.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the caller is responsible for attaching the
        // view and supplying its layout params.
        return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
    }

    /**
     * Binds a view tree already inflated from fragment_profile, such as the view passed to a
     * fragment's onViewCreated.
     */
    public static FragmentProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the library result. It holds only when the view was inflated from
        // fragment_profile.
        return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
    }
}
