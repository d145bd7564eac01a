/*
 * Resolves this module's data-binding layouts to binding classes. getDataBinder first maps a
 * layout resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local constant. It then checks the
 * root view's tag before building an ActivityPaymentBindingImpl. getLayoutId goes the other way,
 * from a tag string to the resource id. convertBrIdToString turns variable ids into names.
 * collectDependencies names two further mappers for the framework to consult as well.
 */
package ir.belbetro.subscription_feature;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.belbetro.subscription_feature.databinding.ActivityPaymentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local constants must be positive, because a result of 0 from the lookup means "not this
     * module's layout".
     */
    private static final int LAYOUT_ACTIVITYPAYMENT = 1;
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get yields 0 for keys it does not hold, so any foreign layout id skips
        // the block and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYPAYMENT:
                    // Only the tag "layout/activity_payment_0" is accepted; a known layout id
                    // whose root carries any other tag throws, rather than returning null.
                    if ("layout/activity_payment_0".equals(tag)) {
                        return new ActivityPaymentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views != null && views.length != 0) {
            // Only views[0] is tag-checked, and even a known layout returns null after the check,
            // so no binding is built from a multi-view root here.
            if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
            return null;
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer num;
        // A null or unknown tag gives 0; "layout/activity_payment_0" gives
        // R.layout.activity_payment.
        if (tag == null || (num = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return num;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than 0.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new ir.dradero.common_resource.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys;

        private InnerBrLookup() {
        }

        static {
            sKeys = new SparseArray<>(1);
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys;

        private InnerLayoutIdLookup() {
        }

        static {
            sKeys = new HashMap<>(1);
            sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
        }
    }
}
