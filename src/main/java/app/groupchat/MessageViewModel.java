/*
 * ViewModel that only stores the CoreStateAccessor it is given and logs its creation. It has no
 * other state or methods.
 */
package app.groupchat;

import androidx.lifecycle.ViewModel;

import app.state.CoreStateAccessor;

import com.milalia.eptt.jcommon.Debugger;

public final class MessageViewModel extends ViewModel {
    public final CoreStateAccessor commonUseCase;

    public MessageViewModel(CoreStateAccessor coreStateAccessor) {
        super();
        com.google.gson.internal.bind.a_2.k("commonUseCase", coreStateAccessor);
        this.commonUseCase = coreStateAccessor;
        Debugger.i("VIVM", " messageVm Is defined here");
    }
}
