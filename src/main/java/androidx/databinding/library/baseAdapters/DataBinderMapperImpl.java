package androidx.databinding.library.baseAdapters;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

/**
 * The mapper of the data binding base adapters library, which the app's mapper names as its
 * dependency. That library has no layouts of its own, and its only binding variable is _all.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final SparseArray<String> BR_KEYS = new SparseArray<>(1);

  static {
    BR_KEYS.put(0, "_all");
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // No layout of this library is bound: the layout belongs to another mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 tells the merged mapper to ask the next one.
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return BR_KEYS.get(id);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
