package androidx.databinding;

import android.view.View;

import java.util.List;

/**
 * The app's base for its binding mappers: the library's DataBinderMapper, where a lists the
 * mappers this one depends on and b and c make the binding of a layout's views.
 */
public abstract class a_2 extends DataBinderMapper {

    /** The mappers this one depends on. */
    public abstract List a();

    public abstract e_2 b(View view, int layoutId);

    public abstract e_2 c(View[] views, int layoutId);

    @SuppressWarnings("unchecked")
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return a();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return b(view, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return c(views, layoutId);
    }

    /** The layout id of tag in the first mapper this one depends on that knows it, or 0. */
    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : collectDependencies()) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    /** The name of binding id in the first mapper this one depends on that knows it, or null. */
    @Override
    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : collectDependencies()) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }
}
