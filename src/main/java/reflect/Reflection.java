/*
 * Chooses one process-wide ReflectionFactory when the class loads and routes KClass creation
 * through it.
 */
package reflect;

import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

public abstract class Reflection {
    public static final ReflectionFactory factory;

    static {
        // Prefer the full reflection implementation when it is on the classpath
        ReflectionFactory reflectionFactoryImpl;
        try {
            reflectionFactoryImpl = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException ignored) {
            reflectionFactoryImpl = null;
        } catch (ClassNotFoundException ignored) {
            reflectionFactoryImpl = null;
        } catch (IllegalAccessException ignored) {
            reflectionFactoryImpl = null;
        } catch (InstantiationException ignored) {
            reflectionFactoryImpl = null;
        }
        ReflectionFactory reflectionFactory = reflectionFactoryImpl;
        if (reflectionFactory == null) {
            reflectionFactory = new ReflectionFactory();
        }
        factory = reflectionFactory;
    }

    public static KClass createKotlinClass(Class javaClass) {
        // Every call uses the same factory chosen in the static block, so results stay consistent
        // for the whole process.
        return factory.createKotlinClass(javaClass);
    }
}
