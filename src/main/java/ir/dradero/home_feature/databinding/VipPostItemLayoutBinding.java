/*
 * Declares the view fields of vip_post_item_layout and the static entry points that produce a
 * binding for it. Every inflate and bind overload funnels into ViewDataBinding.inflateInternal or
 * bind with R.layout.vip_post_item_layout, and the data binding library picks the concrete
 * subclass that fills the fields through the protected constructor. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package ir.dradero.home_feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.dradero.home_feature.R;

public abstract class VipPostItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardPoster;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final android.widget.ImageView imgLargePoster;
    @NonNull
    public final android.widget.ImageView imgPoster;
    @NonNull
    public final android.widget.TextView txtDoble;
    @NonNull
    public final android.widget.TextView txtPoint;
    @NonNull
    public final android.widget.TextView txtTitle;
    @NonNull
    public final android.widget.TextView txtTitlePersian;
  /**
   * _localFieldCount is how many observable fields the base class tracks, and
   * VipPostItemLayoutBindingImpl passes 0. The views arrive in this parameter order and are stored
   * once, so the fields never change after construction.
   */
  protected VipPostItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout cardPoster
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , android.widget.ImageView imgLargePoster
        , android.widget.ImageView imgPoster
        , android.widget.TextView txtDoble
        , android.widget.TextView txtPoint
        , android.widget.TextView txtTitle
        , android.widget.TextView txtTitlePersian
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardPoster = cardPoster;
        this.constraintLayout = constraintLayout;
        this.imgLargePoster = imgLargePoster;
        this.imgPoster = imgPoster;
        this.txtDoble = txtDoble;
        this.txtPoint = txtPoint;
        this.txtTitle = txtTitle;
        this.txtTitlePersian = txtTitlePersian;
    }
    @NonNull
    public static VipPostItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }
    @NonNull
    @Deprecated
    public static VipPostItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<VipPostItemLayoutBinding>inflateInternal(inflater, R.layout.vip_post_item_layout, root, attachToRoot, component);
    }
    @NonNull
    public static VipPostItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }
    @NonNull
    @Deprecated
    public static VipPostItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root gets no layout parameters from a container and
        // is not attached anywhere.
        return ViewDataBinding.<VipPostItemLayoutBinding>inflateInternal(inflater, R.layout.vip_post_item_layout, null, false, component);
    }
    public static VipPostItemLayoutBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }
    @Deprecated
    public static VipPostItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated vip_post_item_layout, since the binding is
        // resolved by that layout id and the view's tag.
        return (VipPostItemLayoutBinding)bind(component, view, R.layout.vip_post_item_layout);
    }
}
