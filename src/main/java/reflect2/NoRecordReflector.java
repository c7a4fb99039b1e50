/*
 * Subclass of e_2, constructed with 0, that answers L with false for every class and throws
 * UnsupportedOperationException from C, r and t whatever their arguments.
 */
package reflect2;

import com.bumptech.glide.e_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class NoRecordReflector extends e_2 {
    public NoRecordReflector() {
        super(0);
    }

    @Override
    public String[] C(Class clazz) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public Method r(Class clazz, Field field) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public Constructor t(Class clazz) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public boolean L(Class clazz) {
        // Returns false without inspecting clazz, even when it is null.
        return false;
    }
}
