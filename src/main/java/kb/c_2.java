package kb;

/**
 * An object that hands out the injector for the activities and fragments it hosts (the
 * dependency-injection library's HasAndroidInjector under its renamed name).
 */
public interface c_2 {
    b_2<Object> f();
}
