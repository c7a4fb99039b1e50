/*
 * Second ContextualBinding20 binding for EmailSupportFragment. bind casts its argument to that
 * fragment type before anything else.
 */
package app.injection;

import app.di.factory.ContextualBinding20;
import com.milalia.eptt.android.fragment.EmailSupportFragment;

public final class EmailSupportInjectorTwo implements ContextualBinding20 {


    public EmailSupportInjectorTwo(AppComponent2 appComponent) {
    }

    @Override
    public void bind(Object arg0) {
        EmailSupportFragment fragment = (EmailSupportFragment) arg0;
        throw null;
    }
}
