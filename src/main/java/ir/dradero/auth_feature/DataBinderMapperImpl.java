/*
 * Turns layout resource ids and root-view tags into this module's five binding classes.
 * getDataBinder maps a layout id through INTERNAL_LAYOUT_ID_LOOKUP to a small local index. It then
 * checks that the root view's tag is the expected "layout/<name>_0" string and builds the matching
 * BindingImpl. Ids it does not own return null, so a merged mapper can try the next one.
 * getLayoutId goes the other way, from tag to resource id, through InnerLayoutIdLookup.
 * collectDependencies adds the base adapters mapper so it is consulted as well.
 */
package ir.dradero.auth_feature;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.dradero.auth_feature.databinding.FragmentPhoneVerifyBindingImpl;
import ir.dradero.auth_feature.databinding.FragmentRecoveryBindingImpl;
import ir.dradero.auth_feature.databinding.FragmentSignInBindingImpl;
import ir.dradero.auth_feature.databinding.FragmentSignUpBindingImpl;
import ir.dradero.auth_feature.databinding.FragmentUpdatePhoneBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-binding layouts to their binding classes; layouts it does not know fall
 * through to null so other mappers can try them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is free
   * to mean a layout this module does not own.
   */
  private static final int LAYOUT_FRAGMENTPHONEVERIFY = 1;

  private static final int LAYOUT_FRAGMENTRECOVERY = 2;

  private static final int LAYOUT_FRAGMENTSIGNIN = 3;

  private static final int LAYOUT_FRAGMENTSIGNUP = 4;

  private static final int LAYOUT_FRAGMENTUPDATEPHONE = 5;

  /**
   * Resource id to local index; sized for the five layouts registered in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.dradero.auth_feature.R.layout.fragment_phone_verify, LAYOUT_FRAGMENTPHONEVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.dradero.auth_feature.R.layout.fragment_recovery, LAYOUT_FRAGMENTRECOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.dradero.auth_feature.R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.dradero.auth_feature.R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.dradero.auth_feature.R.layout.fragment_update_phone, LAYOUT_FRAGMENTUPDATEPHONE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: the id of fragment_sign_in yields 3 and enters the switch; a layout id from another
    // module yields 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag cannot be matched to a layout, so this throws rather than returning
      // null as it does for unknown layouts.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTPHONEVERIFY: {
          // Each layout has only the "_0" tag; any other tag throws instead of building a binding
          // over views of the wrong layout.
          if ("layout/fragment_phone_verify_0".equals(tag)) {
            return new FragmentPhoneVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOVERY: {
          if ("layout/fragment_recovery_0".equals(tag)) {
            return new FragmentRecoveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recovery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNIN: {
          if ("layout/fragment_sign_in_0".equals(tag)) {
            return new FragmentSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if ("layout/fragment_sign_up_0".equals(tag)) {
            return new FragmentSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEPHONE: {
          if ("layout/fragment_update_phone_0".equals(tag)) {
            return new FragmentUpdatePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_phone is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has multiple root views, so a multi-root request gets null, which lets other
    // mappers answer it.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same as an unknown tag; 0 stands for "no layout" to callers.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, named "_all", is registered; any other id gets null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The one dependency, so the merged mapper also asks the base adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/fragment_phone_verify_0", ir.dradero.auth_feature.R.layout.fragment_phone_verify);
      sKeys.put("layout/fragment_recovery_0", ir.dradero.auth_feature.R.layout.fragment_recovery);
      sKeys.put("layout/fragment_sign_in_0", ir.dradero.auth_feature.R.layout.fragment_sign_in);
      sKeys.put("layout/fragment_sign_up_0", ir.dradero.auth_feature.R.layout.fragment_sign_up);
      sKeys.put("layout/fragment_update_phone_0", ir.dradero.auth_feature.R.layout.fragment_update_phone);
    }
  }
}
