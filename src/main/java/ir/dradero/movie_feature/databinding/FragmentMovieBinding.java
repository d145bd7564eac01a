/*
 * Holds typed references to the views with ids in the fragment_movie layout, and offers static
 * entry points that either inflate that layout or attach to a view that is already inflated. The
 * abstract class fixes which views exist and their types, and a subclass constructor supplies each
 * view through the protected constructor. Each inflate or bind overload without a component
 * argument forwards to its counterpart with DataBindingUtil.getDefaultComponent(). That
 * counterpart hands off to ViewDataBinding's inflateInternal or bind with R.layout.fragment_movie.
 * Every field is final and assigned once in the constructor, so a binding instance refers only to
 * the views of the single hierarchy it was built from.
 */
package ir.dradero.movie_feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import ir.dradero.movie_feature.R;

public abstract class FragmentMovieBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout arcShimmer;

  @NonNull
  public final CardView arcShimmerCard;

  @NonNull
  public final LinearLayout authBtn;

  @NonNull
  public final LinearLayout authLayout;

  @NonNull
  public final Button btnBookmark;

  @NonNull
  public final Button btnExpandStory;

  @NonNull
  public final Button btnJumpToPlay;

  @NonNull
  public final Button btnRateMovie;

  @NonNull
  public final LinearLayout btnSeeAllComments;

  @NonNull
  public final ImageView btnSendComment;

  @NonNull
  public final CardView cardMovieCreationYear;

  @NonNull
  public final CardView cardMovieImdb;

  @NonNull
  public final CardView cardMovieTitle;

  @NonNull
  public final ConstraintLayout comment;

  @NonNull
  public final ProgressBar commentsProgress;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final ConstraintLayout elev;

  /**
   * StyledPlayerView is the ExoPlayer UI view, so code that drives this field works with
   * ExoPlayer's player and view APIs rather than a plain Android widget.
   */
  @NonNull
  public final StyledPlayerView exoPlayerReview;

  @NonNull
  public final ImageView icImdb;

  @NonNull
  public final ImageView icMovie;

  @NonNull
  public final ImageView imgMoviePoster;

  @NonNull
  public final ImageView imgMoviePosterBlur;

  @NonNull
  public final ConstraintLayout layoutCommentTitle;

  @NonNull
  public final ConstraintLayout layoutComments;

  @NonNull
  public final LinearLayout layoutMovieCreationYear;

  @NonNull
  public final LinearLayout linearImdb;

  @NonNull
  public final LinearLayout linksParent;

  @NonNull
  public final LinearLayout notCommentsLayout;

  @NonNull
  public final ShimmerFrameLayout posterShimmer;

  @NonNull
  public final FrameLayout ratingHost;

  @NonNull
  public final RecyclerView recyclerComments;

  @NonNull
  public final RecyclerView recyclerSuggestion;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout seasonsParent;

  @NonNull
  public final HorizontalScrollView seasonsScroll;

  @NonNull
  public final ShimmerFrameLayout shimmerMovieDetails;

  @NonNull
  public final LinearLayout subBtn;

  @NonNull
  public final LinearLayout subLayout;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView txtDoble;

  @NonNull
  public final TextView txtDownloadLinks;

  /**
   * txtMovieActor and txtMovieActors are separate views, filled from different binding slots (40
   * and 41), and the same holds for the Director and Writer pairs, so setting one never changes
   * its partner.
   */
  @NonNull
  public final TextView txtMovieActor;

  @NonNull
  public final TextView txtMovieActors;

  @NonNull
  public final TextView txtMovieCreationYear;

  @NonNull
  public final TextView txtMovieCreators;

  @NonNull
  public final TextView txtMovieDirector;

  @NonNull
  public final TextView txtMovieDirectors;

  @NonNull
  public final TextView txtMovieImdb;

  @NonNull
  public final TextView txtMovieReview;

  @NonNull
  public final TextView txtMovieStory;

  @NonNull
  public final TextView txtMovieTitle;

  @NonNull
  public final TextView txtMovieTitlePersian;

  @NonNull
  public final TextView txtMovieWriter;

  @NonNull
  public final TextView txtMovieWriters;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtSuggestion;

  @NonNull
  public final TextView txtSumTitle;

  @NonNull
  public final TextView txtTag;

  /**
   * The view parameters follow the same order as the field declarations, and the subclass passes
   * them by position. Swapping two parameters of the same type, such as two TextViews, would still
   * compile but would attach each field to the wrong view, while a type mismatch would fail at the
   * cast.
   */
  protected FragmentMovieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout arcShimmer, CardView arcShimmerCard, LinearLayout authBtn,
      LinearLayout authLayout, Button btnBookmark, Button btnExpandStory, Button btnJumpToPlay,
      Button btnRateMovie, LinearLayout btnSeeAllComments, ImageView btnSendComment,
      CardView cardMovieCreationYear, CardView cardMovieImdb, CardView cardMovieTitle,
      ConstraintLayout comment, ProgressBar commentsProgress, EditText edtComment,
      ConstraintLayout elev, StyledPlayerView exoPlayerReview, ImageView icImdb, ImageView icMovie,
      ImageView imgMoviePoster, ImageView imgMoviePosterBlur, ConstraintLayout layoutCommentTitle,
      ConstraintLayout layoutComments, LinearLayout layoutMovieCreationYear,
      LinearLayout linearImdb, LinearLayout linksParent, LinearLayout notCommentsLayout,
      ShimmerFrameLayout posterShimmer, FrameLayout ratingHost, RecyclerView recyclerComments,
      RecyclerView recyclerSuggestion, ScrollView scrollView, LinearLayout seasonsParent,
      HorizontalScrollView seasonsScroll, ShimmerFrameLayout shimmerMovieDetails,
      LinearLayout subBtn, LinearLayout subLayout, LinearLayout tagLayout, TextView txtDoble,
      TextView txtDownloadLinks, TextView txtMovieActor, TextView txtMovieActors,
      TextView txtMovieCreationYear, TextView txtMovieCreators, TextView txtMovieDirector,
      TextView txtMovieDirectors, TextView txtMovieImdb, TextView txtMovieReview,
      TextView txtMovieStory, TextView txtMovieTitle, TextView txtMovieTitlePersian,
      TextView txtMovieWriter, TextView txtMovieWriters, TextView txtSubtitle,
      TextView txtSuggestion, TextView txtSumTitle, TextView txtTag) {
    // The super call must come first, and _localFieldCount tells ViewDataBinding how many
    // observable fields to track; this layout's subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.arcShimmer = arcShimmer;
    this.arcShimmerCard = arcShimmerCard;
    this.authBtn = authBtn;
    this.authLayout = authLayout;
    this.btnBookmark = btnBookmark;
    this.btnExpandStory = btnExpandStory;
    this.btnJumpToPlay = btnJumpToPlay;
    this.btnRateMovie = btnRateMovie;
    this.btnSeeAllComments = btnSeeAllComments;
    this.btnSendComment = btnSendComment;
    this.cardMovieCreationYear = cardMovieCreationYear;
    this.cardMovieImdb = cardMovieImdb;
    this.cardMovieTitle = cardMovieTitle;
    this.comment = comment;
    this.commentsProgress = commentsProgress;
    this.edtComment = edtComment;
    this.elev = elev;
    this.exoPlayerReview = exoPlayerReview;
    this.icImdb = icImdb;
    this.icMovie = icMovie;
    this.imgMoviePoster = imgMoviePoster;
    this.imgMoviePosterBlur = imgMoviePosterBlur;
    this.layoutCommentTitle = layoutCommentTitle;
    this.layoutComments = layoutComments;
    this.layoutMovieCreationYear = layoutMovieCreationYear;
    this.linearImdb = linearImdb;
    this.linksParent = linksParent;
    this.notCommentsLayout = notCommentsLayout;
    this.posterShimmer = posterShimmer;
    this.ratingHost = ratingHost;
    this.recyclerComments = recyclerComments;
    this.recyclerSuggestion = recyclerSuggestion;
    this.scrollView = scrollView;
    this.seasonsParent = seasonsParent;
    this.seasonsScroll = seasonsScroll;
    this.shimmerMovieDetails = shimmerMovieDetails;
    this.subBtn = subBtn;
    this.subLayout = subLayout;
    this.tagLayout = tagLayout;
    this.txtDoble = txtDoble;
    this.txtDownloadLinks = txtDownloadLinks;
    this.txtMovieActor = txtMovieActor;
    this.txtMovieActors = txtMovieActors;
    this.txtMovieCreationYear = txtMovieCreationYear;
    this.txtMovieCreators = txtMovieCreators;
    this.txtMovieDirector = txtMovieDirector;
    this.txtMovieDirectors = txtMovieDirectors;
    this.txtMovieImdb = txtMovieImdb;
    this.txtMovieReview = txtMovieReview;
    this.txtMovieStory = txtMovieStory;
    this.txtMovieTitle = txtMovieTitle;
    this.txtMovieTitlePersian = txtMovieTitlePersian;
    this.txtMovieWriter = txtMovieWriter;
    this.txtMovieWriters = txtMovieWriters;
    this.txtSubtitle = txtSubtitle;
    this.txtSuggestion = txtSuggestion;
    this.txtSumTitle = txtSumTitle;
    this.txtTag = txtTag;
  }

  /**
   * When attachToRoot is true, LayoutInflater adds the inflated hierarchy to root. When root is
   * null there is nothing to attach to, and root's layout parameters are not applied to the new
   * views.
   */
  @NonNull
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated but still the path the non-deprecated overload uses: inflateInternal
   * inflates R.layout.fragment_movie with the given component and returns the binding mapped to
   * that layout.
   */
  @NonNull
  @Deprecated
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMovieBinding>inflateInternal(inflater, R.layout.fragment_movie, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, which is the same as the four-argument form with a null root and
   * attachToRoot false.
   */
  @NonNull
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag leave the hierarchy detached, so the caller must add getRoot()
    // to a container itself.
    return ViewDataBinding.<FragmentMovieBinding>inflateInternal(inflater, R.layout.fragment_movie, null, false, component);
  }

  /**
   * Use this for a view that was inflated without data binding; the view must be the root of a
   * fragment_movie hierarchy.
   */
  @NonNull
  public static FragmentMovieBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMovieBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of R.layout.fragment_movie. For any other
    // layout, bind returns a different binding type and the cast throws ClassCastException.
    return (FragmentMovieBinding)bind(component, view, R.layout.fragment_movie);
  }
}
