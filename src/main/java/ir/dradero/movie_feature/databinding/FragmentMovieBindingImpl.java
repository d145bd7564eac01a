/*
 * Collects the views of fragment_movie at construction by walking the inflated hierarchy once,
 * using a static table that maps each view id to a slot in a 59-entry array. It then hands the
 * views to the parent constructor in field order. The layout has no variables or expressions, so
 * dirty tracking uses a single bit: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it. The two static blocks run in textual order, so the empty
 * SparseIntArray exists and is filled before any constructor reads it.
 */
package ir.dradero.movie_feature.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import ir.dradero.movie_feature.R;

public class FragmentMovieBindingImpl extends FragmentMovieBinding {

    /**
     * A null value here means mapBindings has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each R.id to the array slot where mapBindings stores that view. Slot 0 is not listed
     * because it holds the root ConstraintLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts at -1, with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
    }

    public FragmentMovieBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        // 59 is the array size: slot 0 for the root plus slots 1 through 58 from sViewsWithIds.
        // Any new entry in the table must use a slot below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }

    private FragmentMovieBindingImpl(DataBindingComponent bindingComponent,
                                     View root, Object[] bindings) {
        // The arguments follow the parent's field order, while the indices come from the table.
        // For example, arcShimmer gets bindings[2] because R.id.arc_shimmer is mapped to 2. Zero
        // local fields are passed because nothing here is observed.
        super(bindingComponent, root, 0, (ShimmerFrameLayout) bindings[2], (CardView) bindings[5],
                (LinearLayout) bindings[36], (LinearLayout) bindings[35], (Button) bindings[27],
                (Button) bindings[30], (Button) bindings[26], (Button) bindings[25],
                (LinearLayout) bindings[54], (ImageView) bindings[58], (CardView) bindings[14],
                (CardView) bindings[18], (CardView) bindings[11], (ConstraintLayout) bindings[50],
                (ProgressBar) bindings[55], (EditText) bindings[57], (ConstraintLayout) bindings[3],
                (StyledPlayerView) bindings[47], (ImageView) bindings[19], (ImageView) bindings[15],
                (ImageView) bindings[7], (ImageView) bindings[4], (ConstraintLayout) bindings[51],
                (ConstraintLayout) bindings[52], (LinearLayout) bindings[12], (LinearLayout) bindings[16],
                (LinearLayout) bindings[34], (LinearLayout) bindings[56], (ShimmerFrameLayout) bindings[6],
                (FrameLayout) bindings[24], (RecyclerView) bindings[53], (RecyclerView) bindings[49],
                (ScrollView) bindings[1], (LinearLayout) bindings[33], (HorizontalScrollView) bindings[32],
                (ShimmerFrameLayout) bindings[8], (LinearLayout) bindings[38], (LinearLayout) bindings[37],
                (LinearLayout) bindings[20], (TextView) bindings[23], (TextView) bindings[31],
                (TextView) bindings[40], (TextView) bindings[41], (TextView) bindings[13],
                (TextView) bindings[39], (TextView) bindings[42], (TextView) bindings[43],
                (TextView) bindings[17], (TextView) bindings[46], (TextView) bindings[29],
                (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[44],
                (TextView) bindings[45], (TextView) bindings[21], (TextView) bindings[48],
                (TextView) bindings[28], (TextView) bindings[22]);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root, leaving the view's tag free for
        // other uses.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind or getBinding on the same view finds it
        // instead of building another.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once before the
        // first frame.
        invalidateAll();
    }

    static {
        // Slots are assigned in layout order, and each number must match the index cast in the
        // constructor above. Changing one here without changing the other hands the wrong view to
        // a field, or fails at the cast.
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.arc_shimmer, 2);
        sViewsWithIds.put(R.id.elev, 3);
        sViewsWithIds.put(R.id.img_movie_poster_blur, 4);
        sViewsWithIds.put(R.id.arc_shimmer_card, 5);
        sViewsWithIds.put(R.id.poster_shimmer, 6);
        sViewsWithIds.put(R.id.img_movie_poster, 7);
        sViewsWithIds.put(R.id.shimmer_movie_details, 8);
        sViewsWithIds.put(R.id.txt_movie_title, 9);
        sViewsWithIds.put(R.id.txt_movie_title_persian, 10);
        sViewsWithIds.put(R.id.card_movie_title, 11);
        sViewsWithIds.put(R.id.layout_movie_creation_year, 12);
        sViewsWithIds.put(R.id.txt_movie_creation_year, 13);
        sViewsWithIds.put(R.id.card_movie_creation_year, 14);
        sViewsWithIds.put(R.id.ic_movie, 15);
        sViewsWithIds.put(R.id.linear_imdb, 16);
        sViewsWithIds.put(R.id.txt_movie_imdb, 17);
        sViewsWithIds.put(R.id.card_movie_imdb, 18);
        sViewsWithIds.put(R.id.ic_imdb, 19);
        sViewsWithIds.put(R.id.tag_layout, 20);
        sViewsWithIds.put(R.id.txt_subtitle, 21);
        sViewsWithIds.put(R.id.txt_tag, 22);
        sViewsWithIds.put(R.id.txt_doble, 23);
        sViewsWithIds.put(R.id.rating_host, 24);
        sViewsWithIds.put(R.id.btn_rate_movie, 25);
        sViewsWithIds.put(R.id.btn_jump_to_play, 26);
        sViewsWithIds.put(R.id.btn_bookmark, 27);
        sViewsWithIds.put(R.id.txt_sum_title, 28);
        sViewsWithIds.put(R.id.txt_movie_story, 29);
        sViewsWithIds.put(R.id.btn_expand_story, 30);
        sViewsWithIds.put(R.id.txt_download_links, 31);
        sViewsWithIds.put(R.id.seasons_scroll, 32);
        sViewsWithIds.put(R.id.seasons_parent, 33);
        sViewsWithIds.put(R.id.links_parent, 34);
        sViewsWithIds.put(R.id.auth_layout, 35);
        sViewsWithIds.put(R.id.auth_btn, 36);
        sViewsWithIds.put(R.id.sub_layout, 37);
        sViewsWithIds.put(R.id.sub_btn, 38);
        sViewsWithIds.put(R.id.txt_movie_creators, 39);
        sViewsWithIds.put(R.id.txt_movie_actor, 40);
        sViewsWithIds.put(R.id.txt_movie_actors, 41);
        sViewsWithIds.put(R.id.txt_movie_director, 42);
        sViewsWithIds.put(R.id.txt_movie_directors, 43);
        sViewsWithIds.put(R.id.txt_movie_writer, 44);
        sViewsWithIds.put(R.id.txt_movie_writers, 45);
        sViewsWithIds.put(R.id.txt_movie_review, 46);
        sViewsWithIds.put(R.id.exo_player_review, 47);
        sViewsWithIds.put(R.id.txt_suggestion, 48);
        sViewsWithIds.put(R.id.recycler_suggestion, 49);
        sViewsWithIds.put(R.id.comment, 50);
        sViewsWithIds.put(R.id.layout_comment_title, 51);
        sViewsWithIds.put(R.id.layout_comments, 52);
        sViewsWithIds.put(R.id.recycler_comments, 53);
        sViewsWithIds.put(R.id.btn_see_all_comments, 54);
        sViewsWithIds.put(R.id.comments_progress, 55);
        sViewsWithIds.put(R.id.not_comments_layout, 56);
        sViewsWithIds.put(R.id.edt_comment, 57);
        sViewsWithIds.put(R.id.btn_send_comment, 58);
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against concurrent readers such as hasPendingBindings.
        // requestRebind is called after the lock is released.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from construction or the latest invalidateAll until executeBindings has
            // reset the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the dirty bit; the layout has no expressions, so no view is updated here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
