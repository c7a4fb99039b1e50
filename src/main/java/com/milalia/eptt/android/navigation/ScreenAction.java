/*
 * Lists the actions a screen can offer, each tied to a view resource id and a label string
 * resource. Both values are public final fields set by the constructor, with no getters. Entries
 * are grouped by screen: channel filters, message list, recents, in-call actions, selection and
 * support, presence and compose, activation and app, recordings, and Bluetooth and permissions.
 */
package com.milalia.eptt.android.navigation;

import com.renvetro.eptt.android.R;

public enum ScreenAction {
    ShowActiveChannelsOnly(R.id.screen_action_show_active_channels, R.string.show_active_channel),
    ShowAllChannels(R.id.screen_action_show_all_channels, R.string.show_all_channels),

    EmptyMessageList(R.id.screen_action_empty_message_list, R.string.delete_all_title),
    MarkAllMessagesRead(R.id.screen_action_mark_all_read, R.string.mark_all_read),
    /**
     * Unlike most entries, this view id has no screen_action_ prefix, so a search for that prefix
     * misses it.
     */
    JumpToNewMessages(R.id.jump_to_new_messages, R.string.jump_to_new_messages),
    JumpToBottom(R.id.screen_action_jump_to_bottom, R.string.jump_to_bottom),

    DeleteAllMessages(R.id.screen_action_delete_all_messages, R.string.delete_all),
    EmptyRecentList(R.id.screen_action_empty_recents, R.string.clear_recents),

    AcknowledgeEmergency(R.id.screen_action_acknowledge_emergency, R.string.emergency_call_acknowledge_menu),
    CancelEmergency(R.id.screen_action_cancel_emergency, R.string.emergency_call_cancel_menu),
    InCallMessage(R.id.screen_action_in_call_messaging, R.string.nav_to_incall_message),
    EndCall(R.id.screen_action_end_call, R.string.end_call),

    ClearSelection(R.id.screen_action_clear_selection, R.string.clear_selection),
    EmailSupportSend(R.id.screen_action_send_email_support, R.string.send_support_email),

    RefreshPresence(R.id.screen_action_refresh_presence, R.string.refresh_presence),
    RemoveImageSelection(R.id.screen_action_remove_image_selection, R.string.remove_image_selection),
    NewMessage(R.id.screen_action_new_message, R.string.new_message),

    Imei(R.id.screen_action_imei, R.string.activate_with_imei),
    Activate(R.id.screen_action_activate, R.string.activate),
    ClearActivationCode(R.id.screen_action_clear_activation_code, R.string.clear_activation),
    Quit(R.id.screen_action_quit, R.string.quit_app),
    Help(R.id.screen_action_help, R.string.help),

    DeleteRecordings(R.id.screen_action_delete_recordings, R.string.call_playback_delete_title),
    ShowCallScreen(R.id.screen_action_show_current_call, R.string.nav_to_in_call),

    /**
     * The two scan entries and ShowBluetoothSettings also use view ids without the screen_action_
     * prefix.
     */
    ScanBle(R.id.start_scan_action, R.string.scan),
    StopScanBle(R.id.stop_scan_action, R.string.stop_scan),
    BondedBleFilterActive(R.id.screen_action_bonded_filter_active, R.string.bonded_filter_active),
    BondedFilterDisabled(R.id.screen_action_bonded_filter_disabled, R.string.no_bonded_filter),
    ShowBluetoothSettings(R.id.show_device_bluetooth, R.string.device_bluetooth_settings),
    /**
     * AllowPermission uses the generic next id and label rather than ones named for permissions.
     */
    AllowPermission(R.id.screen_action_next, R.string.next),
    ShowPermissionSettings(R.id.screen_action_settings, R.string.settings),
    /**
     * The semicolon stands on its own line, so a new entry can be added after this one with only a
     * comma.
     */
    RefreshPermissions(R.id.screen_action_refresh, R.string.refresh)
    ;

    /**
     * Resource id of the view this action is bound to; each entry passes its own R.id value.
     */
    final public int viewId;
    /**
     * String resource id for the action's visible label; several entries share one label, so it
     * does not identify the action.
     */
    final public int labelId;

    ScreenAction(int viewId, int labelId) {
        this.viewId = viewId;
        this.labelId = labelId;
    }
}
