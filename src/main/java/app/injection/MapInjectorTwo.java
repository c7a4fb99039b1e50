/*
 * Another ContextualBinding23 binding for MapFragment. Its bind casts the incoming object to that
 * type first.
 */
package app.injection;

import app.di.factory.ContextualBinding23;
import com.milalia.eptt.android.fragment.MapFragment;

public final class MapInjectorTwo implements ContextualBinding23 {


    public MapInjectorTwo(AppComponent2 appComponent) {
    }

    @Override
    public void bind(Object arg0) {
        MapFragment fragment = (MapFragment) arg0;
        throw null;
    }
}
