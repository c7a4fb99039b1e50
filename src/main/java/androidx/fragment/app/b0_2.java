package androidx.fragment.app;

/**
 * The app's base activity: the library's AppCompatActivity (a FragmentActivity), with L() for its
 * fragment manager.
 */
public abstract class b0_2 extends androidx.appcompat.app.AppCompatActivity {

    public final t0_2 L() {
        return new t0_2(getSupportFragmentManager());
    }
}
