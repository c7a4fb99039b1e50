/*
 * Runs one of two deferred UI actions on a DpadPttActivity2, picked by mode. Mode 0 shows a long
 * call-ended toast once the activity is started. Any other mode moves focus to the nav host, which
 * DpadEventCollector posts with mode 1 after a 100 ms delay.
 */
package dpad.events;

import android.widget.Toast;
import com.renvetro.eptt.android.R;

import app.databinding.DpadActivityBaseBinding;

import com.milalia.eptt.android.dpad.DpadPttActivity2;
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt;
import kotlin.jvm.internal.Intrinsics;

public final class DpadRunnable implements Runnable {
    public final int mode;
    public final DpadPttActivity2 activity;

    public DpadRunnable(DpadPttActivity2 dpadPttActivity2, int i) {
        this.mode = i;
        this.activity = dpadPttActivity2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        DpadPttActivity2 dpadPttActivity2 = activity;
        switch (mode) {
            case 0:
                com.google.gson.internal.bind.a_2.k("this$0", dpadPttActivity2);
                String string = dpadPttActivity2.getString(R.string.call_ended);
                com.google.gson.internal.bind.a_2.j("getString(R.string.call_ended)", string);
                FragmentActivityExtKt.showToastWhenStarted(dpadPttActivity2, string, Toast.LENGTH_LONG);
                return;
            default:
                com.google.gson.internal.bind.a_2.k("this$0", dpadPttActivity2);
                DpadActivityBaseBinding dpadActivityBaseBinding = dpadPttActivity2.binding;
                // binding must be set before the runnable runs. If it is still null, the
                // uninitialized-property exception is thrown, and throw null only marks the branch
                // as never completing.
                if (dpadActivityBaseBinding != null) {
                    dpadActivityBaseBinding.navHost.requestFocus();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
