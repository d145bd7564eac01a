/*
 * getDataBinder turns a layout resource id into a local index through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the view's tag against the one string each layout accepts, and builds the matching
 * binding. getLayoutId goes the other way, from a tag string to a layout id, through
 * InnerLayoutIdLookup. Both tables must therefore name the same three layouts and tags.
 * collectDependencies adds the base-adapters mapper to the lookup chain.
 */
package ir.dradero.category_feature;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.dradero.category_feature.databinding.CategoryRecyclerBindingImpl;
import ir.dradero.category_feature.databinding.FragmentCategoryBindingImpl;
import ir.dradero.category_feature.databinding.FragmentCategoryMoviesBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-binding layouts to their binding classes; layouts it does not know fall
 * through to null so other mappers can try them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because looking up a missing key in a SparseIntArray gives 0.
   */
  private static final int LAYOUT_CATEGORYRECYCLER = 1;

  private static final int LAYOUT_FRAGMENTCATEGORY = 2;

  private static final int LAYOUT_FRAGMENTCATEGORYMOVIES = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_recycler, LAYOUT_CATEGORYRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_movies, LAYOUT_FRAGMENTCATEGORYMOVIES);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is absent here, so it yields 0, fails the check below and
    // falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view has no tag throws instead of falling through to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CATEGORYRECYCLER: {
          // Only this exact tag is accepted; a known layout with any other tag throws.
          if ("layout/category_recycler_0".equals(tag)) {
            return new CategoryRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            return new FragmentCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYMOVIES: {
          if ("layout/fragment_category_movies_0".equals(tag)) {
            return new FragmentCategoryMoviesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_movies is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * Returns 0 for a null or unlisted tag; for example, "layout/fragment_category_0" gives
   * R.layout.fragment_category.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id other than 0, which is the only entry.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder, so its table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The same lazy holder pattern; its keys must match the tags that getDataBinder checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/category_recycler_0", R.layout.category_recycler);
      sKeys.put("layout/fragment_category_0", R.layout.fragment_category);
      sKeys.put("layout/fragment_category_movies_0", R.layout.fragment_category_movies);
    }
  }
}
