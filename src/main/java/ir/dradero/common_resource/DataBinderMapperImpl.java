/*
 * Maps this module's eleven layout resource ids to their data-binding classes. A static table
 * turns each resource id into a private code from 1 to 11. getDataBinder switches on that code,
 * checks the root view's tag against the layout's expected tag string, and constructs the matching
 * binding. getLayoutId goes the other way, from a tag string back to a resource id, through a
 * second table. convertBrIdToString names binding-variable ids, and collectDependencies returns
 * the base-adapters mapper as the one dependency.
 */
package ir.dradero.common_resource;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.dradero.common_resource.databinding.ActivitySplashBindingImpl;
import ir.dradero.common_resource.databinding.ConnectionErrorDialogBindingImpl;
import ir.dradero.common_resource.databinding.DownloadLinkItemBindingImpl;
import ir.dradero.common_resource.databinding.ItemDialogBindingImpl;
import ir.dradero.common_resource.databinding.LoadingDialogBindingImpl;
import ir.dradero.common_resource.databinding.RecyclerItemLayoutBindingImpl;
import ir.dradero.common_resource.databinding.RecyclerMovieBindingImpl;
import ir.dradero.common_resource.databinding.RecyclerMovieLinkBindingImpl;
import ir.dradero.common_resource.databinding.RecyclerSearchMovieBindingImpl;
import ir.dradero.common_resource.databinding.SeasonItemBindingImpl;
import ir.dradero.common_resource.databinding.TextDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 1;

  private static final int LAYOUT_CONNECTIONERRORDIALOG = 2;

  private static final int LAYOUT_DOWNLOADLINKITEM = 3;

  private static final int LAYOUT_ITEMDIALOG = 4;

  private static final int LAYOUT_LOADINGDIALOG = 5;

  private static final int LAYOUT_RECYCLERITEMLAYOUT = 6;

  private static final int LAYOUT_RECYCLERMOVIE = 7;

  private static final int LAYOUT_RECYCLERMOVIELINK = 8;

  private static final int LAYOUT_RECYCLERSEARCHMOVIE = 9;

  private static final int LAYOUT_SEASONITEM = 10;

  private static final int LAYOUT_TEXTDIALOG = 11;

  /**
   * The capacity of 11 matches the eleven put calls below. A layout with a binding class but no
   * put here is never found, and getDataBinder returns null for it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connection_error_dialog, LAYOUT_CONNECTIONERRORDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_link_item, LAYOUT_DOWNLOADLINKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog, LAYOUT_ITEMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_dialog, LAYOUT_LOADINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_layout, LAYOUT_RECYCLERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_movie, LAYOUT_RECYCLERMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_movie_link, LAYOUT_RECYCLERMOVIELINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_search_movie, LAYOUT_RECYCLERSEARCHMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.season_item, LAYOUT_SEASONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_dialog, LAYOUT_TEXTDIALOG);
  }

  /**
   * For example, R.layout.season_item maps to code 10, and a root tagged "layout/season_item_0"
   * yields a SeasonItemBindingImpl. Any other tag throws IllegalArgumentException naming the
   * received tag, and a null tag throws RuntimeException. A layout id missing from the table
   * returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero here means the lookup found nothing, so the tag check and switch are skipped.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this module, so views from
      // other layouts need no tag to get a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a binding or throws, so control never leaves the switch for a
      // code between 1 and 11.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_CONNECTIONERRORDIALOG: {
          if ("layout/connection_error_dialog_0".equals(tag)) {
            return new ConnectionErrorDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for connection_error_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADLINKITEM: {
          if ("layout/download_link_item_0".equals(tag)) {
            return new DownloadLinkItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for download_link_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOG: {
          if ("layout/item_dialog_0".equals(tag)) {
            return new ItemDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGDIALOG: {
          if ("layout/loading_dialog_0".equals(tag)) {
            return new LoadingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERITEMLAYOUT: {
          if ("layout/recycler_item_layout_0".equals(tag)) {
            return new RecyclerItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERMOVIE: {
          if ("layout/recycler_movie_0".equals(tag)) {
            return new RecyclerMovieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_movie is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERMOVIELINK: {
          if ("layout/recycler_movie_link_0".equals(tag)) {
            return new RecyclerMovieLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_movie_link is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERSEARCHMOVIE: {
          if ("layout/recycler_search_movie_0".equals(tag)) {
            return new RecyclerSearchMovieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_search_movie is invalid. Received: " + tag);
        }
        case  LAYOUT_SEASONITEM: {
          if ("layout/season_item_0".equals(tag)) {
            return new SeasonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for season_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTDIALOG: {
          if ("layout/text_dialog_0".equals(tag)) {
            return new TextDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for text_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every mapped
    // code returns or throws above.
    return null;
  }

  /**
   * A null or empty array returns null before any lookup. For a mapped layout, only a non-null tag
   * on views[0] is required. Every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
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

  /**
   * This is the reverse of the resource-to-code table. For example, "layout/text_dialog_0" gives
   * R.layout.text_dialog. A null or unknown tag gives 0, the same "absent" value used by the code
   * lookup.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A missing key comes back as a null Integer, which the next line turns into 0 rather than
    // unboxing it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for a missing key, so any id other than 0 yields null, because
   * InnerBrLookup holds only the _all entry.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A new list is built on each call, holding a single instance of the base-adapters mapper from
   * the androidx data binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, this table is built only on the class's first use, which is the
   * first convertBrIdToString call, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The keys are the same tag strings that getDataBinder compares against. If a tag is changed in
   * one place but not the other, getLayoutId and getDataBinder disagree about that layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 11 matches the eleven entries added below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/connection_error_dialog_0", R.layout.connection_error_dialog);
      sKeys.put("layout/download_link_item_0", R.layout.download_link_item);
      sKeys.put("layout/item_dialog_0", R.layout.item_dialog);
      sKeys.put("layout/loading_dialog_0", R.layout.loading_dialog);
      sKeys.put("layout/recycler_item_layout_0", R.layout.recycler_item_layout);
      sKeys.put("layout/recycler_movie_0", R.layout.recycler_movie);
      sKeys.put("layout/recycler_movie_link_0", R.layout.recycler_movie_link);
      sKeys.put("layout/recycler_search_movie_0", R.layout.recycler_search_movie);
      sKeys.put("layout/season_item_0", R.layout.season_item);
      sKeys.put("layout/text_dialog_0", R.layout.text_dialog);
    }
  }
}
