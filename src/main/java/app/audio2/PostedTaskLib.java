package app.audio2;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;
import java.util.WeakHashMap;
import x0.c1_2;
import x0.k0_2;

/**
 * A decompiled library internal that stood in PostedTask's kind 1, kept here unchanged: Material's
 * SwipeDismissBehavior settle runnable (it reposts itself while the drag helper settles, then tells
 * the dismiss listener). Nothing in the app constructs it, and it reads the behavior's
 * package-private fields, so this file stays out of the build.
 */
public final class PostedTaskLib implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final boolean flag;

    public PostedTaskLib(SwipeDismissBehavior behavior, View view, boolean flag) {
        this.kind = 1;
        this.target = behavior;
        this.payload = view;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                if (((SwipeDismissBehavior)this.target).a != null && ((SwipeDismissBehavior)this.target).a.h()) {
                    WeakHashMap animatorMap = c1_2.a;
                    k0_2.m((View)this.payload, this);
                } else if (this.flag && ((SwipeDismissBehavior)this.target).b != null) {
                    ((SwipeDismissBehavior)this.target).b.a((View)this.payload);
                }
                break;
        }
    }
}
