/*
 * Holds the bookmark screen's views as final public fields: the auth button, the auth layout, the
 * recycler and the empty-list text. It also provides static inflate and bind factories for the
 * fragment_bookmark layout. Overloads that lack a component look up DataBindingUtil's default one
 * and forward to the component versions, which call ViewDataBinding's inflateInternal or bind with
 * the layout id.
 */
package ir.dradero.bookmark_feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.dradero.bookmark_feature.R;

public abstract class FragmentBookmarkBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnAuth;
    @NonNull
    public final android.widget.LinearLayout layoutAuth;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull
    public final android.widget.TextView txtEmptyBookmark;

    /**
     * Receives views already located by the subclass and stores them unchanged; the field count
     * goes to ViewDataBinding.
     */
    protected FragmentBookmarkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnAuth
        , android.widget.LinearLayout layoutAuth
        , androidx.recyclerview.widget.RecyclerView recycler
        , android.widget.TextView txtEmptyBookmark) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAuth = btnAuth;
        this.layoutAuth = layoutAuth;
        this.recycler = recycler;
        this.txtEmptyBookmark = txtEmptyBookmark;
    }

    @NonNull
    public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new root is added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBookmarkBinding>inflateInternal(inflater, R.layout.fragment_bookmark, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the caller must place the returned root itself.
        return ViewDataBinding.<FragmentBookmarkBinding>inflateInternal(inflater, R.layout.fragment_bookmark, null, false, component);
    }

    public static FragmentBookmarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBookmarkBinding bind(@NonNull View view, @Nullable Object component) {
        // bind routes through the mapper. There, a tagged root whose tag is not
        // layout/fragment_bookmark_0 makes the bookmark mapper throw IllegalArgumentException, and
        // an untagged root throws RuntimeException.
        return (FragmentBookmarkBinding)bind(component, view, R.layout.fragment_bookmark);
    }
}
