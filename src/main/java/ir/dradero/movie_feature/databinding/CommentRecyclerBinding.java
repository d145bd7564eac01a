/*
 * Typed holder for the comment_recycler views plus one bindable variable, the Comment shown in the
 * row. Callers set it through the abstract setComment, which CommentRecyclerBindingImpl implements
 * by storing it in mComment and scheduling a rebind. getComment just reads that field back.
 * Inflate and bind overloads all end in inflateInternal or bind with R.layout.comment_recycler,
 * supplying DataBindingUtil.getDefaultComponent() when no component is given.
 */
package ir.dradero.movie_feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.dradero.movie_feature.R;
import ir.dradero.movie_feature.model.Comment;

public abstract class CommentRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardAnswer;
    @NonNull
    public final android.widget.TextView txtAnswer;
    @NonNull
    public final android.widget.TextView txtAnswerSender;
    @NonNull
    public final android.widget.TextView txtCommentContent;
    @NonNull
    public final android.widget.TextView txtCommentSender;
    @NonNull
    public final android.widget.TextView txtCommentTime;

    /**
     * Written by setComment in the subclass. It may be null, and then the subclass leaves the
     * views as they are.
     */
    @Bindable
    protected Comment mComment;

    /**
     * Five TextViews sit together, so a swapped argument compiles but shows text in the wrong
     * view.
     */
    protected CommentRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardAnswer
        , android.widget.TextView txtAnswer
        , android.widget.TextView txtAnswerSender
        , android.widget.TextView txtCommentContent
        , android.widget.TextView txtCommentSender
        , android.widget.TextView txtCommentTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardAnswer = cardAnswer;
        this.txtAnswer = txtAnswer;
        this.txtAnswerSender = txtAnswerSender;
        this.txtCommentContent = txtCommentContent;
        this.txtCommentSender = txtCommentSender;
        this.txtCommentTime = txtCommentTime;
    }

    /**
     * Implementations must store the value and trigger a rebind; setVariable with BR.comment
     * routes here.
     */
    public abstract void setComment(@Nullable Comment comment);

    @Nullable
    public Comment getComment() {
        // Returns the last value given to setComment, or null before any call.
        return mComment;
    }

    @NonNull
    public static CommentRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // For a list row, pass the parent with attachToRoot false and let RecyclerView add the
        // view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommentRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommentRecyclerBinding>inflateInternal(inflater, R.layout.comment_recycler, root, attachToRoot, component);
    }

    @NonNull
    public static CommentRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommentRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CommentRecyclerBinding>inflateInternal(inflater, R.layout.comment_recycler, null, false, component);
    }

    public static CommentRecyclerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommentRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated comment_recycler layout.
        return (CommentRecyclerBinding)bind(component, view, R.layout.comment_recycler);
    }
}
