package androidx.activity;

import androidx.fragment.app.s0_2;
import androidx.navigation.d_2;

import functions.Function1;

/**
 * Decompiled library internals that stood in {@link t_2} (the back callbacks of the FragmentManager,
 * the NavController and activity-ktx's addCallback lambda): nothing in the app constructs these kinds,
 * and they use private members of served classes. Kept out of the build (excluded-sources.txt).
 */
public final class t_2Lib extends OnBackPressedCallback {
    public final int callbackType;
    public final Object target;

    @Override
    public final void handleOnBackPressed() {
        int type = this.callbackType;
        Object owner = target;
        switch (type) {
            // The function receives this callback itself as its argument.
            case 0:
                {
                    ((Function1) owner).invoke(this);
                    return;
                }
            case 1:
                {
                    s0_2 manager = (s0_2) owner;
                    // manager.x(true) always runs first; manager.h.a then chooses between
                    // manager.U() and manager.g.onBackPressed().
                    manager.x(true);
                    if (manager.h.a) {
                        manager.U();
                    } else {
                        manager.g.onBackPressed();
                    }
                    return;
                }
            case 2:
                ((d_2) owner).k();
                return;
        }
    }

    /**
     * Fixed to type 1, with false passed to the superclass constructor.
     */
    public t_2Lib(s0_2 manager) {
        super(false);
        this.callbackType = 1;
        this.target = manager;
    }

    /**
     * Fixed to type 0, with true passed to the superclass constructor.
     */
    public t_2Lib(Function1 callback) {
        super(true);
        this.callbackType = 0;
        this.target = callback;
    }
}
