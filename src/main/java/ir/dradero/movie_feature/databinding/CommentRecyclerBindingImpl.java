/*
 * Concrete binding for comment_recycler that copies a Comment into the row's text views.
 * setComment stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings later
 * takes and clears the flags under the lock, then writes the sender, time, HTML-stripped content
 * and optional answer. Slots 1 to 6 map the six named views and slot 0 is the root LinearLayout,
 * in the 7-slot array mapBindings fills.
 */
package ir.dradero.movie_feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.dradero.common.utils.TextKt;
import ir.dradero.movie_feature.BR;
import ir.dradero.movie_feature.R;
import ir.dradero.movie_feature.model.Comment;

public class CommentRecyclerBindingImpl extends CommentRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_comment_sender, 1);
        sViewsWithIds.put(R.id.txt_comment_time, 2);
        sViewsWithIds.put(R.id.txt_comment_content, 3);
        sViewsWithIds.put(R.id.card_answer, 4);
        sViewsWithIds.put(R.id.txt_answer_sender, 5);
        sViewsWithIds.put(R.id.txt_answer, 6);
    }

    @NonNull
    private final android.widget.LinearLayout boundView0;

    public CommentRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CommentRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the comment variable is known; any other id returns false, so the caller can tell
        // it was not applied.
        if (BR.comment == variableId) {
            setComment((Comment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setComment(@Nullable Comment comment) {
        this.mComment = comment;
        synchronized(this) {
            // OR keeps bits set by earlier calls. The lock pairs with the one in executeBindings,
            // so a change made while binding runs is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the comment property before the rebind is scheduled.
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a setComment arriving mid-bind
            // sets the bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Comment comment = mComment;
        // Rows bound by hand (CommentItemBinder) set no comment, and their views are left alone.
        if ((dirtyFlags & 0x1L) == 0 || comment == null) {
            return;
        }
        txtCommentSender.setText(comment.getSender());
        // Keeps the text after the last 'T': "aTb" gives "b". With no 'T', lastIndexOf returns -1,
        // and -1 + 1 = 0 keeps the whole string.
        txtCommentTime.setText(comment.getDate().substring(comment.getDate().lastIndexOf('T') + 1));
        String content = comment.getContent().getRendered();
        // A null rendered body clears the text instead of passing null to removeHTML.
        txtCommentContent.setText(content == null ? null : TextKt.removeHTML(content));
        Comment answer = comment.getAnswer();
        // Hiding the card when there is no answer also hides any answer text a reused row still
        // holds, since the texts below are set only when an answer exists.
        cardAnswer.setVisibility(answer == null ? View.GONE : View.VISIBLE);
        if (answer != null) {
            // The sender is shown with a trailing colon; a sender of "x" shows "x:".
            txtAnswerSender.setText(answer.getSender() + ":");
            String rendered = answer.getContent().getRendered();
            txtAnswer.setText(rendered == null ? null : TextKt.removeHTML(rendered));
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
