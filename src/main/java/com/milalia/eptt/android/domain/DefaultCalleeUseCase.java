/*
 * Reads and changes the default callee, which is the contact or group entry that the service core
 * keeps as its default. setDefaultCallee may write a new entry to the core and notify every
 * listener in defaultCalleeListeners. It may then mark the entry active through the conversation
 * manager, depending on feature 23 and on the channel source. onSdkConfigurationChanged turns a
 * configured id and type into a contact or group entry and passes it to setDefaultCallee. The
 * static getters read straight from the bound core and fall back to null or -1. The constructor
 * launches an init coroutine on the IO dispatcher.
 */
package com.milalia.eptt.android.domain;

import builders.AlertUtils;

import app.coroutine.CoroutineJob;
import app.coroutine.CoroutineScope;
import app.coroutine.Dispatchers;
import kotlin.coroutines.CoroutineContext;
import app.injection.ChatServiceConnection;
import app.state.CoreStateAccessor;
import app.state.GroupActions;
import tracking.ChangeTracker;
import app.kotlin.UnitValue;
import util.GoogleMapUtils;

import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.service.ListManagementDispatcher;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.jcommon.Debugger;

public final class DefaultCalleeUseCase implements CoroutineScope {

    public final CoreStateAccessor commonState;
    public final ContactListUseCase contacts;
    public final GroupActions groups;
    public final ESChatEventListener eventListener;
    /**
     * Holds the listeners that setDefaultCallee notifies of each default-callee change.
     */
    public final ChangeTracker defaultCalleeListeners;
    /**
     * Written by onSdkConfigurationChanged when a configured entry was not applied; it then
     * becomes true only if feature 23 is off.
     */
    public boolean defaultCalleeSet;
    /**
     * Holds the init coroutine; the null check in the constructor means one launch per instance.
     */
    public CoroutineJob initJob;

    public DefaultCalleeUseCase(CoreStateAccessor commonState, ContactListUseCase contactListUseCase, GroupActions groupActionsHolder, ESChatEventListener eventListener) {
        com.google.gson.internal.bind.a_2.k("common", commonState);
        com.google.gson.internal.bind.a_2.k("contacts", contactListUseCase);
        com.google.gson.internal.bind.a_2.k("groups", groupActionsHolder);
        com.google.gson.internal.bind.a_2.k("eschatEventListener", eventListener);
        this.commonState = commonState;this.contacts = contactListUseCase;this.groups = groupActionsHolder;this.eventListener = eventListener;
        this.defaultCalleeListeners = new ChangeTracker();
        if(this.initJob == null) {
            this.initJob = AlertUtils.launch(this, null, null, new DefaultCalleeUseCase$init$1(this, null), 3);
        }
    }

    /**
     * Returns UnitValue.INSTANCE whenever a core is bound, whatever the entry, and null when none
     * is bound. onSdkConfigurationChanged relies on that null to detect that nothing was applied.
     * A null entry means clear, and it is logged with id -1.
     */
    public final UnitValue setDefaultCallee(List.Entry entry) {
        UnitValue result = null;
        Object deviceState = null;
        if(ChatServiceConnection.bound) {
            LocalBinder serviceCore = ChatServiceConnection.serviceCore;
            if(serviceCore != null) {
                PttService core = serviceCore.service.coreManager;
                if(core != null) {
                    List.Entry previous = core.getDefaultCallee();
                    Debugger.s("DCUC", "set defaultCallee id: " + (previous == null ? -1 : previous.id) + " -> " + (entry == null ? -1 : entry.id));
                    if(!com.google.gson.internal.bind.a_2.d((previous == null ? null : Integer.valueOf(previous.id)), (entry == null ? null : Integer.valueOf(entry.id)))) {
                        String action = entry != null ? "Set" : "Clear";
                        boolean isContact = entry instanceof ContactList.Entry;
                        Debugger.i("DCUC", action + " defaultCallee: isContact=" + isContact + ",id=" + (entry != null ? Integer.valueOf(entry.id) : null));
                        core.setDefaultCallee(entry);
                        StringBuilder builder = new StringBuilder("send default callee indication set to ")
                                .append(entry != null ? entry.getFullyQualifiedName() : null).append(' ');
                        ChangeTracker changeTracker = this.defaultCalleeListeners;
                        Debugger.s("DCUC", builder.append(changeTracker.listeners.size()).toString());
                        // Each change is handed to every registered listener.
                        changeTracker.notifyListeners(new DefaultCalleeEntryNotifier(entry));
                    }
                    // isGroup feeds the feature-23 check below. A null entry is neither a group
                    // nor a contact.
                    boolean isGroup = entry instanceof GroupList.Entry;
                    CoreStateAccessor common = this.commonState;
                    favorite:
                    {
                        // Skipped entirely for a group when feature 23 is on. With feature 23 off,
                        // an available channel selector source (the selector drives the channel
                        // choice) also skips it. No bound service or none available lets it run.
                        if(!(isGroup && common.isFeature23Enabled())) {
                            if(!common.isFeature23Enabled()) {
                                if(ChatServiceConnection.bound) {
                                    LocalBinder binder = ChatServiceConnection.serviceCore;
                                    if(binder != null) {
                                        PttService service = binder.service.coreManager;
                                        if(service != null) {
                                            // deviceState stays null unless the core answers, and
                                            // the block ends early only when the core reports an
                                            // available channel source.
                                            deviceState = service.deviceCounter.hasAvailableChannelSource();
                                        }
                                    }
                                }
                                if(com.google.gson.internal.bind.a_2.d(deviceState, Boolean.TRUE)) {
                                    break favorite;
                                }
                            }
                            // A null entry, meaning a clear, marks nothing active.
                            if(entry != null) {
                                // A contact already marked favorite is left alone. Any other
                                // contact is set active through the conversation manager, if the
                                // core has one.
                                if(entry instanceof ContactList.Entry && !((ContactList.Entry) entry).favorite) {
                                    ContactList.Entry contact = (ContactList.Entry) entry;
                                    if(ChatServiceConnection.bound) {
                                        LocalBinder binder = ChatServiceConnection.serviceCore;
                                        if(binder != null) {
                                            PttService service = binder.service.coreManager;
                                            if(service != null) {
                                                com.bumptech.glide.d_2.u(new StringBuilder("setFavorite contact name="),
                                                        contact.username, "DCUC");
                                                ListManagementDispatcher manager = service.conversationManager;
                                                if(manager != null) {
                                                    manager.setContactActive(contact, true);
                                                }
                                            }
                                        }
                                    }
                                }
                                else if(entry instanceof GroupList.Entry) {
                                    GroupList.Entry group = (GroupList.Entry) entry;
                                    // A group is set active only when it is not already favorite,
                                    // feature 23 is off and the service is still bound.
                                    if(!group.favorite && !common.isFeature23Enabled() && ChatServiceConnection.bound) {
                                        LocalBinder binder = ChatServiceConnection.serviceCore;
                                        if(binder != null) {
                                            PttService service = binder.service.coreManager;
                                            if(service != null) {
                                                com.bumptech.glide.d_2.u(new StringBuilder("setFavorite group name="),
                                                        group.name, "DCUC");
                                                ListManagementDispatcher manager = service.conversationManager;
                                                if(manager != null) {
                                                    manager.setGroupActive(group, true);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached for any bound core, whether or not the id changed and whether or not
                    // anything was marked active.
                    result = UnitValue.INSTANCE;
                }
            }
        }
        return result;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // Coroutines of this scope run on the IO dispatcher, combined with the context from
        // createEmptyHolder.
        return Dispatchers.ioDispatcher.plus(GoogleMapUtils.createEmptyHolder());
    }

    /**
     * Reads the core's default callee on every call and logs its id, or -1 when there is none.
     * Returns null when no core is bound.
     */
    public static List.Entry getDefaultCallee() {
        if (ChatServiceConnection.bound) {
            LocalBinder serviceCore = ChatServiceConnection.serviceCore;
            if (serviceCore != null) {
                PttService core = serviceCore.service.coreManager;
                if (core != null) {
                    List.Entry entry = core.getDefaultCallee();
                    Debugger.s("DCUC", "get defaultCallee.id=" + (entry == null ? -1 : entry.id));
                    return entry;
                }
            }
        }
        return null;
    }

    /**
     * Narrows getDefaultCallee to a contact; returns null when the default is a group or absent.
     */
    public static ContactList.Entry getDefaultContact() {
        List.Entry entry = getDefaultCallee();
        if (entry instanceof ContactList.Entry) {
            return (ContactList.Entry) entry;
        } else {
            return null;
        }
    }

    /**
     * Narrows getDefaultCallee to a group; returns null when the default is a contact or absent.
     */
    public static GroupList.Entry getDefaultGroup() {
        List.Entry entry = getDefaultCallee();
        if (entry instanceof GroupList.Entry) {
            return (GroupList.Entry) entry;
        } else {
            return null;
        }
    }

    /**
     * Gives the configured defaultCalleeType value. It gives -1 when no core is bound, the
     * configuration is null or the parameter is null. onSdkConfigurationChanged reads 0 as a
     * contact and 1 as a group.
     */
    public static int getDefaultCalleeType() {
        Integer n = null;

        if (ChatServiceConnection.bound) {
            LocalBinder serviceCore = ChatServiceConnection.serviceCore;
            if (serviceCore != null) {
                PttService core = serviceCore.service.coreManager;
                if (core != null) {
                    Configuration configuration = core.getConfiguration();
                    Configuration.IntParameter defaultCalleeType;
                    if (configuration != null && (defaultCalleeType = configuration.defaultCalleeType) != null) {
                        n = defaultCalleeType.use;
                    } else {
                        n = -1;
                    }
                }
            }
        }

        // A null n, whether from the unbound case or from a null parameter value, maps to -1.
        return n != null ? n : -1;
    }

    public static boolean hasDefaultCallee() {
        return getDefaultCallee() != null;
    }

    /** A default callee is set, so TX may go to it after calls. */
    public final boolean isDefaultCalleeEnabled() {
        return hasDefaultCallee();
    }

    /**
     * A null configuration is ignored. An id above zero is resolved by type: type 0 treats it as a
     * contact uid looked up through ContactListUseCase, and type 1 treats it as a group gid; any
     * other type changes nothing. A missing, zero or negative id clears the default callee
     * instead.
     */
    public final void onSdkConfigurationChanged(Configuration configuration) {
        Debugger.s("DCUC", "onSdkConfigurationChanged configuration=" + (configuration != null) + " defaultCalleeId=" + (configuration == null ? null : configuration.defaultCalleeId) + " defaultCalleeType=" + (configuration == null ? null : configuration.defaultCalleeType));
        if (configuration != null) {
            Configuration.IntParameter defaultCalleeId = configuration.defaultCalleeId;
            Integer n = null;
            if (defaultCalleeId != null) {
                n = defaultCalleeId.use;
            }

            if (n != null && n > 0) {
                Configuration.IntParameter defaultCalleeType = configuration.defaultCalleeType;
                Integer type = defaultCalleeType != null ? defaultCalleeType.use : null;
                switch (type != null ? type : -1) {
                    case 0: {
                        String idString = String.valueOf(n);
                        Debugger.s("DCUC", "onSdkConfigurationChanged set contact id=" + idString + " contact=" + this.contacts.getContactEntry(n));
                        ContactList.Entry entry = this.contacts.getContactEntry(n);
                        // The expression is null when no contact has that uid or no core is bound.
                        // In that case defaultCalleeSet becomes the opposite of feature 23. For
                        // example, id 7 with no contact 7 and feature 23 off gives true.
                        if ((entry != null ? setDefaultCallee(entry) : null) == null) {
                            this.defaultCalleeSet = !this.commonState.isFeature23Enabled();
                        }
                        break;
                    }
                    case 1: {
                        GroupList.Entry entry = GroupActions.getGroupByGid(n);
                        // Follows the same rule as the contact case, with the group found by its
                        // gid.
                        if ((entry != null ? setDefaultCallee(entry) : null) == null) {
                            this.defaultCalleeSet = !this.commonState.isFeature23Enabled();
                        }
                        break;
                    }
                    default:
                        break;
                }
            } else {
                Debugger.i("DCUC", "onSdkConfigurationChanged set null id=" + n);
                setDefaultCallee(null);
            }
        }
    }
}
