/*
 * Wraps a Java Class as a KClass, taking its hash and string form from the wrapped class; equality
 * can only hold between ClassReference instances.
 */
package reflect;

public final class ClassReference implements KClass {
    public final Class jClass;

    public ClassReference(Class jClass) {
        com.google.gson.internal.bind.a_2.k("jClass", jClass);
        this.jClass = jClass;
    }

    @Override
    public final Class getJClass() {
        return this.jClass;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ClassReference) && com.google.gson.internal.bind.a_2.d(this.jClass, ((ClassReference) obj).jClass);
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        // The suffix marks that this object cannot offer Kotlin-level reflection details.
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
