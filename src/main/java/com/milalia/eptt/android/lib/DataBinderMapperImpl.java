/*
 * Resolves the root view of an inflated layout to the binding class that belongs to it. A layout
 * resource id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a small local id. The local id
 * picks one of two switch blocks, and inside that block the root view's tag string picks the
 * binding class, which is then built from the view. A tag that fits no case raises
 * IllegalArgumentException, and a missing tag raises RuntimeException. getLayoutId works the other
 * way, from a tag string back to the resource id. The lookup table, filled once in the static
 * block, is the only state the methods share.
 */
package com.milalia.eptt.android.lib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.d_2;
import com.renvetro.eptt.android.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AboutFragBinding;
import app.databinding.AboutFragmentBinding;
import app.databinding.AboutInfoBinding;
import app.databinding.AboutHeaderBinding;
import app.databinding.AboutFragBinding2;
import app.databinding.AboutBinding2;
import app.databinding.AboutHeaderDeviceBinding;
import app.databinding.AboutLegalCardBinding;
import databinding.AboutCardLegalBodyBinding;
import app.databinding.AboutBinding3;
import app.databinding.AutoCallSettingsBinding;
import app.databinding.ProvisionBinding;
import app.databinding.ProvisionCompactBinding;
import app.databinding.ActivationBinding;
import app.databinding.AddContactToGroupBinding;
import app.databinding.ShareOptionsBinding;
import app.databinding.ItemIconNameBinding;
import app.databinding.DeviceListBinding;
import app.databinding.BleDeviceItemBinding;
import app.databinding.CallWidgetListBinding;
import app.databinding.IconBinding;
import app.databinding.ChannelListBinding2;
import databinding.ChannelItemBinding;
import databinding.ContactListFragBinding;
import app.databinding.ContactItemBinding;
import app.databinding.TextItemBinding;
import app.databinding.CreateGroupBinding;
import app.databinding.DiagContactInfoBinding;
import app.databinding.ChannelListBinding;
import app.databinding.ContactsListBinding;
import app.databinding.ComposeNavBinding;
import app.databinding.DpadActivityBinding;
import app.databinding.FullImageMessageBinding;
import app.databinding.MessageBinding;
import app.databinding.ReceiveMessageBinding;
import app.databinding.RecentListBinding2;
import databinding.DpadSendMessageBinding;
import app.databinding.SentMessageBinding;
import app.databinding.SentImageBinding;
import app.databinding.DebugTabBinding;
import app.databinding.ContactSupportBinding;
import app.databinding.SingleLayoutBinding;
import app.databinding.ChatFragmentBinding;
import app.databinding.ToolbarImmersiveBinding;
import app.databinding.GroupListBinding;
import app.databinding.GroupItemBinding;
import app.databinding.GroupMemberBinding;
import app.databinding.GroupMembersFragmentBinding;
import app.databinding.ImageAttachmentBinding;
import databinding.ImagePickerBinding;
import databinding.ImageViewBinding;
import app.databinding.InCallPartsBinding;
import app.databinding.InCallPartBinding;
import app.databinding.NewMessageCountBinding;
import app.databinding.ToolbarBinding;
import app.databinding.ResultTitleBinding;
import app.databinding.UserSearchItemBinding;
import app.databinding.MapControlsBinding;
import app.databinding.MapOverlayBinding;
import app.databinding.ContextsBinding;
import app.databinding.MapLayoutBinding;
import app.databinding.GroupSummaryBinding;
import databinding.MapMarkerInfoWindowBinding;
import databinding.MessageListFragBinding;
import app.databinding.ReceivedMessageBinding;
import app.databinding.SentMessageItemBinding;
import app.databinding.WebViewFragmentBinding;
import app.databinding.ScrollFormBinding;
import app.databinding.PermissionHelpBinding;
import app.databinding.PermissionNameBinding;
import app.databinding.PermissionsScreenBinding;
import app.databinding.PermissionItemBinding;
import app.databinding.PlaybackControlsBinding;
import app.databinding.TalkerBurstBinding;
import app.databinding.SurveillanceOverlayBinding;
import databinding.PttButtonSettingBinding;
import databinding.ReceiveImageTextBinding;
import app.databinding.ReceivedImageBinding;
import app.databinding.ReceivedMessageItemBinding;
import app.databinding.CallLogItemBinding2;
import app.databinding.RecentListBinding;
import app.databinding.ChatMessageSentBinding;
import app.databinding.FullMessageSentBinding;
import app.databinding.ImageMessageSentBinding;
import app.databinding.SplashBinding;
import app.databinding.MainScreenBinding;
import app.databinding.TabletMainScreenBinding;

/**
 * Only layouts listed in the lookup table are resolved here. For any other layout, both
 * getDataBinder overloads return null and getLayoutId returns 0. collectDependencies names the one
 * further mapper offered alongside this one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids, one per layout. They must stay unique, start at 1 and run without gaps, because 0
   * is the "not found" value of the lookup table and the block split in getDataBinder works from these
   * numbers. Each value also needs a matching case in getDataBinder.
   */
  private static final int LAYOUT_ABOUTFRAG = 1;

  /**
   * Ids follow the alphabetical order of the layout names. Adding a layout in the middle shifts
   * every later id by one and can move an id across the 50/51 block boundary, so its case would
   * then have to sit in the switch for its new block.
   */
  private static final int LAYOUT_ABOUTFRAGCARDVIEWCONFIG = 2;

  private static final int LAYOUT_ABOUTFRAGCARDVIEWCONFIGBODY = 3;

  private static final int LAYOUT_ABOUTFRAGCARDVIEWCONFIGHEADER = 4;

  private static final int LAYOUT_ABOUTFRAGCARDVIEWDEVICE = 5;

  private static final int LAYOUT_ABOUTFRAGCARDVIEWDEVICEBODY = 6;

  private static final int LAYOUT_ABOUTFRAGCARDVIEWDEVICEHEADER = 7;

  private static final int LAYOUT_ABOUTFRAGCARDVIEWLEGAL = 8;

  private static final int LAYOUT_ABOUTFRAGCARDVIEWLEGALBODY = 9;

  private static final int LAYOUT_ABOUTFRAGCARDVIEWLEGALHEADER = 10;

  /**
   * act_frag and activation_frag get neighbouring ids 11 and 12 only because of their sort order.
   * The two layouts are bound to different classes and share no case.
   */
  private static final int LAYOUT_ACTFRAG = 11;

  private static final int LAYOUT_ACTIVATIONFRAG = 12;

  private static final int LAYOUT_ADDCONTACTTOGROUPFRAGMENT = 13;

  private static final int LAYOUT_ATTACHIMAGES = 14;

  private static final int LAYOUT_AUDIOPATHLISTITEM = 15;

  private static final int LAYOUT_AUDIOPATHWIDGETFRAG = 16;

  private static final int LAYOUT_BLESCANRESULTITEM = 17;

  private static final int LAYOUT_CALLWIDGETFRAG = 18;

  private static final int LAYOUT_CAMERAGALLERYICONVIEW = 19;

  private static final int LAYOUT_CHANNELLISTFRAG = 20;

  private static final int LAYOUT_CHANNELLISTITEM = 21;

  private static final int LAYOUT_CONTACTLISTFRAG = 22;

  private static final int LAYOUT_CONTACTLISTITEM = 23;

  private static final int LAYOUT_CONVERSATIONITEMHEADER = 24;

  private static final int LAYOUT_CREATEGROUPFRAG = 25;

  private static final int LAYOUT_DIALOGCONTACTINFO = 26;

  private static final int LAYOUT_DPADCHANNELLISTFRAGMENT = 27;

  private static final int LAYOUT_DPADCONTACTFRAGMENT = 28;

  private static final int LAYOUT_DPADMESSAGELISTFRAGMENT = 29;

  private static final int LAYOUT_DPADPTTACTIVITY = 30;

  private static final int LAYOUT_DPADRECEIVEIMAGETEXTVIEW = 31;

  private static final int LAYOUT_DPADRECEIVEIMAGEVIEW = 32;

  private static final int LAYOUT_DPADRECEIVEMESSAGEVIEW = 33;

  private static final int LAYOUT_DPADRECENTLISTFRAGMENT = 34;

  private static final int LAYOUT_DPADSENDMESSAGEVIEW = 35;

  private static final int LAYOUT_DPADSENTIMAGETEXTVIEW = 36;

  private static final int LAYOUT_DPADSENTIMAGEVIEW = 37;

  private static final int LAYOUT_DPADTABFRAG = 38;

  private static final int LAYOUT_EMAILSUPPORTFRAG = 39;

  private static final int LAYOUT_EMPTYFRAG = 40;

  private static final int LAYOUT_FRAGMENTMESSAGECOMPOSE = 41;

  private static final int LAYOUT_FRAGMENTVIEWIMAGE = 42;

  private static final int LAYOUT_GROUPLISTFRAG = 43;

  private static final int LAYOUT_GROUPLISTITEM = 44;

  private static final int LAYOUT_GROUPMEMBERLISTITEM = 45;

  private static final int LAYOUT_GROUPMEMBERSFRAGMENT = 46;

  private static final int LAYOUT_IMAGEATTACHMENTVIEW = 47;

  private static final int LAYOUT_IMAGEPICKER = 48;

  private static final int LAYOUT_IMAGEVIEW = 49;

  /**
   * 50 is the last local id of the first block: (50 − 1) / 50 = 0.
   */
  private static final int LAYOUT_INCALLSCREENFRAGMENT = 50;

  /**
   * 51 is the first local id of the second block: (51 − 1) / 50 = 1. Any layout given an id from
   * here up is dispatched by the second switch.
   */
  private static final int LAYOUT_INCALLVIEWLISTITEM = 51;

  private static final int LAYOUT_LASTSEENVIEW = 52;

  private static final int LAYOUT_LEGALNOTICES = 53;

  private static final int LAYOUT_LISTDIVIDERITEM = 54;

  private static final int LAYOUT_LISTSEARCHITEM = 55;

  private static final int LAYOUT_MAPBUTTONSFRAG = 56;

  private static final int LAYOUT_MAPCONFIGURATIONFRAG = 57;

  private static final int LAYOUT_MAPCONTEXTSFRAG = 58;

  private static final int LAYOUT_MAPFRAG = 59;

  private static final int LAYOUT_MAPMARKERCLUSTERINFOWINDOW = 60;

  private static final int LAYOUT_MAPMARKERINFOWINDOW = 61;

  private static final int LAYOUT_MESSAGELISTFRAG = 62;

  private static final int LAYOUT_MESSAGELISTROWRX = 63;

  private static final int LAYOUT_MESSAGELISTROWSEND = 64;

  private static final int LAYOUT_OAUTHFRAG = 65;

  private static final int LAYOUT_PERMISSIONFRAG = 66;

  private static final int LAYOUT_PERMISSIONHELPFRAG = 67;

  private static final int LAYOUT_PERMISSIONLISTDIVIDERITEM = 68;

  private static final int LAYOUT_PERMISSIONLISTFRAG = 69;

  private static final int LAYOUT_PERMISSIONLISTITEM = 70;

  private static final int LAYOUT_PLAYBACKFRAG = 71;

  private static final int LAYOUT_PLAYBACKITEM = 72;

  private static final int LAYOUT_PTTACT = 73;

  private static final int LAYOUT_PTTBUTTONSETTINGFRAGMENT = 74;

  private static final int LAYOUT_RECEIVEIMAGETEXTVIEW = 75;

  private static final int LAYOUT_RECEIVEIMAGEVIEW = 76;

  private static final int LAYOUT_RECEIVEMESSAGEVIEW = 77;

  private static final int LAYOUT_RECENTLISTITEM = 78;

  private static final int LAYOUT_RECENTSLISTFRAG = 79;

  private static final int LAYOUT_SENDMESSAGEVIEW = 80;

  private static final int LAYOUT_SENTIMAGETEXTVIEW = 81;

  private static final int LAYOUT_SENTIMAGEVIEW = 82;

  private static final int LAYOUT_SPLASHFRAG = 83;

  /**
   * 84 is the highest local id, and it equals the number of puts in the static block and the
   * initial capacity of the table.
   */
  private static final int LAYOUT_TABFRAG = 84;

  /**
   * Keys are R.layout resource ids and values are the local ids above. SparseIntArray.get returns
   * 0 for an absent key, which is why no local id may be 0. The capacity of 84 only sizes the
   * backing arrays at the start, so the table could still grow past it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(84);

  static {
    // Every layout handled here needs its own put. A layout left out maps to 0, and getDataBinder then returns
    // null for it instead of building a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_frag, LAYOUT_ABOUTFRAG);
    // The order of the puts does not matter for lookups, because SparseIntArray keeps its keys
    // sorted and finds them by binary search. The order here only mirrors the local ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_frag_card_view_config, LAYOUT_ABOUTFRAGCARDVIEWCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_frag_card_view_config_body, LAYOUT_ABOUTFRAGCARDVIEWCONFIGBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_frag_card_view_config_header, LAYOUT_ABOUTFRAGCARDVIEWCONFIGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_frag_card_view_device, LAYOUT_ABOUTFRAGCARDVIEWDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_frag_card_view_device_body, LAYOUT_ABOUTFRAGCARDVIEWDEVICEBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_frag_card_view_device_header, LAYOUT_ABOUTFRAGCARDVIEWDEVICEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_frag_card_view_legal, LAYOUT_ABOUTFRAGCARDVIEWLEGAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_frag_card_view_legal_body, LAYOUT_ABOUTFRAGCARDVIEWLEGALBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_frag_card_view_legal_header, LAYOUT_ABOUTFRAGCARDVIEWLEGALHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_frag, LAYOUT_ACTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activation_frag, LAYOUT_ACTIVATIONFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_contact_to_group_fragment, LAYOUT_ADDCONTACTTOGROUPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attach_images, LAYOUT_ATTACHIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_path_list_item, LAYOUT_AUDIOPATHLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_path_widget_frag, LAYOUT_AUDIOPATHWIDGETFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ble_scan_result_item, LAYOUT_BLESCANRESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.call_widget_frag, LAYOUT_CALLWIDGETFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_gallery_icon_view, LAYOUT_CAMERAGALLERYICONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_list_frag, LAYOUT_CHANNELLISTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_list_item, LAYOUT_CHANNELLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_list_frag, LAYOUT_CONTACTLISTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_list_item, LAYOUT_CONTACTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conversation_item_header, LAYOUT_CONVERSATIONITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_group_frag, LAYOUT_CREATEGROUPFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_contact_info, LAYOUT_DIALOGCONTACTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpad_channel_list_fragment, LAYOUT_DPADCHANNELLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpad_contact_fragment, LAYOUT_DPADCONTACTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpad_message_list_fragment, LAYOUT_DPADMESSAGELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpad_ptt_activity, LAYOUT_DPADPTTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpad_receive_image_text_view, LAYOUT_DPADRECEIVEIMAGETEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpad_receive_image_view, LAYOUT_DPADRECEIVEIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpad_receive_message_view, LAYOUT_DPADRECEIVEMESSAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpad_recent_list_fragment, LAYOUT_DPADRECENTLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpad_send_message_view, LAYOUT_DPADSENDMESSAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpad_sent_image_text_view, LAYOUT_DPADSENTIMAGETEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpad_sent_image_view, LAYOUT_DPADSENTIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpad_tab_frag, LAYOUT_DPADTABFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_support_frag, LAYOUT_EMAILSUPPORTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_frag, LAYOUT_EMPTYFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_compose, LAYOUT_FRAGMENTMESSAGECOMPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_image, LAYOUT_FRAGMENTVIEWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_list_frag, LAYOUT_GROUPLISTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_list_item, LAYOUT_GROUPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_member_list_item, LAYOUT_GROUPMEMBERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_members_fragment, LAYOUT_GROUPMEMBERSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_attachment_view, LAYOUT_IMAGEATTACHMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_picker, LAYOUT_IMAGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_view, LAYOUT_IMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.in_call_screen_fragment, LAYOUT_INCALLSCREENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.in_call_view_list_item, LAYOUT_INCALLVIEWLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.last_seen_view, LAYOUT_LASTSEENVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.legal_notices, LAYOUT_LEGALNOTICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_divider_item, LAYOUT_LISTDIVIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_search_item, LAYOUT_LISTSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_buttons_frag, LAYOUT_MAPBUTTONSFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_configuration_frag, LAYOUT_MAPCONFIGURATIONFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_contexts_frag, LAYOUT_MAPCONTEXTSFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_frag, LAYOUT_MAPFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_marker_cluster_info_window, LAYOUT_MAPMARKERCLUSTERINFOWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_marker_info_window, LAYOUT_MAPMARKERINFOWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_list_frag, LAYOUT_MESSAGELISTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_list_row_rx, LAYOUT_MESSAGELISTROWRX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_list_row_send, LAYOUT_MESSAGELISTROWSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oauth_frag, LAYOUT_OAUTHFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_frag, LAYOUT_PERMISSIONFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_help_frag, LAYOUT_PERMISSIONHELPFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_list_divider_item, LAYOUT_PERMISSIONLISTDIVIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_list_frag, LAYOUT_PERMISSIONLISTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_list_item, LAYOUT_PERMISSIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_back_frag, LAYOUT_PLAYBACKFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_back_item, LAYOUT_PLAYBACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ptt_act, LAYOUT_PTTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ptt_button_setting_fragment, LAYOUT_PTTBUTTONSETTINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receive_image_text_view, LAYOUT_RECEIVEIMAGETEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receive_image_view, LAYOUT_RECEIVEIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receive_message_view, LAYOUT_RECEIVEMESSAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recent_list_item, LAYOUT_RECENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recents_list_frag, LAYOUT_RECENTSLISTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.send_message_view, LAYOUT_SENDMESSAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sent_image_text_view, LAYOUT_SENTIMAGETEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sent_image_view, LAYOUT_SENTIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_frag, LAYOUT_SPLASHFRAG);
    // After this last put the table holds 84 entries, one for each local id from 1 to 84, and it
    // is not changed anywhere else in this class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_frag, LAYOUT_TABFRAG);
  }

  /**
   * Returns a new single-element list on each call, holding one mapper from the data binding
   * library's base adapters package. Layouts or binding ids covered by that mapper can then be
   * resolved next to the ones listed here.
   */
  @Override
  public final List collectDependencies() {
    ArrayList result = new ArrayList(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view in three steps: the resource id becomes a local id,
   * the local id picks a block, and the tag picks the class. A successful call returns a new
   * binding object built from the view alone, and component is not passed to any constructor. The
   * result is null when the layout is not in the table.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.splash_frag maps to 83. A resource id that was never put into the
    // table maps to 0 and skips everything below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value is 1 or more, so a result of 0 always means this mapper does not know the
    // layout.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of unknown layouts are never
      // inspected and need no tag.
      final Object tag = view.getTag();
      // Without a tag the variant cannot be told apart, so this case fails with a RuntimeException
      // rather than the IllegalArgumentException used for a wrong tag. A caller catching only the
      // latter will not see it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in blocks of 50
      int index = (localizedLayoutId - 1) / 50;
      // With blocks of 50, ids 1 to 50 give index 0 and ids 51 to 84 give index 1. For example, id
      // 50 gives 49 / 50 = 0 and id 51 gives 50 / 50 = 1. An id of 101 or more would give index 2,
      // which has no branch, so getDataBinder would return null for it.
      if(index == 0) {
        // Cases cover local ids 1 to 50. Each case calls equals on the string literal, so a
        // null-safe comparison is made and a tag that is not a String never matches and goes to
        // that case's throw.
        switch(localizedLayoutId) {
          case  LAYOUT_ABOUTFRAG: {
            // The tag must match exactly, including the folder prefix and the _0 suffix. For
            // about_frag only the plain layout folder is accepted.
            if("layout/about_frag_0".equals(tag)) {
              return new AboutFragBinding(view);
            }
            // Every case ends in a return or a throw, so no case falls through into the next one.
            // The exception leaves getDataBinder and reaches the caller unchanged.
            throw new IllegalArgumentException(d_2.g("The tag for about_frag is invalid. Received: ", tag));
          }
          case  LAYOUT_ABOUTFRAGCARDVIEWCONFIG: {
            // Binding class names and layout names do not line up one to one. Here
            // about_frag_card_view_config builds AboutFragmentBinding, so this switch is the only
            // place that ties each layout to its class.
            if("layout/about_frag_card_view_config_0".equals(tag)) {
              return new AboutFragmentBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for about_frag_card_view_config is invalid. Received: ", tag));
          }
          case  LAYOUT_ABOUTFRAGCARDVIEWCONFIGBODY: {
            if("layout/about_frag_card_view_config_body_0".equals(tag)) {
              return new AboutInfoBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for about_frag_card_view_config_body is invalid. Received: ", tag));
          }
          case  LAYOUT_ABOUTFRAGCARDVIEWCONFIGHEADER: {
            if("layout/about_frag_card_view_config_header_0".equals(tag)) {
              return new AboutHeaderBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for about_frag_card_view_config_header is invalid. Received: ", tag));
          }
          case  LAYOUT_ABOUTFRAGCARDVIEWDEVICE: {
            // about_frag_card_view_device has local id 5, and (5 − 1) / 50 = 0, so it is handled
            // in this first block together with the other about card layouts.
            if("layout/about_frag_card_view_device_0".equals(tag)) {
              return new AboutFragBinding2(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for about_frag_card_view_device is invalid. Received: ", tag));
          }
          case  LAYOUT_ABOUTFRAGCARDVIEWDEVICEBODY: {
            if("layout/about_frag_card_view_device_body_0".equals(tag)) {
              return new AboutBinding2(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for about_frag_card_view_device_body is invalid. Received: ", tag));
          }
          case  LAYOUT_ABOUTFRAGCARDVIEWDEVICEHEADER: {
            if("layout/about_frag_card_view_device_header_0".equals(tag)) {
              return new AboutHeaderDeviceBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for about_frag_card_view_device_header is invalid. Received: ", tag));
          }
          case  LAYOUT_ABOUTFRAGCARDVIEWLEGAL: {
            if("layout/about_frag_card_view_legal_0".equals(tag)) {
              return new AboutLegalCardBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for about_frag_card_view_legal is invalid. Received: ", tag));
          }
          case  LAYOUT_ABOUTFRAGCARDVIEWLEGALBODY: {
            // AboutCardLegalBodyBinding is imported from the databinding package rather than
            // app.databinding. Both packages supply classes to these switches.
            if("layout/about_frag_card_view_legal_body_0".equals(tag)) {
              return new AboutCardLegalBodyBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for about_frag_card_view_legal_body is invalid. Received: ", tag));
          }
          case  LAYOUT_ABOUTFRAGCARDVIEWLEGALHEADER: {
            if("layout/about_frag_card_view_legal_header_0".equals(tag)) {
              return new AboutBinding3(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for about_frag_card_view_legal_header is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTFRAG: {
            if("layout/act_frag_0".equals(tag)) {
              return new AutoCallSettingsBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for act_frag is invalid. Received: ", tag));
          }
          // activation_frag is the first case that accepts several tags, one per resource folder
          // holding a copy of the layout. The tag records which folder's file was inflated, so the
          // device configuration chosen by the platform decides the binding class.
          case  LAYOUT_ACTIVATIONFRAG: {
            if("layout/activation_frag_0".equals(tag)) {
              // The default folder copy builds ProvisionBinding.
              return new ProvisionBinding(view);
            }
            // The small-screen, landscape, low-density copy builds ProvisionCompactBinding. The
            // checks are exact string matches that cannot both succeed, so their order does not
            // change the result.
            if("layout-small-land-ldpi/activation_frag_0".equals(tag)) {
              return new ProvisionCompactBinding(view);
            }
            // The small-screen, portrait, low-density copy builds ActivationBinding. All three
            // classes come back as ViewDataBinding, so a caller must check the runtime class
            // before casting.
            if("layout-small-port-ldpi/activation_frag_0".equals(tag)) {
              return new ActivationBinding(view);
            }
            // A tag from any other folder, for example layout-land, matches none of the three
            // checks and is rejected even though the layout id itself is known.
            throw new IllegalArgumentException(d_2.g("The tag for activation_frag is invalid. Received: ", tag));
          }
          case  LAYOUT_ADDCONTACTTOGROUPFRAGMENT: {
            if("layout/add_contact_to_group_fragment_0".equals(tag)) {
              return new AddContactToGroupBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for add_contact_to_group_fragment is invalid. Received: ", tag));
          }
          case  LAYOUT_ATTACHIMAGES: {
            if("layout/attach_images_0".equals(tag)) {
              return new ShareOptionsBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for attach_images is invalid. Received: ", tag));
          }
          case  LAYOUT_AUDIOPATHLISTITEM: {
            if("layout/audio_path_list_item_0".equals(tag)) {
              return new ItemIconNameBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for audio_path_list_item is invalid. Received: ", tag));
          }
          case  LAYOUT_AUDIOPATHWIDGETFRAG: {
            if("layout/audio_path_widget_frag_0".equals(tag)) {
              return new DeviceListBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for audio_path_widget_frag is invalid. Received: ", tag));
          }
          case  LAYOUT_BLESCANRESULTITEM: {
            if("layout/ble_scan_result_item_0".equals(tag)) {
              return new BleDeviceItemBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for ble_scan_result_item is invalid. Received: ", tag));
          }
          // call_widget_frag has local id 18, and (18 − 1) / 50 = 0. It builds
          // CallWidgetListBinding, whose name differs from the layout's.
          case  LAYOUT_CALLWIDGETFRAG: {
            if("layout/call_widget_frag_0".equals(tag)) {
              return new CallWidgetListBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for call_widget_frag is invalid. Received: ", tag));
          }
          case  LAYOUT_CAMERAGALLERYICONVIEW: {
            if("layout/camera_gallery_icon_view_0".equals(tag)) {
              return new IconBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for camera_gallery_icon_view is invalid. Received: ", tag));
          }
          // channel_list_frag (id 20) builds ChannelListBinding2, while dpad_channel_list_fragment
          // (id 27) builds ChannelListBinding. The similar class names belong to two separate
          // layouts.
          case  LAYOUT_CHANNELLISTFRAG: {
            if("layout/channel_list_frag_0".equals(tag)) {
              return new ChannelListBinding2(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for channel_list_frag is invalid. Received: ", tag));
          }
          // ChannelItemBinding and ContactListFragBinding, the next case, come from the
          // databinding package. Moving a class between packages needs only the import to change,
          // not this switch.
          case  LAYOUT_CHANNELLISTITEM: {
            if("layout/channel_list_item_0".equals(tag)) {
              return new ChannelItemBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for channel_list_item is invalid. Received: ", tag));
          }
          case  LAYOUT_CONTACTLISTFRAG: {
            if("layout/contact_list_frag_0".equals(tag)) {
              return new ContactListFragBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for contact_list_frag is invalid. Received: ", tag));
          }
          case  LAYOUT_CONTACTLISTITEM: {
            if("layout/contact_list_item_0".equals(tag)) {
              return new ContactItemBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for contact_list_item is invalid. Received: ", tag));
          }
          case  LAYOUT_CONVERSATIONITEMHEADER: {
            if("layout/conversation_item_header_0".equals(tag)) {
              return new TextItemBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for conversation_item_header is invalid. Received: ", tag));
          }
          case  LAYOUT_CREATEGROUPFRAG: {
            if("layout/create_group_frag_0".equals(tag)) {
              return new CreateGroupBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for create_group_frag is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGCONTACTINFO: {
            if("layout/dialog_contact_info_0".equals(tag)) {
              return new DiagContactInfoBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for dialog_contact_info is invalid. Received: ", tag));
          }
          // The dpad layouts from id 27 to 38 each have their own tag and class. A view inflated
          // from channel_list_frag is rejected here even though its content may be alike.
          case  LAYOUT_DPADCHANNELLISTFRAGMENT: {
            if("layout/dpad_channel_list_fragment_0".equals(tag)) {
              return new ChannelListBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for dpad_channel_list_fragment is invalid. Received: ", tag));
          }
          case  LAYOUT_DPADCONTACTFRAGMENT: {
            if("layout/dpad_contact_fragment_0".equals(tag)) {
              return new ContactsListBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for dpad_contact_fragment is invalid. Received: ", tag));
          }
          case  LAYOUT_DPADMESSAGELISTFRAGMENT: {
            if("layout/dpad_message_list_fragment_0".equals(tag)) {
              return new ComposeNavBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for dpad_message_list_fragment is invalid. Received: ", tag));
          }
          // dpad_ptt_activity has local id 30, and (30 − 1) / 50 = 0. It builds
          // DpadActivityBinding.
          case  LAYOUT_DPADPTTACTIVITY: {
            if("layout/dpad_ptt_activity_0".equals(tag)) {
              return new DpadActivityBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for dpad_ptt_activity is invalid. Received: ", tag));
          }
          case  LAYOUT_DPADRECEIVEIMAGETEXTVIEW: {
            if("layout/dpad_receive_image_text_view_0".equals(tag)) {
              return new FullImageMessageBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for dpad_receive_image_text_view is invalid. Received: ", tag));
          }
          case  LAYOUT_DPADRECEIVEIMAGEVIEW: {
            if("layout/dpad_receive_image_view_0".equals(tag)) {
              return new MessageBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for dpad_receive_image_view is invalid. Received: ", tag));
          }
          case  LAYOUT_DPADRECEIVEMESSAGEVIEW: {
            if("layout/dpad_receive_message_view_0".equals(tag)) {
              return new ReceiveMessageBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for dpad_receive_message_view is invalid. Received: ", tag));
          }
          // dpad_recent_list_fragment builds RecentListBinding2, while recents_list_frag in the
          // second block builds RecentListBinding.
          case  LAYOUT_DPADRECENTLISTFRAGMENT: {
            if("layout/dpad_recent_list_fragment_0".equals(tag)) {
              return new RecentListBinding2(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for dpad_recent_list_fragment is invalid. Received: ", tag));
          }
          case  LAYOUT_DPADSENDMESSAGEVIEW: {
            if("layout/dpad_send_message_view_0".equals(tag)) {
              return new DpadSendMessageBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for dpad_send_message_view is invalid. Received: ", tag));
          }
          case  LAYOUT_DPADSENTIMAGETEXTVIEW: {
            if("layout/dpad_sent_image_text_view_0".equals(tag)) {
              return new SentMessageBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for dpad_sent_image_text_view is invalid. Received: ", tag));
          }
          case  LAYOUT_DPADSENTIMAGEVIEW: {
            if("layout/dpad_sent_image_view_0".equals(tag)) {
              return new SentImageBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for dpad_sent_image_view is invalid. Received: ", tag));
          }
          // dpad_tab_frag has local id 38, and (38 − 1) / 50 = 0. Unlike tab_frag, which has id
          // 84, it accepts only the plain layout folder.
          case  LAYOUT_DPADTABFRAG: {
            if("layout/dpad_tab_frag_0".equals(tag)) {
              return new DebugTabBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for dpad_tab_frag is invalid. Received: ", tag));
          }
          case  LAYOUT_EMAILSUPPORTFRAG: {
            if("layout/email_support_frag_0".equals(tag)) {
              return new ContactSupportBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for email_support_frag is invalid. Received: ", tag));
          }
          // empty_frag builds SingleLayoutBinding. A tag with no folder prefix, such as
          // empty_frag_0 alone, still fails here because the comparison includes the prefix.
          case  LAYOUT_EMPTYFRAG: {
            if("layout/empty_frag_0".equals(tag)) {
              return new SingleLayoutBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for empty_frag is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTMESSAGECOMPOSE: {
            if("layout/fragment_message_compose_0".equals(tag)) {
              return new ChatFragmentBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for fragment_message_compose is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTVIEWIMAGE: {
            if("layout/fragment_view_image_0".equals(tag)) {
              return new ToolbarImmersiveBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for fragment_view_image is invalid. Received: ", tag));
          }
          case  LAYOUT_GROUPLISTFRAG: {
            if("layout/group_list_frag_0".equals(tag)) {
              return new GroupListBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for group_list_frag is invalid. Received: ", tag));
          }
          case  LAYOUT_GROUPLISTITEM: {
            if("layout/group_list_item_0".equals(tag)) {
              return new GroupItemBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for group_list_item is invalid. Received: ", tag));
          }
          case  LAYOUT_GROUPMEMBERLISTITEM: {
            if("layout/group_member_list_item_0".equals(tag)) {
              return new GroupMemberBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for group_member_list_item is invalid. Received: ", tag));
          }
          case  LAYOUT_GROUPMEMBERSFRAGMENT: {
            if("layout/group_members_fragment_0".equals(tag)) {
              return new GroupMembersFragmentBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for group_members_fragment is invalid. Received: ", tag));
          }
          case  LAYOUT_IMAGEATTACHMENTVIEW: {
            if("layout/image_attachment_view_0".equals(tag)) {
              return new ImageAttachmentBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for image_attachment_view is invalid. Received: ", tag));
          }
          // ImagePickerBinding and ImageViewBinding, the next case, come from the databinding
          // package, like the other classes imported without the app prefix.
          case  LAYOUT_IMAGEPICKER: {
            if("layout/image_picker_0".equals(tag)) {
              return new ImagePickerBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for image_picker is invalid. Received: ", tag));
          }
          case  LAYOUT_IMAGEVIEW: {
            if("layout/image_view_0".equals(tag)) {
              return new ImageViewBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for image_view is invalid. Received: ", tag));
          }
          // in_call_screen_fragment holds id 50, the last id of this block. Its list item layout,
          // with id 51, lands in the second block.
          case  LAYOUT_INCALLSCREENFRAGMENT: {
            if("layout/in_call_screen_fragment_0".equals(tag)) {
              return new InCallPartsBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for in_call_screen_fragment is invalid. Received: ", tag));
          }
        }
        // Every id from 1 to 50 has a case above that returns or throws, so this return is reached
        // only if an id in that range lost its case.
        return null;
      }
      // Index 0 has already returned or thrown by now, so only an index of 1 or more gets this
      // far. Index 1 covers local ids 51 to 100, of which 51 to 84 are in use.
      if(index == 1) {
        // Cases cover ids 51 to 84, which is 34 layouts in all. Every id in that range has one.
        switch(localizedLayoutId) {
          // in_call_view_list_item has local id 51: (51 − 1) / 50 = 1.
          case  LAYOUT_INCALLVIEWLISTITEM: {
            if("layout/in_call_view_list_item_0".equals(tag)) {
              return new InCallPartBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for in_call_view_list_item is invalid. Received: ", tag));
          }
          case  LAYOUT_LASTSEENVIEW: {
            if("layout/last_seen_view_0".equals(tag)) {
              return new NewMessageCountBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for last_seen_view is invalid. Received: ", tag));
          }
          // legal_notices builds ToolbarBinding. Only the tag decides which binding is built, so a
          // view with this layout's tag is never matched against another layout's case.
          case  LAYOUT_LEGALNOTICES: {
            if("layout/legal_notices_0".equals(tag)) {
              return new ToolbarBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for legal_notices is invalid. Received: ", tag));
          }
          case  LAYOUT_LISTDIVIDERITEM: {
            if("layout/list_divider_item_0".equals(tag)) {
              return new ResultTitleBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for list_divider_item is invalid. Received: ", tag));
          }
          case  LAYOUT_LISTSEARCHITEM: {
            if("layout/list_search_item_0".equals(tag)) {
              return new UserSearchItemBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for list_search_item is invalid. Received: ", tag));
          }
          // The map layouts run from id 56 to 61. All of them fall in this block, since (56 − 1) /
          // 50 and (61 − 1) / 50 both give 1.
          case  LAYOUT_MAPBUTTONSFRAG: {
            if("layout/map_buttons_frag_0".equals(tag)) {
              return new MapControlsBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for map_buttons_frag is invalid. Received: ", tag));
          }
          case  LAYOUT_MAPCONFIGURATIONFRAG: {
            if("layout/map_configuration_frag_0".equals(tag)) {
              return new MapOverlayBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for map_configuration_frag is invalid. Received: ", tag));
          }
          case  LAYOUT_MAPCONTEXTSFRAG: {
            if("layout/map_contexts_frag_0".equals(tag)) {
              return new ContextsBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for map_contexts_frag is invalid. Received: ", tag));
          }
          case  LAYOUT_MAPFRAG: {
            if("layout/map_frag_0".equals(tag)) {
              return new MapLayoutBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for map_frag is invalid. Received: ", tag));
          }
          // map_marker_cluster_info_window (id 60) and map_marker_info_window (id 61) are separate
          // layouts with separate tags. A view from one is rejected by the other's case.
          case  LAYOUT_MAPMARKERCLUSTERINFOWINDOW: {
            if("layout/map_marker_cluster_info_window_0".equals(tag)) {
              return new GroupSummaryBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for map_marker_cluster_info_window is invalid. Received: ", tag));
          }
          case  LAYOUT_MAPMARKERINFOWINDOW: {
            if("layout/map_marker_info_window_0".equals(tag)) {
              // MapMarkerInfoWindowBinding comes from the databinding package, as do
              // MessageListFragBinding, PttButtonSettingBinding and ReceiveImageTextBinding
              // further down.
              return new MapMarkerInfoWindowBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for map_marker_info_window is invalid. Received: ", tag));
          }
          case  LAYOUT_MESSAGELISTFRAG: {
            if("layout/message_list_frag_0".equals(tag)) {
              return new MessageListFragBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for message_list_frag is invalid. Received: ", tag));
          }
          // message_list_row_rx has local id 63, and (63 − 1) / 50 = 1. It and
          // message_list_row_send (id 64) build different classes.
          case  LAYOUT_MESSAGELISTROWRX: {
            if("layout/message_list_row_rx_0".equals(tag)) {
              return new ReceivedMessageBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for message_list_row_rx is invalid. Received: ", tag));
          }
          case  LAYOUT_MESSAGELISTROWSEND: {
            if("layout/message_list_row_send_0".equals(tag)) {
              return new SentMessageItemBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for message_list_row_send is invalid. Received: ", tag));
          }
          case  LAYOUT_OAUTHFRAG: {
            if("layout/oauth_frag_0".equals(tag)) {
              return new WebViewFragmentBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for oauth_frag is invalid. Received: ", tag));
          }
          // The permission layouts run from id 66 to 70. permission_frag builds ScrollFormBinding,
          // and each of the others has its own class.
          case  LAYOUT_PERMISSIONFRAG: {
            if("layout/permission_frag_0".equals(tag)) {
              return new ScrollFormBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for permission_frag is invalid. Received: ", tag));
          }
          case  LAYOUT_PERMISSIONHELPFRAG: {
            if("layout/permission_help_frag_0".equals(tag)) {
              return new PermissionHelpBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for permission_help_frag is invalid. Received: ", tag));
          }
          // permission_list_divider_item builds PermissionNameBinding, not the ResultTitleBinding
          // used for list_divider_item. The two divider layouts are kept apart by their tags.
          case  LAYOUT_PERMISSIONLISTDIVIDERITEM: {
            if("layout/permission_list_divider_item_0".equals(tag)) {
              return new PermissionNameBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for permission_list_divider_item is invalid. Received: ", tag));
          }
          case  LAYOUT_PERMISSIONLISTFRAG: {
            if("layout/permission_list_frag_0".equals(tag)) {
              return new PermissionsScreenBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for permission_list_frag is invalid. Received: ", tag));
          }
          case  LAYOUT_PERMISSIONLISTITEM: {
            if("layout/permission_list_item_0".equals(tag)) {
              return new PermissionItemBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for permission_list_item is invalid. Received: ", tag));
          }
          case  LAYOUT_PLAYBACKFRAG: {
            if("layout/play_back_frag_0".equals(tag)) {
              return new PlaybackControlsBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for play_back_frag is invalid. Received: ", tag));
          }
          case  LAYOUT_PLAYBACKITEM: {
            if("layout/play_back_item_0".equals(tag)) {
              return new TalkerBurstBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for play_back_item is invalid. Received: ", tag));
          }
          // ptt_act has local id 73, and (73 − 1) / 50 = 1. It builds SurveillanceOverlayBinding.
          case  LAYOUT_PTTACT: {
            if("layout/ptt_act_0".equals(tag)) {
              return new SurveillanceOverlayBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for ptt_act is invalid. Received: ", tag));
          }
          case  LAYOUT_PTTBUTTONSETTINGFRAGMENT: {
            if("layout/ptt_button_setting_fragment_0".equals(tag)) {
              return new PttButtonSettingBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for ptt_button_setting_fragment is invalid. Received: ", tag));
          }
          case  LAYOUT_RECEIVEIMAGETEXTVIEW: {
            if("layout/receive_image_text_view_0".equals(tag)) {
              return new ReceiveImageTextBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for receive_image_text_view is invalid. Received: ", tag));
          }
          case  LAYOUT_RECEIVEIMAGEVIEW: {
            if("layout/receive_image_view_0".equals(tag)) {
              return new ReceivedImageBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for receive_image_view is invalid. Received: ", tag));
          }
          case  LAYOUT_RECEIVEMESSAGEVIEW: {
            if("layout/receive_message_view_0".equals(tag)) {
              return new ReceivedMessageItemBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for receive_message_view is invalid. Received: ", tag));
          }
          // recent_list_item (id 78) builds CallLogItemBinding2, while recents_list_frag (id 79)
          // builds RecentListBinding.
          case  LAYOUT_RECENTLISTITEM: {
            if("layout/recent_list_item_0".equals(tag)) {
              return new CallLogItemBinding2(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for recent_list_item is invalid. Received: ", tag));
          }
          case  LAYOUT_RECENTSLISTFRAG: {
            if("layout/recents_list_frag_0".equals(tag)) {
              return new RecentListBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for recents_list_frag is invalid. Received: ", tag));
          }
          case  LAYOUT_SENDMESSAGEVIEW: {
            if("layout/send_message_view_0".equals(tag)) {
              return new ChatMessageSentBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for send_message_view is invalid. Received: ", tag));
          }
          case  LAYOUT_SENTIMAGETEXTVIEW: {
            if("layout/sent_image_text_view_0".equals(tag)) {
              return new FullMessageSentBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for sent_image_text_view is invalid. Received: ", tag));
          }
          case  LAYOUT_SENTIMAGEVIEW: {
            if("layout/sent_image_view_0".equals(tag)) {
              return new ImageMessageSentBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for sent_image_view is invalid. Received: ", tag));
          }
          // splash_frag has local id 83, and (83 − 1) / 50 = 1. This is the same id that the
          // lookup on resource R.layout.splash_frag yields.
          case  LAYOUT_SPLASHFRAG: {
            if("layout/splash_frag_0".equals(tag)) {
              return new SplashBinding(view);
            }
            throw new IllegalArgumentException(d_2.g("The tag for splash_frag is invalid. Received: ", tag));
          }
          // tab_frag holds the highest local id, 84, and accepts a landscape copy and a default
          // copy.
          case  LAYOUT_TABFRAG: {
            // A view inflated from the layout-land folder builds TabletMainScreenBinding. Which
            // folder the platform picks for the current configuration therefore decides the class.
            if("layout-land/tab_frag_0".equals(tag)) {
              return new TabletMainScreenBinding(view);
            }
            // The default folder copy builds MainScreenBinding, so code that casts the result of
            // this case must allow for either class.
            if("layout/tab_frag_0".equals(tag)) {
              return new MainScreenBinding(view);
            }
            // Tags from any folder other than these two, for example layout-port, are rejected.
            throw new IllegalArgumentException(d_2.g("The tag for tab_frag is invalid. Received: ", tag));
          }
        }
        // Every id from 51 to 84 has a case above, so this return is reached only for an id from
        // 85 to 100.
        return null;
      }
    }
    // This return is reached when the layout is not in the table (local id 0) or when the block
    // index is 2 or more. Null tells the caller this mapper built nothing.
    return null;
  }

  /**
   * Overload for bindings that span several root views. For the layouts here it builds nothing.
   * Its only observable effect is the RuntimeException raised when a known layout's first view has
   * no tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below is never read from an empty array, which would throw
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    // Same lookup as in getDataBinder above: 0 means the layout is not in the table, and then no tag check happens
    // at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other views in the array are not examined, and the
      // tag's value is never compared.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known and unknown layouts both end here, so a caller always gets null from this overload
    // unless the RuntimeException above was thrown.
    return null;
  }

  /**
   * Turns a root tag back into a resource id. For example, "layout-land/tab_frag_0" has its first
   * '/' at index 11 and a length of 22, so substring(12, 20) gives "tab_frag". Reflection then
   * reads R.layout.tab_frag, and because the table maps it to 84, that resource id is returned.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A root tag reads "<folder>/<layout name>_0"; the layout id comes from R by that name, and
    // only the layouts of this mapper count. 0 means not found.
    if (tag == null || !tag.endsWith("_0") || tag.indexOf('/') < 0) {
      return 0;
    }
    // The name runs from just after the first '/' up to, but not including, the final "_0". For
    // "layout/about_frag_0", indexOf('/') is 6 and the length is 19, so substring(7, 17) gives
    // "about_frag".
    String name = tag.substring(tag.indexOf('/') + 1, tag.length() - 2);
    try {
      // getField finds a public field of R.layout by its exact name, and getInt(null) reads it as
      // a static field, so no instance is needed. A name with no such field, for example one taken
      // from a misspelled tag, throws NoSuchFieldException.
      int layoutId = R.layout.class.getField(name).getInt(null);
      // A field that exists in R.layout but was never put into the table still yields 0, so only
      // layouts this mapper can bind are reported.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // ReflectiveOperationException covers both a missing field and a field that cannot be
      // accessed. In either case the tag is treated as unknown instead of failing the caller.
      return 0;
    }
  }

  /**
   * Any id other than 0, including a negative one, returns null, so only the _all entry has a
   * name.
   */
  @Override
  public final String convertBrIdToString(int id) {
    // The app's bindings have no variables: _all (0) is their only binding id.
    return id == 0 ? "_all" : null;
  }
}
