/*
 * Holds the RecyclerView, SwitchCompat and LinearLayout of the fragment_category layout as final
 * fields that the constructor sets. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap an existing view through the
 * data-binding mapper, which checks its tag. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and FragmentCategoryBindingImpl supplies the actual
 * views.
 */
package ir.dradero.category_feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.dradero.category_feature.R;

public abstract class FragmentCategoryBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView categoryRecycler;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat categorySwitch;
    @NonNull
    public final android.widget.LinearLayout switchLayout;

    /**
     * The parameter order is recycler, switch, layout, which differs from the slot order the Impl
     * reads them from.
     */
    protected FragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView categoryRecycler
        , androidx.appcompat.widget.SwitchCompat categorySwitch
        , android.widget.LinearLayout switchLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryRecycler = categoryRecycler;
        this.categorySwitch = categorySwitch;
        this.switchLayout = switchLayout;
    }

    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns an unattached root that the caller must place.
        return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, null, false, component);
    }

    public static FragmentCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        // DataBinderMapperImpl throws here unless the view's tag is "layout/fragment_category_0".
        return (FragmentCategoryBinding)bind(component, view, R.layout.fragment_category);
    }
}
