/*
 * Gives typed access to the download_link_item layout: two buttons for download and watch, a
 * divider view, and two texts for title and link availability, all set once through the
 * constructor. inflate creates the layout with this binding, optionally under a parent, and bind
 * wraps a view already inflated from the layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it.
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

public abstract class DownloadLinkItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnDownload;
    @NonNull
    public final android.widget.Button btnWatch;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView txtLinkAvailability;
    @NonNull
    public final android.widget.TextView txtTitle;

    /**
     * Arguments come in field order, which the subclass matches to its array slots.
     */
    protected DownloadLinkItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnDownload
        , android.widget.Button btnWatch
        , android.view.View divider
        , android.widget.TextView txtLinkAvailability
        , android.widget.TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDownload = btnDownload;
        this.btnWatch = btnWatch;
        this.divider = divider;
        this.txtLinkAvailability = txtLinkAvailability;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static DownloadLinkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot true, the item is added to that parent; with false, the
        // parent only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DownloadLinkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DownloadLinkItemBinding>inflateInternal(inflater, R.layout.download_link_item, root, attachToRoot, component);
    }

    @NonNull
    public static DownloadLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DownloadLinkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the item root's layout_ attributes are not applied until the caller adds
        // it to one.
        return ViewDataBinding.<DownloadLinkItemBinding>inflateInternal(inflater, R.layout.download_link_item, null, false, component);
    }

    public static DownloadLinkItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DownloadLinkItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed must match the view's layout; the result is cast to this type.
        return (DownloadLinkItemBinding)bind(component, view, R.layout.download_link_item);
    }
}
