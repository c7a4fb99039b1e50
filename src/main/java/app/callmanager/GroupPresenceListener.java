/*
 * Handles presence callbacks for the CallManager. A location update either starts continuous
 * tracking or takes a single fix. Group member presence answers the requests that
 * LoadGroupMembersTask stores in core.pendingRequests by gid. Presence is copied onto a cached
 * member list of the same version; otherwise the request is marked pending.
 */
package app.callmanager;

import com.milalia.eptt.core.common.GroupMemberList;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.core.common.Presence;
import com.milalia.eptt.core.platform.DebugLogger;
import eptt.listcache.ListCache;
import registration.PresenceObserver;

public final class GroupPresenceListener implements PresenceObserver {
  public final CallManager core;

  public GroupPresenceListener(CallManager greeterCore) {
    super();
    core = greeterCore;
  }

  @Override
  public final void setNeedLocationUpdating(boolean flag) {
    if (core.registeredLocation != null) {
      DebugLogger.debug1(8, "CM: setNeedLocationUpdating: value=", flag);
      // Continuous tracking needs the flag and feature key 27; otherwise a single fix is taken,
      // but only when no channel is active and no location tracker is active.
      if (flag
          && core.configuration != null
          && core.configuration.featureKeys[27]) {
        core.registeredLocation.startTracking();
        return;
      }
      if (!core.callModule.isAnyChannelActive()
              && (core.locationTracker == null || !core.locationTracker.active))
      {
        core.registeredLocation.getCurrentLocation(true);
      }
      return;
    }
    DebugLogger.debug0(2, "CM: location is null in setNeedLocationUpdating");
  }

  @Override
  public final void onGroupMemberPresence(int i, int j, int[] arr) {
    DebugLogger.debug5(8, "CM: GroupMemberPresence: count=", arr.length, ", version=", j, ", gid=", i);
    PresenceRequest presenceRequests = (PresenceRequest) core.pendingRequests.get(i);
    if (presenceRequests == null) {
      DebugLogger.debug1(8, "CM: groupPresenceFailureInd could not find request for gid=", i);
      core.callback.reportGroupMemberPresenceFailure(i);
       return;
    }
    List.Entry entry = core.groupList.getEntryByGid(i);
    if (entry == null) {
      DebugLogger.debug1(2, "CM: Could not find group, gid=", i);
      core.callback.reportGroupMemberPresenceFailure(i);
      return;
    }
    ListCache listCache = core.listClient;
    // A fetch of the member list at the reported version is requested before the cache is checked.
    listCache.requestFetch(3, i, j);
    GroupMemberList groupMemberList = listCache.getMemberList(entry.id);
    // A list of version 0 counts as absent, so presence is never written onto it.
    if (groupMemberList != null && groupMemberList.version == 0) {
      DebugLogger.debug0(2, "LC: skip fake list");
      groupMemberList = null;
    }
    if (groupMemberList != null && groupMemberList.version == j) {
      // Presence values map by position: with a cached list at version 5 and version 5 reported,
      // arr[0] goes to entry 0, arr[1] to entry 1, and so on; missing entries are logged and
      // skipped.
      for (int k = 0; k < arr.length; k++) {
        GroupMemberList.Entry entry1 = groupMemberList.getEntry(k);
        if (entry1 == null) {
          DebugLogger.debug1(2, "CM: OtherList presence mismatch at index ", k);
        } else {
          entry1.presence = arr[k];
          DebugLogger.debug5(32, "CM: GroupMemberPresence: ", k, ": ", entry1.username, "=", Presence.getName(entry1.presence));
        }
      }
      core.pendingRequests.remove(Integer.valueOf(groupMemberList.id));
      core.callback.notifyList(groupMemberList);
      return;
    }
    DebugLogger.debug6(2, "CM: No group member list gid=", entry.id, ", or wrong version ",
        groupMemberList != null ? groupMemberList.version : -1, " vs ", j, ", to populate. re-fetch later");
    // The request stays in pendingRequests with pending set.
    presenceRequests.pending = true;
  }
}
