package support.compat;

/**
 * Loading this class runs the four static calls below exactly once.
 */
public abstract class CompatFlags {
    public static final int FLAGS;

    static {
        FLAGS = 0;
        androidx.activity.h_2.a();
        androidx.activity.h_2.t();
        androidx.activity.h_2.v();
        androidx.activity.h_2.w();
    }
}
