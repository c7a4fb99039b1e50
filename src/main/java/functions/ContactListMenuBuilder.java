package functions;

import app.state.CallManager;
import app.state.CoreStateAccessor;
import com.milalia.eptt.android.domain.DefaultCalleeUseCase;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.core.common.ContactList;
import contextmenu.ContextMenus;

import java.util.ArrayList;

/**
 * Builds the contact list's context menu for the clicked contact and the other selected contacts:
 * the menu block of ContactListContextMenu.kt, as ContactListContextMenu hands it to the menu
 * handler.
 */
public interface ContactListMenuBuilder {
    ContextMenus build(CoreStateAccessor common, CallManager callManager, DefaultCalleeUseCase defaultCallee,
                       ChannelListUseCase channels, ContactList.Entry contact,
                       ArrayList<ContactList.Entry> otherSelections, boolean isSelf, boolean isRemote);
}
