/*
 * Builds one of two objects from nine suppliers, following the same get()-time casting scheme as
 * ComponentProvider. Index 0 yields an OrgCallGroupMemberMode, with three suppliers feeding its
 * constructor and six filling base fields. Any other index yields a MessageComposeViewModel that
 * takes all nine values as constructor arguments. Each get() call asks every supplier again and
 * returns a new object.
 */
package app.call.modes;

import com.milalia.eptt.android.domain.ContactListUseCase;
import com.milalia.eptt.android.domain.DefaultCalleeUseCase;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.viewmodel.MessageComposeViewModel;

import app.dispatch.Dispatcher;
import glide.SendImageHelperApi;
import app.messaging3.MessageContactUseCase;
import app.messaging3.MessageRepository;
import app.ui.tunable.PlatformFlags;
import app.state.CallManager;
import app.state.CallRepository;
import app.state.ConvThreadUsc;
import app.state.CoreStateAccessor;
import app.state.GroupActions;

public final class ExtendedComponentProvider implements sc.a_2 {

    /**
     * Only 0 is special: every other value, negative or large, builds the message compose view
     * model.
     */
    public final int index;
    public final sc.a_2 firstProvider;
    public final sc.a_2 secondProvider;
    public final sc.a_2 thirdProvider;
    public final sc.a_2 fourthProvider;
    public final sc.a_2 fifthProvider;
    public final sc.a_2 sixthProvider;
    public final sc.a_2 seventhProvider;
    public final sc.a_2 eighthProvider;
    public final sc.a_2 ninthProvider;

    public ExtendedComponentProvider(sc.a_2 firstProvider, sc.a_2 secondProvider, sc.a_2 thirdProvider, sc.a_2 fourthProvider, sc.a_2 fifthProvider, sc.a_2 sixthProvider, sc.a_2 seventhProvider, sc.a_2 eighthProvider, sc.a_2 ninthProvider, int index) {
        this.index = index;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                // A CoreStateAccessor is read twice, once for the constructor's common argument
                // and again from the fourth supplier for the base commonUseCase field. The
                // subclass checks feature 23 through the constructor copy.
                OrgCallGroupMemberMode object = new OrgCallGroupMemberMode(
                        /* common= */
                        (CoreStateAccessor)this.firstProvider.get(),
                        /* orgCallGrpUsc= */
                        (OrgCallGroupMode)this.secondProvider.get(),
                        /* orgCallChlUsc= */
                        (ChannelCallOriginator)this.thirdProvider.get()
                );
                object.commonUseCase = (CoreStateAccessor) this.fourthProvider.get();
                object.defaultCallee=(DefaultCalleeUseCase) this.fifthProvider.get();
                object.callManager=(CallManager) this.sixthProvider.get();
                object.contactListUseCase=(ContactListUseCase) this.seventhProvider.get();
                object.channelListUseCase=(ChannelListUseCase) this.eighthProvider.get();
                object.groupListUseCase=(GroupActions) this.ninthProvider.get();
                return object;
            default:
                // The casts follow supplier position, so the nine suppliers must be given in this
                // constructor's argument order.
                Object object1 = new MessageComposeViewModel(
                        (CoreStateAccessor) this.firstProvider.get(),
                        (Dispatcher)this.secondProvider.get(),
                        (CallRepository)this.thirdProvider.get(),
                        (MessageContactUseCase)this.fourthProvider.get(),
                        (ConvThreadUsc)this.fifthProvider.get(),
                        (MessageRepository)this.sixthProvider.get(),
                        (SendImageHelperApi)this.seventhProvider.get(),
                        (app.coroutine.CoroutineScope)this.eighthProvider.get(),
                        (PlatformFlags)this.ninthProvider.get()
                );

                return object1;
        }
    }
}
