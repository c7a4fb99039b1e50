package receivers

/**
 * A marker with no members: the group members screen (GroupMembersFragment), which the member
 * rows and selection notifiers cast back to.
 */
interface NotifyReceiver
