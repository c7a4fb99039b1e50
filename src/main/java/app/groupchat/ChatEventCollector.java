/*
 * Feeds flow values into a ContactListViewModel, with kind, fixed at construction, choosing both
 * the value type and the handling. Kind 1 takes contact lists and hands them to emitContacts. Kind
 * 0 takes chat events and applies only configuration events. Every other kind takes chat events
 * and reacts to session state changes and list data. handleEvent branches on the same kind again,
 * so a value reaches only the handling for its collector's kind.
 */
package app.groupchat;

import app.events2.ListDataEvent;
import app.events2.SessionState2;
import app.events2.SetConfig;
import app.kotlin.UnitValue;

import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;
import com.milalia.eptt.android.viewmodel.ContactListViewModel;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.jcommon.Debugger;

import kotlin.coroutines.Continuation;
import flow.FlowCollector;
import util.GoogleMapUtils;

public final class ChatEventCollector implements FlowCollector {
    public final int kind;
    public final ContactListViewModel viewModel;

    public ChatEventCollector(ContactListViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object o, Continuation continuation) {

        // Kind 0 and unlisted kinds both cast the value to ESChatEvent; handleEvent then splits
        // them.
        switch (kind) {
            case 0:
                return handleEvent((ESChatEvent)o, continuation);
            case 1:
                viewModel.emitContacts((ContactList)o);
                return UnitValue.INSTANCE;
            default:
                return handleEvent((ESChatEvent)o, continuation);
        }
    }

    public Object handleEvent(ESChatEvent event, Continuation continuation) {
        switch (kind) {
            case 0:
                // The configuration is posted even when null; features are set up only when both
                // it and its featureKeys are present.
                if (event instanceof SetConfig) {
                    Configuration config = ((SetConfig) event).configuration;
                    if (config != null && config.featureKeys != null) {
                        viewModel.setupFeatures(config.featureKeys);
                    }
                    viewModel.configuration.postValue(config);
                }
                break;
            default:
                if (event instanceof SessionState2) {
                    // Only state 14 releases the view model's resources; other session states are
                    // ignored.
                    if (((SessionState2) event).state == 14) {
                        Debugger.i("COLVM", "deregistering, clear contact list");
                        viewModel.releaseResources();
                    }
                } else if (event instanceof ListDataEvent) {
                    List list = ((ListDataEvent) event).list;
                    // The list is read without a null check, so a ListDataEvent must carry a list.
                    Debugger.i("COLVM", "listData size=" + list.getEntryCount() + " list=" + list);
                    // Only contact lists trigger a refresh of the contact filter; other list types are
                    // just logged.
                    if ((list instanceof ContactList ? (ContactList) list : null) != null) {
                        GoogleMapUtils.repostIfLongerThanTwo(viewModel.filterText);
                    }
                }
                break;
        }
        // Returns UnitValue.INSTANCE for every event, handled or not.
        return UnitValue.INSTANCE;
    }
}
