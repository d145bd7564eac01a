/*
 * Maps layout resource ids and view tags to binding objects for three layouts of this module, and
 * lists mappers from other modules for lookups it cannot serve. getDataBinder turns a resource id
 * into a local index through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before
 * constructing the matching binding class. getLayoutId goes the other way, from a tag string to a
 * resource id, and convertBrIdToString turns a binding id into its name. Unknown ids or tags give
 * null or 0 rather than an error.
 */
package ir.dradero.movieapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.dradero.movieapp.databinding.ActivityFilterBindingImpl;
import ir.dradero.movieapp.databinding.ActivityMainBindingImpl;
import ir.dradero.movieapp.databinding.FilterItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a resource id to a local index from 1 to 3. SparseIntArray.get returns 0 for absent keys,
   * so 0 means the layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  private static final int LAYOUT_ACTIVITYFILTER = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_FILTERITEMLAYOUT = 3;

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_item_layout, LAYOUT_FILTERITEMLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: an id missing from the table yields 0, skips the switch and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag identifies which layout the view belongs to. Without it no binding can be chosen,
      // so this throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFILTER: {
          // The tag must match exactly. A different tag on a known layout throws
          // IllegalArgumentException instead of returning null.
          if ("layout/activity_filter_0".equals(tag)) {
            return new ActivityFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERITEMLAYOUT: {
          if ("layout/filter_item_layout_0".equals(tag)) {
            return new FilterItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_item_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup. Otherwise only the first view's tag is
    // checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Example: "layout/activity_main_0" returns R.layout.activity_main, while null or any unknown
    // tag returns 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for unknown ids, so only id 0 maps to a name, "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds new mapper instances, and the capacity of nine matches the nine entries
    // added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ir.dradero.auth_feature.DataBinderMapperImpl());
    result.add(new ir.dradero.bookmark_feature.DataBinderMapperImpl());
    result.add(new ir.dradero.category_feature.DataBinderMapperImpl());
    result.add(new ir.dradero.common_resource.DataBinderMapperImpl());
    result.add(new ir.dradero.home_feature.DataBinderMapperImpl());
    result.add(new ir.dradero.movie_feature.DataBinderMapperImpl());
    result.add(new ir.dradero.profile_feature.DataBinderMapperImpl());
    result.add(new ir.belbetro.subscription_feature.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class is initialised on first access to sKeys, so this table is built only
   * when a name lookup is made.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string. It must list the same three layouts
   * with the same tag strings that getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_filter_0", ir.dradero.movieapp.R.layout.activity_filter);
      sKeys.put("layout/activity_main_0", ir.dradero.movieapp.R.layout.activity_main);
      sKeys.put("layout/filter_item_layout_0", ir.dradero.movieapp.R.layout.filter_item_layout);
    }
  }
}
