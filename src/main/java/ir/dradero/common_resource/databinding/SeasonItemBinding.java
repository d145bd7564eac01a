/*
 * Exposes the View divider and the Button seasonBtn of R.layout.season_item as public final fields
 * and provides the static factories that produce a binding for that layout. The two inflate
 * overloads without a component pass DataBindingUtil's default component to their deprecated
 * counterparts, which call ViewDataBinding.inflateInternal with the layout id. The bind overloads
 * cast the base bind result for an existing view. The protected constructor fills the fields once.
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

public abstract class SeasonItemBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.Button seasonBtn;

    protected SeasonItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider
        , android.widget.Button seasonBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.seasonBtn = seasonBtn;
    }

    @NonNull
    public static SeasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SeasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SeasonItemBinding>inflateInternal(inflater, R.layout.season_item, root, attachToRoot, component);
    }

    @NonNull
    public static SeasonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SeasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SeasonItemBinding>inflateInternal(inflater, R.layout.season_item, null, false, component);
    }

    /**
     * The view passed in should be the root of a season_item tree, because the layout id handed to
     * the base bind is fixed to season_item.
     */
    public static SeasonItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SeasonItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (SeasonItemBinding)bind(component, view, R.layout.season_item);
    }
}
