/*
 * Binding for DpadMessageListFragment under FeatureComponentTen; a(Object) casts its target to
 * that fragment, raising ClassCastException for any other object.
 */
package app.injection;

import app.component.FeatureComponentTen;
import com.milalia.eptt.android.dpad.messaging.DpadMessageListFragment;

public final class MessageListBinder implements FeatureComponentTen {

    public MessageListBinder(AppComponent2 app) {
    }

    @Override
    public void a(Object target) {
        DpadMessageListFragment instance = (DpadMessageListFragment) target;
        throw null;
    }
}
