/*
 * Gives typed access to the three views of the fragment_comment layout: a progress bar, a back
 * icon and the comments list, held as final fields. The overloads without a component pass
 * DataBindingUtil's default component to their deprecated twins. Those twins either inflate
 * R.layout.fragment_comment through ViewDataBinding.inflateInternal or, in the case of bind,
 * attach to a view that is already inflated. The concrete subclass looks the views up and hands
 * them to the protected constructor.
 */
package ir.dradero.movie_feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.dradero.movie_feature.R;

public abstract class FragmentCommentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar commentsProgress;
    @NonNull
    public final android.widget.ImageView icBack;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerComments;

    /**
     * _localFieldCount is how many observable fields the binding watches; the subclass passes 0.
     */
    protected FragmentCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar commentsProgress
        , android.widget.ImageView icBack
        , androidx.recyclerview.widget.RecyclerView recyclerComments) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentsProgress = commentsProgress;
        this.icBack = icBack;
        this.recyclerComments = recyclerComments;
    }

    @NonNull
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters; with true the inflated
        // tree is added to root.
        return ViewDataBinding.<FragmentCommentBinding>inflateInternal(inflater, R.layout.fragment_comment, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view gets no container layout parameters and is not
        // attached anywhere.
        return ViewDataBinding.<FragmentCommentBinding>inflateInternal(inflater, R.layout.fragment_comment, null, false, component);
    }

    public static FragmentCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCommentBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCommentBinding)bind(component, view, R.layout.fragment_comment);
    }
}
