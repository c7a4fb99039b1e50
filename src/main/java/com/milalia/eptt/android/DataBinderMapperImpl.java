package com.milalia.eptt.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvetro.eptt.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps layout ids to their binding classes and collects the mappers of the dependent modules.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for an absent key, so a layout with no entry here skips the tag
   * check.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.milalia.eptt.android.dpad.DataBinderMapperImpl());
    result.add(new com.milalia.eptt.android.lib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returns null for every layout, even after the tag check passes.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array has no first view to check, so it returns before the lookup.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A root tag reads "<folder>/<layout name>_0"; only the layouts in layoutIds are this
    // mapper's. 0 means not found, and the merged mapper then asks the dependencies.
    if (tag == null || !tag.endsWith("_0") || tag.indexOf('/') < 0) {
      return 0;
    }
    String name = tag.substring(tag.indexOf('/') + 1, tag.length() - 2);
    try {
      int layoutId = R.layout.class.getField(name).getInt(null);
      return layoutIds.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  @Override
  public final String convertBrIdToString(int id) {
    // The app's bindings have no variables: _all (0) is their only binding id.
    return id == 0 ? "_all" : null;
  }
}
