package injector;

import kb.b_2;
import kb.c_2;

/**
 * Implemented by the application, activities and fragments that hand out the injector for what
 * they host. It is the readable form of kb.c_2: f(), the name the renamed callers use, hands on
 * to androidInjector.
 */
public interface HasAndroidInjector extends c_2 {
    AndroidInjector<Object> androidInjector();

    @Override
    default b_2<Object> f() {
        return androidInjector();
    }
}
