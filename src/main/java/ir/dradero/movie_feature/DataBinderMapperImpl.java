/*
 * Resolves movie_feature layouts to their binding classes for the data binding library. A layout
 * resource id is first turned into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. The root
 * view's tag, which names the resource variant, then chooses the implementation, and
 * activity_player has both a landscape and a default variant. getLayoutId runs the reverse
 * direction, from tag to layout id, and collectDependencies lists the mappers of other modules.
 * All tables are static and filled once in class initializers.
 */
package ir.dradero.movie_feature;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.dradero.movie_feature.databinding.ActivityPlayerBindingImpl;
import ir.dradero.movie_feature.databinding.ActivityPlayerBindingLandImpl;
import ir.dradero.movie_feature.databinding.CommentRecyclerBindingImpl;
import ir.dradero.movie_feature.databinding.FragmentCommentBindingImpl;
import ir.dradero.movie_feature.databinding.FragmentMovieBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYPLAYER = 1;

  private static final int LAYOUT_COMMENTRECYCLER = 2;

  private static final int LAYOUT_FRAGMENTCOMMENT = 3;

  private static final int LAYOUT_FRAGMENTMOVIE = 4;

  /**
   * SparseIntArray.get returns 0 for an absent key, which is why local ids start at 1: a result of
   * 0 means the layout is not one of these four.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.dradero.movie_feature.R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.dradero.movie_feature.R.layout.comment_recycler, LAYOUT_COMMENTRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.dradero.movie_feature.R.layout.fragment_comment, LAYOUT_FRAGMENTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.dradero.movie_feature.R.layout.fragment_movie, LAYOUT_FRAGMENTMOVIE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the variant marker left on the root during inflation; without it no
      // implementation can be picked.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPLAYER: {
          // The tag records which resource file was inflated. A root tagged
          // layout-land/activity_player_0 gets ActivityPlayerBindingLandImpl, and one tagged
          // layout/activity_player_0 gets ActivityPlayerBindingImpl.
          if ("layout-land/activity_player_0".equals(tag)) {
            return new ActivityPlayerBindingLandImpl(bindingComponent, view);
          }
          if ("layout/activity_player_0".equals(tag)) {
            return new ActivityPlayerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTRECYCLER: {
          if ("layout/comment_recycler_0".equals(tag)) {
            return new CommentRecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for comment_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENT: {
          if ("layout/fragment_comment_0".equals(tag)) {
            return new FragmentCommentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVIE: {
          if ("layout/fragment_movie_0".equals(tag)) {
            return new FragmentMovieBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_movie is invalid. Received: " + tag);
        }
      }
    }
    // Reached when INTERNAL_LAYOUT_ID_LOOKUP gave 0, meaning the layout id is not one of the four
    // above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The array form serves layouts with several root views. None of this module's layouts are
    // built here, so after requiring a tag on the first view it always falls through to null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Both activity_player tags map to the same layout id, so "layout-land/activity_player_0" and
    // "layout/activity_player_0" each return R.layout.activity_player. An unknown tag returns 0,
    // just as null does.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids this module does not know.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added, which cover layouts and ids this class does not
    // know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ir.dradero.common_resource.DataBinderMapperImpl());
    result.add(new ir.belbetro.subscription_feature.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Indexed by BR ids, so 0 is _all and 1 is comment, the same values as the BR constants.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "comment");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Five tags for four layouts, since activity_player appears once per variant.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout-land/activity_player_0", ir.dradero.movie_feature.R.layout.activity_player);
      sKeys.put("layout/activity_player_0", ir.dradero.movie_feature.R.layout.activity_player);
      sKeys.put("layout/comment_recycler_0", ir.dradero.movie_feature.R.layout.comment_recycler);
      sKeys.put("layout/fragment_comment_0", ir.dradero.movie_feature.R.layout.fragment_comment);
      sKeys.put("layout/fragment_movie_0", ir.dradero.movie_feature.R.layout.fragment_movie);
    }
  }
}
