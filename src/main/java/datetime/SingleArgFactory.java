/*
 * Builds a new object on every get() call, choosing the class by id and feeding it the one value
 * pulled from provider. Id 0 gives a DateTimeFormatHelper from a Context, 1 an
 * AppViewStateManager, 2 an AudioPathViewModel and 3 an EmailSupportViewModel. Any other id,
 * negative ones included, gives a MessageViewModel.
 */
package datetime;

import android.content.Context;

import com.milalia.eptt.android.domain.EmailSupportUseCase;
import com.milalia.eptt.android.domain.audiopath.AudioPathUseCase;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import com.milalia.eptt.android.viewmodel.EmailSupportViewModel;

import app.state.CoreStateAccessor;

import app.groupchat.AudioPathViewModel;
import app.groupchat.MessageViewModel;

public final class SingleArgFactory implements sc.a_2 {
    public final int id;
    public final sc.a_2 provider;

    public SingleArgFactory(sc.a_2 p, int i) {
        this.id = i;
        this.provider = p;
    }

    @Override
    public final Object get() {
        // Each branch casts the provider's value to the type it needs, so a mismatched provider
        // fails with ClassCastException.
        switch (this.id) {
            case 0:
                return new DateTimeFormatHelper((Context)this.provider.get());
            case 1:
                CoreStateAccessor ca = (CoreStateAccessor)this.provider.get();
                return new AppViewStateManager(ca);
            case 2:
                AudioPathUseCase audioPathUseCase = (AudioPathUseCase)this.provider.get();
                return new AudioPathViewModel(audioPathUseCase);
            case 3:
                EmailSupportUseCase domainUseCase = (EmailSupportUseCase)this.provider.get();
                return new EmailSupportViewModel(domainUseCase);
            default:
                CoreStateAccessor cae = (CoreStateAccessor)this.provider.get();
                return new MessageViewModel(cae);
        }
    }
}
