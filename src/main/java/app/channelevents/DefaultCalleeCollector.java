/*
 * Collects ESChatEvents and acts only on SetConfig. For that event it reapplies the channel
 * configuration and logs whether the configured default callee is a known contact. It then adds a
 * channel for that contact when the id is positive, the type is 0 and the contact is not yet
 * listed. Every event, handled or not, completes without suspending and yields UnitValue.
 */
package app.channelevents;

import kotlin.coroutines.Continuation;
import app.events2.SetConfig;
import app.flow.FlowCollector;
import app.kotlin.UnitValue;
import logging.Logger2;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.model.ESChatChannel;
import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.jcommon.Debugger;

public final class DefaultCalleeCollector implements FlowCollector {
    public final ChannelListUseCase channelManager;

    public DefaultCalleeCollector(ChannelListUseCase channelManager) {
        this.channelManager = channelManager;
    }

    @Override
    public Object emit(Object _msg, Continuation completion) {
        // An object that is not an ESChatEvent throws ClassCastException here.
        var msg = (ESChatEvent) _msg;

        if (msg instanceof SetConfig) {
            ESChatChannel.RxState defaultRxState = ChannelListUseCase.defaultRxState;

            ChannelListUseCase chmgr = this.channelManager;
            // Runs for every SetConfig, including one whose configuration is null.
            chmgr.applyConfiguration();

            Configuration configuration = ((SetConfig) msg).configuration;
            if (configuration != null) {
                StringBuilder sb = new StringBuilder("check to create channel for default callee: ")
                        .append(configuration.defaultCalleeId.use)
                        .append(',')
                        .append(configuration.defaultCalleeType.use)
                        .append(',');

                ContactList.Entry entry = chmgr.getContacts().getContactEntry(configuration.defaultCalleeId.use);
                Logger2.appendAndLog(sb, entry != null, "CHLUC");

                // Example: id 12, type 0, and contact 12 present but not on the list leads to
                // setOnChannelList; id 0, a negative id or any non-zero type does nothing.
                if (configuration.defaultCalleeId.use > 0 && configuration.defaultCalleeType.use == 0) {
                    entry = chmgr.getContacts().getContactEntry(configuration.defaultCalleeId.use);
                    if (entry != null && !chmgr.isContactInChannelList(entry)) {
                        int calleeId = configuration.defaultCalleeId.use;
                        Debugger.i("CHLUC", "createDefaultCalleeContactChannel");
                        ContactList.Entry calleeEntry = chmgr.getContacts().getContactEntry(calleeId);
                        if (calleeEntry != null) {
                            chmgr.setOnChannelList(calleeEntry);
                        }
                    }
                }
            }
        }

        return UnitValue.INSTANCE;
    }
}
