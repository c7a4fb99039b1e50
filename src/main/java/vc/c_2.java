package vc;

/**
 * The one value of a call that returns nothing (the library's Unit), under the name the app's
 * collectors return when an emit is done.
 */
public final class c_2 {
    public static final c_2 a = new c_2();

    private c_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
