package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name: the app's mapper,
 * com.milalia.eptt.android.DataBinderMapperImpl, which names the mappers of the app's modules and
 * of the libraries that hold its layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

  DataBinderMapperImpl() {
    addMapper(new com.milalia.eptt.android.DataBinderMapperImpl());
  }
}
