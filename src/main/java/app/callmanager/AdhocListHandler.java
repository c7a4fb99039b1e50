/*
 * Feeds the adhoc member list in the shared ListCache from host-entry rows, and maps connection
 * state codes to idle network failure handling. Rows are queued on the cache's pendingLists, then
 * drained into a GroupMemberList that is created on demand. A matching user load request is then
 * dropped and every registered ListObserver receives the list. The queue is shared, so rows
 * already waiting there are drained too.
 */
package app.callmanager;

import com.milalia.eptt.core.common.GroupMemberList;
import com.milalia.eptt.core.platform.DebugLogger;
import eptt.listcache.FetchRequest;
import eptt.listcache.ListCache;
import eptt.listcache.ListObserver;
import protocol.HostEntry;

import java.util.Enumeration;
import java.util.Vector;

public final class AdhocListHandler {
  public final CallManager core;

  public AdhocListHandler(CallManager greeterCore) {
    super();
    core = greeterCore;
  }

  /**
   * States 1 and 2 report an idle network failure with true, and state 3 with false; any other
   * nonzero state is ignored.
   */
  public final void onStateChange(int state)
  {
    // 0 stands for a missing state
    if (state == 0)
    {
      throw new NullPointerException();
    }
    switch (state)
    {
      case 1:
      case 2:
        CallManager.handleIdleNetworkFailure(core, true);
        break;
      case 3:
        CallManager.handleIdleNetworkFailure(core, false);
        break;
      default:
        break;
    }
  }

  public final void processAdhocListRowQueue(HostEntry[] hostEntries)
  {
    ListCache listCache = core.listClient;
    Vector pendingLists = listCache.pendingLists;
    boolean updated = false;
    for (int i = 0; i < hostEntries.length; i++)
    {
      HostEntry hostEntry = hostEntries[i];
      DebugLogger.debug9(8, "LC: QueueRow(" , i , "): ", hostEntry.start , ":" , hostEntry.end , ":" , hostEntry.host , ", uid=" , hostEntry.flags);
      // Only rows whose start is 2 belong to the adhoc list; for input with starts 2, 5, 2, two
      // rows are queued and one is logged and skipped.
      if (hostEntry.start != 2)
      {
        DebugLogger.debug1(1, "LC: Cannot process non adhoc rows: id=", hostEntry.start);
        continue;
      }
      pendingLists.addElement(hostEntry);
      updated = true;
    }

    // Nothing is drained or announced when this call queued no row.
    if (updated)
    {
      DebugLogger.debug0(8, "LC: processAdhocListRowQueue");
      if (listCache.adhocMemberList == null)
      {
        listCache.adhocMemberList = new GroupMemberList();
        listCache.adhocMemberList.id = 2;
        listCache.adhocMemberList.name = "Adhoc";
      }
      GroupMemberList adhocMemberList = listCache.adhocMemberList;
      while (!pendingLists.isEmpty())
      {
        HostEntry hostEntry = (HostEntry) pendingLists.firstElement();
        pendingLists.removeElement(hostEntry);
        // An end of 255 or more is a row drop, which is logged and discarded; a smaller end is the
        // row index passed to addRow.
        if (hostEntry.end < 255)
        {
          DebugLogger.debug5(32, "LC: ProcessAdhocListRowAdd: ", hostEntry.end, ":", hostEntry.host, ", uid=", hostEntry.flags);
          adhocMemberList.addRow(hostEntry.end, hostEntry.host, hostEntry.flags);
          continue;
        }
        DebugLogger.debug1(1, "LC: Got list row drop on adhoc list, index=", hostEntry.end);
      }
      // Only the first user load request of type 3 for gid 2 is removed; any further matches stay
      // queued.
      FetchRequest fetchRequest = null;
      Enumeration elements = listCache.userLoadRequests.elements();
      while (elements.hasMoreElements())
      {
        FetchRequest fetchRequest2 = (FetchRequest) elements.nextElement();
        if (fetchRequest2.type == 3 && fetchRequest2.gid == 2)
        {
          fetchRequest = fetchRequest2;
          break;
        }
      }
      if (fetchRequest != null)
      {
        listCache.userLoadRequests.removeElement(fetchRequest);
      }
      for (int i = 0; i < listCache.listeners.size(); i++)
      {
        ((ListObserver) listCache.listeners.elementAt(i)).onListStored(adhocMemberList);
      }
    }
  }
}
