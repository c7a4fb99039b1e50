/*
 * Fills six fields of a DpadImagePickerFragment from the AppComponent2 given at construction: the
 * injector map, four provider values, and the device from AppComponent2.deviceManager. Only the
 * soft-key value carries an explicit cast, so apart from the fragment cast, ClassCastException can
 * arise only there.
 */
package app.injection;

import app.component.FeatureComponentEight;
import com.milalia.eptt.android.dpad.messaging.DpadImagePickerFragment;
import dpad.events.SoftKeyManager;

public final class DpadImagePickerFragmentInjector implements FeatureComponentEight {
    public final AppComponent2 activity;

    public DpadImagePickerFragmentInjector(AppComponent2 activity) {
        this.activity = activity;
    }

    @Override
    public final void inject(Object o) {
        DpadImagePickerFragment instance = (DpadImagePickerFragment) o;
        instance.dispatchingAndroidInjector = activity.injectorMap();
        instance.uiTunables = activity.networkClientG0.get();
        instance.dialogFactory = activity.pttRouterK1.get();
        instance.permissionQueueUseCase = activity.pttQueueN1.get();
        instance.dpadSoftKeyMng = (SoftKeyManager)activity.softKeyManager.get();
        instance.dpadDevice = AppComponent2.deviceManager(activity);
    }
}
