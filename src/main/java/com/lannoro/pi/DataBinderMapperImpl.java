/*
 * Resolves a data binding object for an inflated layout from the layout's resource id and the tag
 * on its root view, and answers the reverse lookups the binding library asks for. A static
 * SparseIntArray turns each of 121 layout ids into a local id from 1 to 121. getDataBinder reads
 * the root view's tag, picks one of three helper methods by the block of 50 that local id falls
 * in, and that helper checks the tag string before constructing the matching BindingImpl.
 * getLayoutId goes the other way, from a tag string to a layout id, through a HashMap holding the
 * same tag strings the helpers compare against, and convertBrIdToString reads a four-entry table
 * of variable names. The tables are static and filled only in static initializers, so every
 * instance shares them and no setup call is needed before a lookup.
 */
package com.lannoro.pi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.databinding.ActivityAbaddBindingImpl;
import com.lannoro.pi.databinding.ActivityAbsearchBindingImpl;
import com.lannoro.pi.databinding.ActivityAddressBookBindingImpl;
import com.lannoro.pi.databinding.ActivityAiCustomerServiceBindingImpl;
import com.lannoro.pi.databinding.ActivityAiKakaMachineBindingImpl;
import com.lannoro.pi.databinding.ActivityAppDetailsBindingImpl;
import com.lannoro.pi.databinding.ActivityAppSearchBindingImpl;
import com.lannoro.pi.databinding.ActivityAuthCodeBindingImpl;
import com.lannoro.pi.databinding.ActivityCarInspectionBindingImpl;
import com.lannoro.pi.databinding.ActivityCarMaintainBindingImpl;
import com.lannoro.pi.databinding.ActivityCarReviewBindingImpl;
import com.lannoro.pi.databinding.ActivityCarSetBindingImpl;
import com.lannoro.pi.databinding.ActivityDeviceAddBindingImpl;
import com.lannoro.pi.databinding.ActivityFileBindingImpl;
import com.lannoro.pi.databinding.ActivityJubaoMsgBindingImpl;
import com.lannoro.pi.databinding.ActivityLoginCodeBindingImpl;
import com.lannoro.pi.databinding.ActivityLoginPasswordBindingImpl;
import com.lannoro.pi.databinding.ActivityMainBindingImpl;
import com.lannoro.pi.databinding.ActivityMapBindingImpl;
import com.lannoro.pi.databinding.ActivityMapSearchBindingImpl;
import com.lannoro.pi.databinding.ActivityMessageSearchBindingImpl;
import com.lannoro.pi.databinding.ActivityMessageTalkBindingImpl;
import com.lannoro.pi.databinding.ActivityMessageTalkVBindingImpl;
import com.lannoro.pi.databinding.ActivityMusicBindingImpl;
import com.lannoro.pi.databinding.ActivityMusicSearchBindingImpl;
import com.lannoro.pi.databinding.ActivityMyAppBindingImpl;
import com.lannoro.pi.databinding.ActivityNoticeBindingImpl;
import com.lannoro.pi.databinding.ActivityProjectScreenBindingImpl;
import com.lannoro.pi.databinding.ActivityProtocolBindingImpl;
import com.lannoro.pi.databinding.ActivityRegisterBindingImpl;
import com.lannoro.pi.databinding.ActivityResetPasswordBindingImpl;
import com.lannoro.pi.databinding.ActivitySplashBindingImpl;
import com.lannoro.pi.databinding.ActivityTrackBindingImpl;
import com.lannoro.pi.databinding.AddressBookList2BindingImpl;
import com.lannoro.pi.databinding.CalendarDialogBindingImpl;
import com.lannoro.pi.databinding.CheckPhoneCodeActivityBindingImpl;
import com.lannoro.pi.databinding.CommentDetailActivityBindingImpl;
import com.lannoro.pi.databinding.DeviceBookListBindingImpl;
import com.lannoro.pi.databinding.DialogAbAddNearbyBindingImpl;
import com.lannoro.pi.databinding.DialogDatePickerBindingImpl;
import com.lannoro.pi.databinding.DialogMusicAllBindingImpl;
import com.lannoro.pi.databinding.DialogNormalBindingImpl;
import com.lannoro.pi.databinding.DialogRouteDataBindingImpl;
import com.lannoro.pi.databinding.ExitAppDialogFragmentBindingImpl;
import com.lannoro.pi.databinding.FileSearchActivityBindingImpl;
import com.lannoro.pi.databinding.FragmentActionBindingImpl;
import com.lannoro.pi.databinding.FragmentAddressBookListBindingImpl;
import com.lannoro.pi.databinding.FragmentBaseListBindingImpl;
import com.lannoro.pi.databinding.FragmentCarInfoBindingImpl;
import com.lannoro.pi.databinding.FragmentDeviceBindingImpl;
import com.lannoro.pi.databinding.FragmentFileBindingImpl;
import com.lannoro.pi.databinding.FragmentListBindingImpl;
import com.lannoro.pi.databinding.FragmentMessageBindingImpl;
import com.lannoro.pi.databinding.FragmentMineBindingImpl;
import com.lannoro.pi.databinding.FragmentShopMallBindingImpl;
import com.lannoro.pi.databinding.InviteFriendsActivityBindingImpl;
import com.lannoro.pi.databinding.ItemAbSearchBindingImpl;
import com.lannoro.pi.databinding.ItemAddressBookBindingImpl;
import com.lannoro.pi.databinding.ItemAppDetailsBindingImpl;
import com.lannoro.pi.databinding.ItemAppSearchBindingImpl;
import com.lannoro.pi.databinding.ItemCarBindingImpl;
import com.lannoro.pi.databinding.ItemCommentDetailBindingImpl;
import com.lannoro.pi.databinding.ItemDeviceAppBindingImpl;
import com.lannoro.pi.databinding.ItemDeviceBookBindingImpl;
import com.lannoro.pi.databinding.ItemFileBindingImpl;
import com.lannoro.pi.databinding.ItemFileTabBindingImpl;
import com.lannoro.pi.databinding.ItemMapSelectBindingImpl;
import com.lannoro.pi.databinding.ItemMessageBindingImpl;
import com.lannoro.pi.databinding.ItemMineBindingBindingImpl;
import com.lannoro.pi.databinding.ItemMineFansBindingImpl;
import com.lannoro.pi.databinding.ItemMineFollowBindingImpl;
import com.lannoro.pi.databinding.ItemMusicBindingImpl;
import com.lannoro.pi.databinding.ItemMyAppAppBindingImpl;
import com.lannoro.pi.databinding.ItemMyAppBindingImpl;
import com.lannoro.pi.databinding.ItemNoticeBindingImpl;
import com.lannoro.pi.databinding.ItemStaggeredGridBindingImpl;
import com.lannoro.pi.databinding.ItemTalkFileBindingImpl;
import com.lannoro.pi.databinding.ItemTalkFileLeftBindingImpl;
import com.lannoro.pi.databinding.ItemTalkFileRightBindingImpl;
import com.lannoro.pi.databinding.ItemTalkImageFileLeftBindingImpl;
import com.lannoro.pi.databinding.ItemTalkImageFileRightBindingImpl;
import com.lannoro.pi.databinding.ItemTalkLocationLeftBindingImpl;
import com.lannoro.pi.databinding.ItemTalkLocationRightBindingImpl;
import com.lannoro.pi.databinding.ItemTalkTxtLeftBindingImpl;
import com.lannoro.pi.databinding.ItemTalkTxtRightBindingImpl;
import com.lannoro.pi.databinding.ItemTalkVideoFileLeftBindingImpl;
import com.lannoro.pi.databinding.ItemTalkVideoFileRightBindingImpl;
import com.lannoro.pi.databinding.ItemTalkVoiceLeftBindingImpl;
import com.lannoro.pi.databinding.ItemTalkVoiceRightBindingImpl;
import com.lannoro.pi.databinding.ItemTrackBindingImpl;
import com.lannoro.pi.databinding.ItemWelcomeMessageBindingImpl;
import com.lannoro.pi.databinding.MailCodeActivityBindingImpl;
import com.lannoro.pi.databinding.MailboxActivityBindingImpl;
import com.lannoro.pi.databinding.MineBindingLayoutBindingImpl;
import com.lannoro.pi.databinding.MineFansLayoutBindingImpl;
import com.lannoro.pi.databinding.MineFollowFragmentBindingImpl;
import com.lannoro.pi.databinding.MineFollowItemBindingImpl;
import com.lannoro.pi.databinding.MineFootLayoutBindingImpl;
import com.lannoro.pi.databinding.MinePostLayoutBindingImpl;
import com.lannoro.pi.databinding.MinePostListFragmentBindingImpl;
import com.lannoro.pi.databinding.MineSetLayoutBindingImpl;
import com.lannoro.pi.databinding.MineShareFragmentBindingImpl;
import com.lannoro.pi.databinding.ModifyNicknameActivityBindingImpl;
import com.lannoro.pi.databinding.ModifyPhoneActivityBindingImpl;
import com.lannoro.pi.databinding.ModifyPsdActivityBindingImpl;
import com.lannoro.pi.databinding.MyBindCarFragmentBindingImpl;
import com.lannoro.pi.databinding.MyBindDialog2BindingImpl;
import com.lannoro.pi.databinding.MyBindDialogBindingImpl;
import com.lannoro.pi.databinding.PopDeviceMoreBindingImpl;
import com.lannoro.pi.databinding.PopFileFilterBindingImpl;
import com.lannoro.pi.databinding.PopFileSortBindingImpl;
import com.lannoro.pi.databinding.PopMineQrcodeBindingImpl;
import com.lannoro.pi.databinding.PopTrackTitleBindingImpl;
import com.lannoro.pi.databinding.SelectAreaActivityBindingImpl;
import com.lannoro.pi.databinding.SelectAreaItemBindingImpl;
import com.lannoro.pi.databinding.ShopActivityBindingImpl;
import com.lannoro.pi.databinding.SoftwareUpgradeActivityBindingImpl;
import com.lannoro.pi.databinding.TopLayoutBindingImpl;
import com.lannoro.pi.databinding.UserInfoActivityBindingImpl;
import com.lannoro.pi.databinding.UserPrivacyActivityBindingImpl;
import com.lannoro.pi.databinding.WriteCommentDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper and overrides five of its methods. It holds no instance
 * fields, so every instance behaves the same and each result depends only on the arguments and the
 * static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids begin at 1 rather than 0 because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder treats any value above 0 as a known layout, so a local id of 0 could not
   * be told apart from an unknown layout and would never be resolved.
   */
  private static final int LAYOUT_ACTIVITYABADD = 1;

  /**
   * The local ids run consecutively in alphabetical order of the layout names. Their only job is
   * to choose a helper method and a switch case, so adding a layout means a fresh number, a put in
   * the static block, a case in the helper that owns its block of 50, and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYABSEARCH = 2;

  private static final int LAYOUT_ACTIVITYADDRESSBOOK = 3;

  private static final int LAYOUT_ACTIVITYAICUSTOMERSERVICE = 4;

  private static final int LAYOUT_ACTIVITYAIKAKAMACHINE = 5;

  private static final int LAYOUT_ACTIVITYAPPDETAILS = 6;

  private static final int LAYOUT_ACTIVITYAPPSEARCH = 7;

  private static final int LAYOUT_ACTIVITYAUTHCODE = 8;

  private static final int LAYOUT_ACTIVITYCARINSPECTION = 9;

  private static final int LAYOUT_ACTIVITYCARMAINTAIN = 10;

  private static final int LAYOUT_ACTIVITYCARREVIEW = 11;

  private static final int LAYOUT_ACTIVITYCARSET = 12;

  private static final int LAYOUT_ACTIVITYDEVICEADD = 13;

  private static final int LAYOUT_ACTIVITYFILE = 14;

  private static final int LAYOUT_ACTIVITYJUBAOMSG = 15;

  private static final int LAYOUT_ACTIVITYLOGINCODE = 16;

  private static final int LAYOUT_ACTIVITYLOGINPASSWORD = 17;

  /**
   * Worked example for one layout: the lookup table maps activity_main's layout id to 18,
   * getDataBinder computes (18 - 1) / 50 = 0, and internalGetViewDataBinding0 matches case 18 and
   * checks the tag "layout/activity_main_0".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 18;

  /**
   * Both LAYOUT_ACTIVITYMAP (19) and LAYOUT_ACTIVITYMAPSEARCH (20) are separate keys, and their
   * tags differ only by the "_search" part; String.equals compares whole strings, so neither case
   * can accept the other's tag.
   */
  private static final int LAYOUT_ACTIVITYMAP = 19;

  private static final int LAYOUT_ACTIVITYMAPSEARCH = 20;

  private static final int LAYOUT_ACTIVITYMESSAGESEARCH = 21;

  private static final int LAYOUT_ACTIVITYMESSAGETALK = 22;

  /**
   * LAYOUT_ACTIVITYMESSAGETALKV sits right after LAYOUT_ACTIVITYMESSAGETALK because
   * "activity_message_talk" sorts before "activity_message_talk_v"; each has its own case and its
   * own tag string.
   */
  private static final int LAYOUT_ACTIVITYMESSAGETALKV = 23;

  private static final int LAYOUT_ACTIVITYMUSIC = 24;

  private static final int LAYOUT_ACTIVITYMUSICSEARCH = 25;

  private static final int LAYOUT_ACTIVITYMYAPP = 26;

  private static final int LAYOUT_ACTIVITYNOTICE = 27;

  private static final int LAYOUT_ACTIVITYPROJECTSCREEN = 28;

  private static final int LAYOUT_ACTIVITYPROTOCOL = 29;

  private static final int LAYOUT_ACTIVITYREGISTER = 30;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 31;

  private static final int LAYOUT_ACTIVITYSPLASH = 32;

  private static final int LAYOUT_ACTIVITYTRACK = 33;

  /**
   * First id whose layout name does not start with "activity_"; it still lands in the first helper
   * since (34 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ADDRESSBOOKLIST2 = 34;

  private static final int LAYOUT_CALENDARDIALOG = 35;

  private static final int LAYOUT_CHECKPHONECODEACTIVITY = 36;

  private static final int LAYOUT_COMMENTDETAILACTIVITY = 37;

  private static final int LAYOUT_DEVICEBOOKLIST = 38;

  private static final int LAYOUT_DIALOGABADDNEARBY = 39;

  private static final int LAYOUT_DIALOGDATEPICKER = 40;

  private static final int LAYOUT_DIALOGMUSICALL = 41;

  private static final int LAYOUT_DIALOGNORMAL = 42;

  private static final int LAYOUT_DIALOGROUTEDATA = 43;

  private static final int LAYOUT_EXITAPPDIALOGFRAGMENT = 44;

  private static final int LAYOUT_FILESEARCHACTIVITY = 45;

  private static final int LAYOUT_FRAGMENTACTION = 46;

  private static final int LAYOUT_FRAGMENTADDRESSBOOKLIST = 47;

  private static final int LAYOUT_FRAGMENTBASELIST = 48;

  private static final int LAYOUT_FRAGMENTCARINFO = 49;

  /**
   * Value 50 is the top of the first block: (50 - 1) / 50 = 0, so this is the last id routed to
   * internalGetViewDataBinding0, and its case is the last one there.
   */
  private static final int LAYOUT_FRAGMENTDEVICE = 50;

  /**
   * Value 51 starts the second block: (51 - 1) / 50 = 1, so this id and every id through 100 are
   * routed to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTFILE = 51;

  private static final int LAYOUT_FRAGMENTLIST = 52;

  private static final int LAYOUT_FRAGMENTMESSAGE = 53;

  private static final int LAYOUT_FRAGMENTMINE = 54;

  private static final int LAYOUT_FRAGMENTSHOPMALL = 55;

  private static final int LAYOUT_INVITEFRIENDSACTIVITY = 56;

  private static final int LAYOUT_ITEMABSEARCH = 57;

  private static final int LAYOUT_ITEMADDRESSBOOK = 58;

  private static final int LAYOUT_ITEMAPPDETAILS = 59;

  private static final int LAYOUT_ITEMAPPSEARCH = 60;

  /**
   * Worked example in the second block: item_car's layout id maps to 61, (61 - 1) / 50 = 1, so
   * internalGetViewDataBinding1 handles it and requires the tag "layout/item_car_0".
   */
  private static final int LAYOUT_ITEMCAR = 61;

  private static final int LAYOUT_ITEMCOMMENTDETAIL = 62;

  private static final int LAYOUT_ITEMDEVICEAPP = 63;

  private static final int LAYOUT_ITEMDEVICEBOOK = 64;

  private static final int LAYOUT_ITEMFILE = 65;

  private static final int LAYOUT_ITEMFILETAB = 66;

  private static final int LAYOUT_ITEMMAPSELECT = 67;

  private static final int LAYOUT_ITEMMESSAGE = 68;

  private static final int LAYOUT_ITEMMINEBINDING = 69;

  private static final int LAYOUT_ITEMMINEFANS = 70;

  private static final int LAYOUT_ITEMMINEFOLLOW = 71;

  private static final int LAYOUT_ITEMMUSIC = 72;

  /**
   * LAYOUT_ITEMMYAPP (73) and LAYOUT_ITEMMYAPPAPP (74) share a prefix; the exact tag comparison in
   * each case keeps a view tagged for one from being bound with the other's class.
   */
  private static final int LAYOUT_ITEMMYAPP = 73;

  private static final int LAYOUT_ITEMMYAPPAPP = 74;

  private static final int LAYOUT_ITEMNOTICE = 75;

  private static final int LAYOUT_ITEMSTAGGEREDGRID = 76;

  /**
   * Ids 77 to 89 are the item_talk_* layouts; the plain item_talk_file entry and its left and
   * right variants are three separate ids with three separate tag strings.
   */
  private static final int LAYOUT_ITEMTALKFILE = 77;

  private static final int LAYOUT_ITEMTALKFILELEFT = 78;

  private static final int LAYOUT_ITEMTALKFILERIGHT = 79;

  private static final int LAYOUT_ITEMTALKIMAGEFILELEFT = 80;

  private static final int LAYOUT_ITEMTALKIMAGEFILERIGHT = 81;

  private static final int LAYOUT_ITEMTALKLOCATIONLEFT = 82;

  private static final int LAYOUT_ITEMTALKLOCATIONRIGHT = 83;

  private static final int LAYOUT_ITEMTALKTXTLEFT = 84;

  private static final int LAYOUT_ITEMTALKTXTRIGHT = 85;

  private static final int LAYOUT_ITEMTALKVIDEOFILELEFT = 86;

  private static final int LAYOUT_ITEMTALKVIDEOFILERIGHT = 87;

  private static final int LAYOUT_ITEMTALKVOICELEFT = 88;

  private static final int LAYOUT_ITEMTALKVOICERIGHT = 89;

  private static final int LAYOUT_ITEMTRACK = 90;

  private static final int LAYOUT_ITEMWELCOMEMESSAGE = 91;

  private static final int LAYOUT_MAILCODEACTIVITY = 92;

  private static final int LAYOUT_MAILBOXACTIVITY = 93;

  private static final int LAYOUT_MINEBINDINGLAYOUT = 94;

  private static final int LAYOUT_MINEFANSLAYOUT = 95;

  private static final int LAYOUT_MINEFOLLOWFRAGMENT = 96;

  private static final int LAYOUT_MINEFOLLOWITEM = 97;

  private static final int LAYOUT_MINEFOOTLAYOUT = 98;

  private static final int LAYOUT_MINEPOSTLAYOUT = 99;

  /**
   * Value 100 is the top of the second block: (100 - 1) / 50 = 1, so it is the last id handled by
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_MINEPOSTLISTFRAGMENT = 100;

  /**
   * Value 101 starts the third block: (101 - 1) / 50 = 2, so ids 101 to 121 are routed to
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_MINESETLAYOUT = 101;

  private static final int LAYOUT_MINESHAREFRAGMENT = 102;

  private static final int LAYOUT_MODIFYNICKNAMEACTIVITY = 103;

  private static final int LAYOUT_MODIFYPHONEACTIVITY = 104;

  private static final int LAYOUT_MODIFYPSDACTIVITY = 105;

  private static final int LAYOUT_MYBINDCARFRAGMENT = 106;

  /**
   * LAYOUT_MYBINDDIALOG is 107 and LAYOUT_MYBINDDIALOG2 is 108, matching the alphabetical order of
   * the layout names rather than the order of the import list above.
   */
  private static final int LAYOUT_MYBINDDIALOG = 107;

  private static final int LAYOUT_MYBINDDIALOG2 = 108;

  private static final int LAYOUT_POPDEVICEMORE = 109;

  private static final int LAYOUT_POPFILEFILTER = 110;

  private static final int LAYOUT_POPFILESORT = 111;

  private static final int LAYOUT_POPMINEQRCODE = 112;

  private static final int LAYOUT_POPTRACKTITLE = 113;

  private static final int LAYOUT_SELECTAREAACTIVITY = 114;

  private static final int LAYOUT_SELECTAREAITEM = 115;

  private static final int LAYOUT_SHOPACTIVITY = 116;

  private static final int LAYOUT_SOFTWAREUPGRADEACTIVITY = 117;

  private static final int LAYOUT_TOPLAYOUT = 118;

  private static final int LAYOUT_USERINFOACTIVITY = 119;

  private static final int LAYOUT_USERPRIVACYACTIVITY = 120;

  /**
   * Highest local id; 121 equals both the capacity passed to INTERNAL_LAYOUT_ID_LOOKUP and the
   * number of puts in its static block, and (121 - 1) / 50 = 2 keeps it inside the third helper.
   */
  private static final int LAYOUT_WRITECOMMENTDIALOG = 121;

  /**
   * Maps a layout resource id to its local id. SparseIntArray keeps its keys sorted and finds them
   * by binary search, and a miss yields 0, which getDataBinder reads as an unknown layout. The
   * capacity of 121 holds every put below without the arrays growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(121);

  static {
    // Each put pairs one layout id with one local id; the order of the puts does not matter
    // because SparseIntArray inserts each key at its sorted position, but a repeated key would
    // overwrite the earlier value and leave one local id unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_abadd, LAYOUT_ACTIVITYABADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_absearch, LAYOUT_ACTIVITYABSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_book, LAYOUT_ACTIVITYADDRESSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_customer_service, LAYOUT_ACTIVITYAICUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_kaka_machine, LAYOUT_ACTIVITYAIKAKAMACHINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_details, LAYOUT_ACTIVITYAPPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_search, LAYOUT_ACTIVITYAPPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_code, LAYOUT_ACTIVITYAUTHCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_inspection, LAYOUT_ACTIVITYCARINSPECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_maintain, LAYOUT_ACTIVITYCARMAINTAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_review, LAYOUT_ACTIVITYCARREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_set, LAYOUT_ACTIVITYCARSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_add, LAYOUT_ACTIVITYDEVICEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file, LAYOUT_ACTIVITYFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jubao_msg, LAYOUT_ACTIVITYJUBAOMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_code, LAYOUT_ACTIVITYLOGINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_password, LAYOUT_ACTIVITYLOGINPASSWORD);
    // This entry is what makes the activity_main case reachable; removing a put here makes
    // getDataBinder return null for that layout even though its helper case still exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map, LAYOUT_ACTIVITYMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_search, LAYOUT_ACTIVITYMAPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_search, LAYOUT_ACTIVITYMESSAGESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_talk, LAYOUT_ACTIVITYMESSAGETALK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_talk_v, LAYOUT_ACTIVITYMESSAGETALKV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music, LAYOUT_ACTIVITYMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_search, LAYOUT_ACTIVITYMUSICSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_app, LAYOUT_ACTIVITYMYAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice, LAYOUT_ACTIVITYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_project_screen, LAYOUT_ACTIVITYPROJECTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_protocol, LAYOUT_ACTIVITYPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_track, LAYOUT_ACTIVITYTRACK);
    // address_book_list2 keeps its trailing digit in every place it appears: the layout name, the
    // local id constant and the tag string the helper checks.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_book_list2, LAYOUT_ADDRESSBOOKLIST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_dialog, LAYOUT_CALENDARDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_phone_code_activity, LAYOUT_CHECKPHONECODEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_detail_activity, LAYOUT_COMMENTDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_book_list, LAYOUT_DEVICEBOOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ab_add_nearby, LAYOUT_DIALOGABADDNEARBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_date_picker, LAYOUT_DIALOGDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_music_all, LAYOUT_DIALOGMUSICALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_normal, LAYOUT_DIALOGNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_route_data, LAYOUT_DIALOGROUTEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exit_app_dialog_fragment, LAYOUT_EXITAPPDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_search_activity, LAYOUT_FILESEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_action, LAYOUT_FRAGMENTACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_book_list, LAYOUT_FRAGMENTADDRESSBOOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_list, LAYOUT_FRAGMENTBASELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_info, LAYOUT_FRAGMENTCARINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device, LAYOUT_FRAGMENTDEVICE);
    // fragment_file is the first layout routed to the second helper; if it were renumbered below
    // 51 its case would have to move into internalGetViewDataBinding0 or the lookup would return
    // null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file, LAYOUT_FRAGMENTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_mall, LAYOUT_FRAGMENTSHOPMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invite_friends_activity, LAYOUT_INVITEFRIENDSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ab_search, LAYOUT_ITEMABSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_book, LAYOUT_ITEMADDRESSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_details, LAYOUT_ITEMAPPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_search, LAYOUT_ITEMAPPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_car, LAYOUT_ITEMCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_detail, LAYOUT_ITEMCOMMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_app, LAYOUT_ITEMDEVICEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_book, LAYOUT_ITEMDEVICEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file, LAYOUT_ITEMFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_tab, LAYOUT_ITEMFILETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map_select, LAYOUT_ITEMMAPSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_binding, LAYOUT_ITEMMINEBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_fans, LAYOUT_ITEMMINEFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_follow, LAYOUT_ITEMMINEFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music, LAYOUT_ITEMMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_app, LAYOUT_ITEMMYAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_app_app, LAYOUT_ITEMMYAPPAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice, LAYOUT_ITEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_staggered_grid, LAYOUT_ITEMSTAGGEREDGRID);
    // The item_talk_* puts from here to item_talk_voice_right give thirteen distinct local ids, 77
    // through 89, all in the second helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_talk_file, LAYOUT_ITEMTALKFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_talk_file_left, LAYOUT_ITEMTALKFILELEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_talk_file_right, LAYOUT_ITEMTALKFILERIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_talk_image_file_left, LAYOUT_ITEMTALKIMAGEFILELEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_talk_image_file_right, LAYOUT_ITEMTALKIMAGEFILERIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_talk_location_left, LAYOUT_ITEMTALKLOCATIONLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_talk_location_right, LAYOUT_ITEMTALKLOCATIONRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_talk_txt_left, LAYOUT_ITEMTALKTXTLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_talk_txt_right, LAYOUT_ITEMTALKTXTRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_talk_video_file_left, LAYOUT_ITEMTALKVIDEOFILELEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_talk_video_file_right, LAYOUT_ITEMTALKVIDEOFILERIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_talk_voice_left, LAYOUT_ITEMTALKVOICELEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_talk_voice_right, LAYOUT_ITEMTALKVOICERIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_track, LAYOUT_ITEMTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welcome_message, LAYOUT_ITEMWELCOMEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mail_code_activity, LAYOUT_MAILCODEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mailbox_activity, LAYOUT_MAILBOXACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_binding_layout, LAYOUT_MINEBINDINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fans_layout, LAYOUT_MINEFANSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_follow_fragment, LAYOUT_MINEFOLLOWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_follow_item, LAYOUT_MINEFOLLOWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_foot_layout, LAYOUT_MINEFOOTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_post_layout, LAYOUT_MINEPOSTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_post_list_fragment, LAYOUT_MINEPOSTLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_set_layout, LAYOUT_MINESETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_share_fragment, LAYOUT_MINESHAREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.modify_nickname_activity, LAYOUT_MODIFYNICKNAMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.modify_phone_activity, LAYOUT_MODIFYPHONEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.modify_psd_activity, LAYOUT_MODIFYPSDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_bind_car_fragment, LAYOUT_MYBINDCARFRAGMENT);
    // my_bind_dialog and my_bind_dialog2 map to 107 and 108, both in the third block, so both
    // cases live in internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_bind_dialog, LAYOUT_MYBINDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_bind_dialog2, LAYOUT_MYBINDDIALOG2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_device_more, LAYOUT_POPDEVICEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_file_filter, LAYOUT_POPFILEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_file_sort, LAYOUT_POPFILESORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_mine_qrcode, LAYOUT_POPMINEQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_track_title, LAYOUT_POPTRACKTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_area_activity, LAYOUT_SELECTAREAACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_area_item, LAYOUT_SELECTAREAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_activity, LAYOUT_SHOPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.software_upgrade_activity, LAYOUT_SOFTWAREUPGRADEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_layout, LAYOUT_TOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_info_activity, LAYOUT_USERINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_privacy_activity, LAYOUT_USERPRIVACYACTIVITY);
    // Last put; after the static block runs the table holds 121 entries and is only read from here
    // on.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.write_comment_dialog, LAYOUT_WRITECOMMENTDIALOG);
  }

  /**
   * Handles local ids 1 to 50. Each case compares the root view's tag with the one string that
   * layout accepts, returns a newly constructed binding on a match, and throws otherwise; a local
   * id with no case here falls through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // The switch is on the local id, not the layout resource id, so the cases can use the small
    // constants declared above.
    switch(localizedLayoutId) {
      // Tag check and construction follow the same three steps in every case of the three helpers:
      // compare the tag, construct on a match, throw on a mismatch.
      case  LAYOUT_ACTIVITYABADD: {
        // The literal is the receiver of equals, so a tag of any other type, such as an Integer,
        // compares false and reaches the throw rather than a ClassCastException. getDataBinder has
        // already rejected a null tag before calling in.
        if ("layout/activity_abadd_0".equals(tag)) {
          // A new binding object is built on every call; nothing is cached or shared between calls
          // for the same view.
          return new ActivityAbaddBindingImpl(component, view);
        }
        // A known layout whose root view carries a different tag ends here with the offending tag
        // in the message, so callers can tell a mismatched view apart from an unknown layout,
        // which yields null instead.
        throw new IllegalArgumentException("The tag for activity_abadd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYABSEARCH: {
        if ("layout/activity_absearch_0".equals(tag)) {
          return new ActivityAbsearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_absearch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDRESSBOOK: {
        if ("layout/activity_address_book_0".equals(tag)) {
          return new ActivityAddressBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_book is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAICUSTOMERSERVICE: {
        if ("layout/activity_ai_customer_service_0".equals(tag)) {
          return new ActivityAiCustomerServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_customer_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIKAKAMACHINE: {
        if ("layout/activity_ai_kaka_machine_0".equals(tag)) {
          return new ActivityAiKakaMachineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_kaka_machine is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPDETAILS: {
        if ("layout/activity_app_details_0".equals(tag)) {
          return new ActivityAppDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPSEARCH: {
        if ("layout/activity_app_search_0".equals(tag)) {
          return new ActivityAppSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHCODE: {
        if ("layout/activity_auth_code_0".equals(tag)) {
          return new ActivityAuthCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_auth_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARINSPECTION: {
        if ("layout/activity_car_inspection_0".equals(tag)) {
          return new ActivityCarInspectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_inspection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARMAINTAIN: {
        if ("layout/activity_car_maintain_0".equals(tag)) {
          return new ActivityCarMaintainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_maintain is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARREVIEW: {
        if ("layout/activity_car_review_0".equals(tag)) {
          return new ActivityCarReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_review is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARSET: {
        if ("layout/activity_car_set_0".equals(tag)) {
          return new ActivityCarSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEADD: {
        if ("layout/activity_device_add_0".equals(tag)) {
          return new ActivityDeviceAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILE: {
        if ("layout/activity_file_0".equals(tag)) {
          return new ActivityFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJUBAOMSG: {
        if ("layout/activity_jubao_msg_0".equals(tag)) {
          return new ActivityJubaoMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_jubao_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINCODE: {
        if ("layout/activity_login_code_0".equals(tag)) {
          return new ActivityLoginCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINPASSWORD: {
        if ("layout/activity_login_password_0".equals(tag)) {
          return new ActivityLoginPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_password is invalid. Received: " + tag);
      }
      // Case 18 from the worked example: only a root view tagged "layout/activity_main_0" yields
      // an ActivityMainBindingImpl.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAP: {
        if ("layout/activity_map_0".equals(tag)) {
          return new ActivityMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAPSEARCH: {
        if ("layout/activity_map_search_0".equals(tag)) {
          return new ActivityMapSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGESEARCH: {
        if ("layout/activity_message_search_0".equals(tag)) {
          return new ActivityMessageSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_search is invalid. Received: " + tag);
      }
      // The tag "layout/activity_message_talk_0" is not a prefix match for
      // "layout/activity_message_talk_v_0"; equals requires the whole string, so the two cases
      // stay separate.
      case  LAYOUT_ACTIVITYMESSAGETALK: {
        if ("layout/activity_message_talk_0".equals(tag)) {
          return new ActivityMessageTalkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_talk is invalid. Received: " + tag);
      }
      // Case 23 requires the "_v" form of the tag; a view inflated from activity_message_talk but
      // passed with this layout id throws here.
      case  LAYOUT_ACTIVITYMESSAGETALKV: {
        if ("layout/activity_message_talk_v_0".equals(tag)) {
          return new ActivityMessageTalkVBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_talk_v is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMUSIC: {
        if ("layout/activity_music_0".equals(tag)) {
          return new ActivityMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_music is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMUSICSEARCH: {
        if ("layout/activity_music_search_0".equals(tag)) {
          return new ActivityMusicSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_music_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYAPP: {
        if ("layout/activity_my_app_0".equals(tag)) {
          return new ActivityMyAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTICE: {
        if ("layout/activity_notice_0".equals(tag)) {
          return new ActivityNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROJECTSCREEN: {
        if ("layout/activity_project_screen_0".equals(tag)) {
          return new ActivityProjectScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_project_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROTOCOL: {
        if ("layout/activity_protocol_0".equals(tag)) {
          return new ActivityProtocolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_protocol is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETPASSWORD: {
        if ("layout/activity_reset_password_0".equals(tag)) {
          return new ActivityResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRACK: {
        if ("layout/activity_track_0".equals(tag)) {
          return new ActivityTrackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_track is invalid. Received: " + tag);
      }
      // Case 34 accepts only "layout/address_book_list2_0"; the digit before the "_0" suffix is
      // part of the layout name.
      case  LAYOUT_ADDRESSBOOKLIST2: {
        if ("layout/address_book_list2_0".equals(tag)) {
          return new AddressBookList2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for address_book_list2 is invalid. Received: " + tag);
      }
      case  LAYOUT_CALENDARDIALOG: {
        if ("layout/calendar_dialog_0".equals(tag)) {
          return new CalendarDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKPHONECODEACTIVITY: {
        if ("layout/check_phone_code_activity_0".equals(tag)) {
          return new CheckPhoneCodeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for check_phone_code_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTDETAILACTIVITY: {
        if ("layout/comment_detail_activity_0".equals(tag)) {
          return new CommentDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEBOOKLIST: {
        if ("layout/device_book_list_0".equals(tag)) {
          return new DeviceBookListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_book_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGABADDNEARBY: {
        if ("layout/dialog_ab_add_nearby_0".equals(tag)) {
          return new DialogAbAddNearbyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ab_add_nearby is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDATEPICKER: {
        if ("layout/dialog_date_picker_0".equals(tag)) {
          return new DialogDatePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_date_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMUSICALL: {
        if ("layout/dialog_music_all_0".equals(tag)) {
          return new DialogMusicAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_music_all is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNORMAL: {
        if ("layout/dialog_normal_0".equals(tag)) {
          return new DialogNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGROUTEDATA: {
        if ("layout/dialog_route_data_0".equals(tag)) {
          return new DialogRouteDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_route_data is invalid. Received: " + tag);
      }
      case  LAYOUT_EXITAPPDIALOGFRAGMENT: {
        if ("layout/exit_app_dialog_fragment_0".equals(tag)) {
          return new ExitAppDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exit_app_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FILESEARCHACTIVITY: {
        if ("layout/file_search_activity_0".equals(tag)) {
          return new FileSearchActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for file_search_activity is invalid. Received: " + tag);
      }
      // fragment_action is the first fragment_* case; fragment cases are split across two helpers
      // because the block boundary falls between fragment_device and fragment_file.
      case  LAYOUT_FRAGMENTACTION: {
        if ("layout/fragment_action_0".equals(tag)) {
          return new FragmentActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_action is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDRESSBOOKLIST: {
        if ("layout/fragment_address_book_list_0".equals(tag)) {
          return new FragmentAddressBookListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_book_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASELIST: {
        if ("layout/fragment_base_list_0".equals(tag)) {
          return new FragmentBaseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARINFO: {
        if ("layout/fragment_car_info_0".equals(tag)) {
          return new FragmentCarInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_info is invalid. Received: " + tag);
      }
      // Case 50 is the last one this helper holds; the next id, 51, is routed to
      // internalGetViewDataBinding1 by getDataBinder's arithmetic.
      case  LAYOUT_FRAGMENTDEVICE: {
        if ("layout/fragment_device_0".equals(tag)) {
          return new FragmentDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device is invalid. Received: " + tag);
      }
    }
    // Reached only for a local id with no case in this helper. getDataBinder sends only ids 1 to
    // 50 here, and each of those has a case, so with the current numbering this line is reached
    // only if a case is missing.
    return null;
  }

  /**
   * Handles local ids 51 to 100 with the same compare, construct or throw steps as
   * internalGetViewDataBinding0.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Worked example for the block boundary: local id 51 gives (51 - 1) / 50 = 1, so
      // fragment_file's case has to be here and not in the first helper.
      case  LAYOUT_FRAGMENTFILE: {
        if ("layout/fragment_file_0".equals(tag)) {
          return new FragmentFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_file is invalid. Received: " + tag);
      }
      // fragment_list and fragment_base_list are different layouts with different tags;
      // fragment_base_list's case is in the first helper at 48.
      case  LAYOUT_FRAGMENTLIST: {
        if ("layout/fragment_list_0".equals(tag)) {
          return new FragmentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPMALL: {
        if ("layout/fragment_shop_mall_0".equals(tag)) {
          return new FragmentShopMallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_mall is invalid. Received: " + tag);
      }
      case  LAYOUT_INVITEFRIENDSACTIVITY: {
        if ("layout/invite_friends_activity_0".equals(tag)) {
          return new InviteFriendsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for invite_friends_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMABSEARCH: {
        if ("layout/item_ab_search_0".equals(tag)) {
          return new ItemAbSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ab_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESSBOOK: {
        if ("layout/item_address_book_0".equals(tag)) {
          return new ItemAddressBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address_book is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPDETAILS: {
        if ("layout/item_app_details_0".equals(tag)) {
          return new ItemAppDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_app_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPSEARCH: {
        if ("layout/item_app_search_0".equals(tag)) {
          return new ItemAppSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_app_search is invalid. Received: " + tag);
      }
      // Case 61 from the worked example: a view tagged "layout/item_car_0" gives an
      // ItemCarBindingImpl, any other tag throws.
      case  LAYOUT_ITEMCAR: {
        if ("layout/item_car_0".equals(tag)) {
          return new ItemCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_car is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENTDETAIL: {
        if ("layout/item_comment_detail_0".equals(tag)) {
          return new ItemCommentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICEAPP: {
        if ("layout/item_device_app_0".equals(tag)) {
          return new ItemDeviceAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICEBOOK: {
        if ("layout/item_device_book_0".equals(tag)) {
          return new ItemDeviceBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_book is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILE: {
        if ("layout/item_file_0".equals(tag)) {
          return new ItemFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILETAB: {
        if ("layout/item_file_tab_0".equals(tag)) {
          return new ItemFileTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_file_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAPSELECT: {
        if ("layout/item_map_select_0".equals(tag)) {
          return new ItemMapSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGE: {
        if ("layout/item_message_0".equals(tag)) {
          return new ItemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
      }
      // The class built here is ItemMineBindingBindingImpl for the item_mine_binding layout; the
      // tag string uses the layout name only.
      case  LAYOUT_ITEMMINEBINDING: {
        if ("layout/item_mine_binding_0".equals(tag)) {
          return new ItemMineBindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_binding is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMINEFANS: {
        if ("layout/item_mine_fans_0".equals(tag)) {
          return new ItemMineFansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_fans is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMINEFOLLOW: {
        if ("layout/item_mine_follow_0".equals(tag)) {
          return new ItemMineFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMUSIC: {
        if ("layout/item_music_0".equals(tag)) {
          return new ItemMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_music is invalid. Received: " + tag);
      }
      // Case 73 requires "layout/item_my_app_0"; a view tagged "layout/item_my_app_app_0" fails
      // this check even though the strings share a prefix.
      case  LAYOUT_ITEMMYAPP: {
        if ("layout/item_my_app_0".equals(tag)) {
          return new ItemMyAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_app is invalid. Received: " + tag);
      }
      // Case 74 pairs the item_my_app_app layout with ItemMyAppAppBindingImpl; swapping the layout
      // ids of these two cases would throw for both.
      case  LAYOUT_ITEMMYAPPAPP: {
        if ("layout/item_my_app_app_0".equals(tag)) {
          return new ItemMyAppAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_app_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTICE: {
        if ("layout/item_notice_0".equals(tag)) {
          return new ItemNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTAGGEREDGRID: {
        if ("layout/item_staggered_grid_0".equals(tag)) {
          return new ItemStaggeredGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_staggered_grid is invalid. Received: " + tag);
      }
      // item_talk_file has its own case besides the left and right variants that follow; each of
      // the three builds a different binding class.
      case  LAYOUT_ITEMTALKFILE: {
        if ("layout/item_talk_file_0".equals(tag)) {
          return new ItemTalkFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_talk_file is invalid. Received: " + tag);
      }
      // The item_talk_* cases come in left and right pairs, each pair using two local ids and two
      // tags that differ only in the final word before "_0".
      case  LAYOUT_ITEMTALKFILELEFT: {
        if ("layout/item_talk_file_left_0".equals(tag)) {
          return new ItemTalkFileLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_talk_file_left is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTALKFILERIGHT: {
        if ("layout/item_talk_file_right_0".equals(tag)) {
          return new ItemTalkFileRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_talk_file_right is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTALKIMAGEFILELEFT: {
        if ("layout/item_talk_image_file_left_0".equals(tag)) {
          return new ItemTalkImageFileLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_talk_image_file_left is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTALKIMAGEFILERIGHT: {
        if ("layout/item_talk_image_file_right_0".equals(tag)) {
          return new ItemTalkImageFileRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_talk_image_file_right is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTALKLOCATIONLEFT: {
        if ("layout/item_talk_location_left_0".equals(tag)) {
          return new ItemTalkLocationLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_talk_location_left is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTALKLOCATIONRIGHT: {
        if ("layout/item_talk_location_right_0".equals(tag)) {
          return new ItemTalkLocationRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_talk_location_right is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTALKTXTLEFT: {
        if ("layout/item_talk_txt_left_0".equals(tag)) {
          return new ItemTalkTxtLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_talk_txt_left is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTALKTXTRIGHT: {
        if ("layout/item_talk_txt_right_0".equals(tag)) {
          return new ItemTalkTxtRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_talk_txt_right is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTALKVIDEOFILELEFT: {
        if ("layout/item_talk_video_file_left_0".equals(tag)) {
          return new ItemTalkVideoFileLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_talk_video_file_left is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTALKVIDEOFILERIGHT: {
        if ("layout/item_talk_video_file_right_0".equals(tag)) {
          return new ItemTalkVideoFileRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_talk_video_file_right is invalid. Received: " + tag);
      }
      // The voice pair, 88 and 89, are the last item_talk_* ids; "voice" sorts after "video",
      // which puts the video pair at 86 and 87.
      case  LAYOUT_ITEMTALKVOICELEFT: {
        if ("layout/item_talk_voice_left_0".equals(tag)) {
          return new ItemTalkVoiceLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_talk_voice_left is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTALKVOICERIGHT: {
        if ("layout/item_talk_voice_right_0".equals(tag)) {
          return new ItemTalkVoiceRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_talk_voice_right is invalid. Received: " + tag);
      }
      // item_track here and activity_track at 33 are different layouts with different local ids,
      // tags and binding classes.
      case  LAYOUT_ITEMTRACK: {
        if ("layout/item_track_0".equals(tag)) {
          return new ItemTrackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_track is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWELCOMEMESSAGE: {
        if ("layout/item_welcome_message_0".equals(tag)) {
          return new ItemWelcomeMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welcome_message is invalid. Received: " + tag);
      }
      // mail_code_activity sorts before mailbox_activity because the underscore comes before "b",
      // giving them 92 and 93.
      case  LAYOUT_MAILCODEACTIVITY: {
        if ("layout/mail_code_activity_0".equals(tag)) {
          return new MailCodeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mail_code_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MAILBOXACTIVITY: {
        if ("layout/mailbox_activity_0".equals(tag)) {
          return new MailboxActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mailbox_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEBINDINGLAYOUT: {
        if ("layout/mine_binding_layout_0".equals(tag)) {
          return new MineBindingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_binding_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEFANSLAYOUT: {
        if ("layout/mine_fans_layout_0".equals(tag)) {
          return new MineFansLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_fans_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEFOLLOWFRAGMENT: {
        if ("layout/mine_follow_fragment_0".equals(tag)) {
          return new MineFollowFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_follow_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEFOLLOWITEM: {
        if ("layout/mine_follow_item_0".equals(tag)) {
          return new MineFollowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_follow_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEFOOTLAYOUT: {
        if ("layout/mine_foot_layout_0".equals(tag)) {
          return new MineFootLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_foot_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEPOSTLAYOUT: {
        if ("layout/mine_post_layout_0".equals(tag)) {
          return new MinePostLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_post_layout is invalid. Received: " + tag);
      }
      // Case 100 is the last one this helper holds; (100 - 1) / 50 = 1, while 101 moves to the
      // third helper.
      case  LAYOUT_MINEPOSTLISTFRAGMENT: {
        if ("layout/mine_post_list_fragment_0".equals(tag)) {
          return new MinePostListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_post_list_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for a local id with no case in this helper; with ids 51 to 100 each present
    // above, getDataBinder does not reach it for a mapped layout.
    return null;
  }

  /**
   * Handles local ids 101 to 121, twenty-one cases, with the same compare, construct or throw
   * steps as the other two helpers.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Worked example: mine_set_layout maps to 101, (101 - 1) / 50 = 2, so its case opens this
      // helper.
      case  LAYOUT_MINESETLAYOUT: {
        if ("layout/mine_set_layout_0".equals(tag)) {
          return new MineSetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_set_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MINESHAREFRAGMENT: {
        if ("layout/mine_share_fragment_0".equals(tag)) {
          return new MineShareFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_share_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MODIFYNICKNAMEACTIVITY: {
        if ("layout/modify_nickname_activity_0".equals(tag)) {
          return new ModifyNicknameActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modify_nickname_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MODIFYPHONEACTIVITY: {
        if ("layout/modify_phone_activity_0".equals(tag)) {
          return new ModifyPhoneActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modify_phone_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MODIFYPSDACTIVITY: {
        if ("layout/modify_psd_activity_0".equals(tag)) {
          return new ModifyPsdActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modify_psd_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MYBINDCARFRAGMENT: {
        if ("layout/my_bind_car_fragment_0".equals(tag)) {
          return new MyBindCarFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_bind_car_fragment is invalid. Received: " + tag);
      }
      // Case 107 accepts "layout/my_bind_dialog_0" only; the next case accepts the "dialog2" form,
      // and neither matches the other's tag.
      case  LAYOUT_MYBINDDIALOG: {
        if ("layout/my_bind_dialog_0".equals(tag)) {
          return new MyBindDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_bind_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_MYBINDDIALOG2: {
        if ("layout/my_bind_dialog2_0".equals(tag)) {
          return new MyBindDialog2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_bind_dialog2 is invalid. Received: " + tag);
      }
      case  LAYOUT_POPDEVICEMORE: {
        if ("layout/pop_device_more_0".equals(tag)) {
          return new PopDeviceMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_device_more is invalid. Received: " + tag);
      }
      case  LAYOUT_POPFILEFILTER: {
        if ("layout/pop_file_filter_0".equals(tag)) {
          return new PopFileFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_file_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_POPFILESORT: {
        if ("layout/pop_file_sort_0".equals(tag)) {
          return new PopFileSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_file_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_POPMINEQRCODE: {
        if ("layout/pop_mine_qrcode_0".equals(tag)) {
          return new PopMineQrcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_mine_qrcode is invalid. Received: " + tag);
      }
      // pop_track_title is the last of the pop_* cases, 109 to 113, all of which build their
      // bindings in this helper.
      case  LAYOUT_POPTRACKTITLE: {
        if ("layout/pop_track_title_0".equals(tag)) {
          return new PopTrackTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_track_title is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTAREAACTIVITY: {
        if ("layout/select_area_activity_0".equals(tag)) {
          return new SelectAreaActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_area_activity is invalid. Received: " + tag);
      }
      // select_area_activity and select_area_item share a prefix but have separate ids, 114 and
      // 115, and separate tags.
      case  LAYOUT_SELECTAREAITEM: {
        if ("layout/select_area_item_0".equals(tag)) {
          return new SelectAreaItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_area_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPACTIVITY: {
        if ("layout/shop_activity_0".equals(tag)) {
          return new ShopActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SOFTWAREUPGRADEACTIVITY: {
        if ("layout/software_upgrade_activity_0".equals(tag)) {
          return new SoftwareUpgradeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for software_upgrade_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPLAYOUT: {
        if ("layout/top_layout_0".equals(tag)) {
          return new TopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_USERINFOACTIVITY: {
        if ("layout/user_info_activity_0".equals(tag)) {
          return new UserInfoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_info_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_USERPRIVACYACTIVITY: {
        if ("layout/user_privacy_activity_0".equals(tag)) {
          return new UserPrivacyActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_privacy_activity is invalid. Received: " + tag);
      }
      // Case 121 is the highest id. A new layout numbered 151 or more would give a method index of
      // 3, which getDataBinder's switch has no branch for, so it would need a fourth helper and a
      // new switch case.
      case  LAYOUT_WRITECOMMENTDIALOG: {
        if ("layout/write_comment_dialog_0".equals(tag)) {
          return new WriteCommentDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for write_comment_dialog is invalid. Received: " + tag);
      }
    }
    // Reached only for a local id with no case in this helper; getDataBinder sends only ids 101 to
    // 121 here.
    return null;
  }

  /**
   * Returns the binding for one inflated root view: unknown layout ids give null, known ids with a
   * null tag throw, and known ids with a wrong tag throw from the helper. A known id with the
   * right tag yields a newly constructed binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id absent from the table comes back as 0, the SparseIntArray default for a missing
    // key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go further; for an unknown layout id the view is not touched, so its tag
    // is never read and a view without a tag does not throw.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so each helper works from one value rather than
      // calling getTag again.
      final Object tag = view.getTag();
      // Checking for null here means the helpers always receive a non-null tag, so the "Received:
      // null" text in their exceptions cannot come through this method.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles a block of 50 ids; ids start at 1.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked examples for the method index: local id 1 gives 0, 50 gives 0, 51 gives 1, 100
      // gives 1, 101 gives 2, and 121 gives 2.
      switch(methodIndex) {
        case 0: {
          // Ids 1 to 50 go to the first helper, which matches the case and checks the tag.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Ids 51 to 100 go to the second helper.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Ids 101 to 121 go to the third helper; an index of 3 or more has no branch and falls
          // through to the final return.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null here means the layout id was not in the lookup table; since every stored local id is
    // between 1 and 121, every known id is routed to one of the three helpers above.
    return null;
  }

  /**
   * Array form for a layout inflated into several root views. A null or empty array gives null, a
   * known layout whose first view has no tag throws, and every other path returns null, since no
   * layout in this table is built from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array is checked before it is indexed, so views[0] below is only read when at least one
    // view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form; an unknown layout id gives 0 and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on the remaining views are not examined.
      final Object tag = views[0].getTag();
      // The same null-tag rule as the single-view form, applied to the first view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null.
    return null;
  }

  /**
   * Turns a tag string into a layout resource id, the reverse of the tag check the helpers make.
   * It returns 0 when the tag is null or not one of the 121 known strings.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so this check is what makes a null tag return 0 instead of being
    // looked up.
    if (tag == null) {
      return 0;
    }
    // Worked example: "layout/item_car_0" returns item_car's layout id, which
    // INTERNAL_LAYOUT_ID_LOOKUP maps to 61, and the second helper accepts that same tag, so the
    // round trip closes.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null from HashMap.get, which is turned into 0 instead of being unboxed,
    // so an unknown tag cannot cause a NullPointerException here.
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  /**
   * Returns the variable name stored for a numeric id, or null for any id the table does not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key; only ids 0 to 3 are present, so for example
    // 2 gives "model" and 4 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on; a new list and a new mapper instance are built on
   * each call, so callers may change the list freely.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because the added class has the same simple name as this
    // class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table read by convertBrIdToString; its static initializer runs when the
   * class is first used, not when the outer class loads.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 4 matches the four puts below, and the keys run 0 to 3 with no gaps.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 maps to "_all", the one name here with a leading underscore.
      sKeys.put(0, "_all");
      // Ids 1 to 3 map to "bean", "model" and "viewModel"; changing a key here changes which name
      // convertBrIdToString returns for that number.
      sKeys.put(1, "bean");
      sKeys.put(2, "model");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Holds the tag-to-layout-id table read by getLayoutId. Its keys must be character for character
   * the same strings the helpers compare against, or getLayoutId and getDataBinder will disagree
   * about a layout.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Sized for the 121 tags below; with HashMap's default load factor of 0.75, the table starts
     * at 128 slots, its threshold of 96 is passed while filling, and it grows once to 256.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(121);

    static {
      // Every key has the form "layout/" plus the layout name plus "_0", the only form the helpers
      // accept; each value is the same layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_abadd_0", com.lannoro.pi.R.layout.activity_abadd);
      sKeys.put("layout/activity_absearch_0", com.lannoro.pi.R.layout.activity_absearch);
      sKeys.put("layout/activity_address_book_0", com.lannoro.pi.R.layout.activity_address_book);
      sKeys.put("layout/activity_ai_customer_service_0", com.lannoro.pi.R.layout.activity_ai_customer_service);
      sKeys.put("layout/activity_ai_kaka_machine_0", com.lannoro.pi.R.layout.activity_ai_kaka_machine);
      sKeys.put("layout/activity_app_details_0", com.lannoro.pi.R.layout.activity_app_details);
      sKeys.put("layout/activity_app_search_0", com.lannoro.pi.R.layout.activity_app_search);
      sKeys.put("layout/activity_auth_code_0", com.lannoro.pi.R.layout.activity_auth_code);
      sKeys.put("layout/activity_car_inspection_0", com.lannoro.pi.R.layout.activity_car_inspection);
      sKeys.put("layout/activity_car_maintain_0", com.lannoro.pi.R.layout.activity_car_maintain);
      sKeys.put("layout/activity_car_review_0", com.lannoro.pi.R.layout.activity_car_review);
      sKeys.put("layout/activity_car_set_0", com.lannoro.pi.R.layout.activity_car_set);
      sKeys.put("layout/activity_device_add_0", com.lannoro.pi.R.layout.activity_device_add);
      sKeys.put("layout/activity_file_0", com.lannoro.pi.R.layout.activity_file);
      sKeys.put("layout/activity_jubao_msg_0", com.lannoro.pi.R.layout.activity_jubao_msg);
      sKeys.put("layout/activity_login_code_0", com.lannoro.pi.R.layout.activity_login_code);
      sKeys.put("layout/activity_login_password_0", com.lannoro.pi.R.layout.activity_login_password);
      // This key is the tag case 18 checks, so getLayoutId("layout/activity_main_0") returns the
      // id that maps back to local id 18.
      sKeys.put("layout/activity_main_0", com.lannoro.pi.R.layout.activity_main);
      sKeys.put("layout/activity_map_0", com.lannoro.pi.R.layout.activity_map);
      sKeys.put("layout/activity_map_search_0", com.lannoro.pi.R.layout.activity_map_search);
      sKeys.put("layout/activity_message_search_0", com.lannoro.pi.R.layout.activity_message_search);
      sKeys.put("layout/activity_message_talk_0", com.lannoro.pi.R.layout.activity_message_talk);
      // The "_v" tag has its own key, so getLayoutId tells activity_message_talk_v apart from
      // activity_message_talk.
      sKeys.put("layout/activity_message_talk_v_0", com.lannoro.pi.R.layout.activity_message_talk_v);
      sKeys.put("layout/activity_music_0", com.lannoro.pi.R.layout.activity_music);
      sKeys.put("layout/activity_music_search_0", com.lannoro.pi.R.layout.activity_music_search);
      sKeys.put("layout/activity_my_app_0", com.lannoro.pi.R.layout.activity_my_app);
      sKeys.put("layout/activity_notice_0", com.lannoro.pi.R.layout.activity_notice);
      sKeys.put("layout/activity_project_screen_0", com.lannoro.pi.R.layout.activity_project_screen);
      sKeys.put("layout/activity_protocol_0", com.lannoro.pi.R.layout.activity_protocol);
      sKeys.put("layout/activity_register_0", com.lannoro.pi.R.layout.activity_register);
      sKeys.put("layout/activity_reset_password_0", com.lannoro.pi.R.layout.activity_reset_password);
      sKeys.put("layout/activity_splash_0", com.lannoro.pi.R.layout.activity_splash);
      sKeys.put("layout/activity_track_0", com.lannoro.pi.R.layout.activity_track);
      sKeys.put("layout/address_book_list2_0", com.lannoro.pi.R.layout.address_book_list2);
      sKeys.put("layout/calendar_dialog_0", com.lannoro.pi.R.layout.calendar_dialog);
      sKeys.put("layout/check_phone_code_activity_0", com.lannoro.pi.R.layout.check_phone_code_activity);
      sKeys.put("layout/comment_detail_activity_0", com.lannoro.pi.R.layout.comment_detail_activity);
      sKeys.put("layout/device_book_list_0", com.lannoro.pi.R.layout.device_book_list);
      sKeys.put("layout/dialog_ab_add_nearby_0", com.lannoro.pi.R.layout.dialog_ab_add_nearby);
      sKeys.put("layout/dialog_date_picker_0", com.lannoro.pi.R.layout.dialog_date_picker);
      sKeys.put("layout/dialog_music_all_0", com.lannoro.pi.R.layout.dialog_music_all);
      sKeys.put("layout/dialog_normal_0", com.lannoro.pi.R.layout.dialog_normal);
      sKeys.put("layout/dialog_route_data_0", com.lannoro.pi.R.layout.dialog_route_data);
      sKeys.put("layout/exit_app_dialog_fragment_0", com.lannoro.pi.R.layout.exit_app_dialog_fragment);
      sKeys.put("layout/file_search_activity_0", com.lannoro.pi.R.layout.file_search_activity);
      sKeys.put("layout/fragment_action_0", com.lannoro.pi.R.layout.fragment_action);
      sKeys.put("layout/fragment_address_book_list_0", com.lannoro.pi.R.layout.fragment_address_book_list);
      sKeys.put("layout/fragment_base_list_0", com.lannoro.pi.R.layout.fragment_base_list);
      sKeys.put("layout/fragment_car_info_0", com.lannoro.pi.R.layout.fragment_car_info);
      sKeys.put("layout/fragment_device_0", com.lannoro.pi.R.layout.fragment_device);
      sKeys.put("layout/fragment_file_0", com.lannoro.pi.R.layout.fragment_file);
      sKeys.put("layout/fragment_list_0", com.lannoro.pi.R.layout.fragment_list);
      sKeys.put("layout/fragment_message_0", com.lannoro.pi.R.layout.fragment_message);
      sKeys.put("layout/fragment_mine_0", com.lannoro.pi.R.layout.fragment_mine);
      sKeys.put("layout/fragment_shop_mall_0", com.lannoro.pi.R.layout.fragment_shop_mall);
      sKeys.put("layout/invite_friends_activity_0", com.lannoro.pi.R.layout.invite_friends_activity);
      sKeys.put("layout/item_ab_search_0", com.lannoro.pi.R.layout.item_ab_search);
      sKeys.put("layout/item_address_book_0", com.lannoro.pi.R.layout.item_address_book);
      sKeys.put("layout/item_app_details_0", com.lannoro.pi.R.layout.item_app_details);
      sKeys.put("layout/item_app_search_0", com.lannoro.pi.R.layout.item_app_search);
      // getLayoutId("layout/item_car_0") returns this id, the start of the worked item_car round
      // trip through local id 61.
      sKeys.put("layout/item_car_0", com.lannoro.pi.R.layout.item_car);
      sKeys.put("layout/item_comment_detail_0", com.lannoro.pi.R.layout.item_comment_detail);
      sKeys.put("layout/item_device_app_0", com.lannoro.pi.R.layout.item_device_app);
      sKeys.put("layout/item_device_book_0", com.lannoro.pi.R.layout.item_device_book);
      sKeys.put("layout/item_file_0", com.lannoro.pi.R.layout.item_file);
      sKeys.put("layout/item_file_tab_0", com.lannoro.pi.R.layout.item_file_tab);
      sKeys.put("layout/item_map_select_0", com.lannoro.pi.R.layout.item_map_select);
      sKeys.put("layout/item_message_0", com.lannoro.pi.R.layout.item_message);
      sKeys.put("layout/item_mine_binding_0", com.lannoro.pi.R.layout.item_mine_binding);
      sKeys.put("layout/item_mine_fans_0", com.lannoro.pi.R.layout.item_mine_fans);
      sKeys.put("layout/item_mine_follow_0", com.lannoro.pi.R.layout.item_mine_follow);
      sKeys.put("layout/item_music_0", com.lannoro.pi.R.layout.item_music);
      sKeys.put("layout/item_my_app_0", com.lannoro.pi.R.layout.item_my_app);
      // item_my_app_app's tag is a separate key from item_my_app's; a duplicate key would replace
      // the earlier value and send one tag to the wrong layout.
      sKeys.put("layout/item_my_app_app_0", com.lannoro.pi.R.layout.item_my_app_app);
      sKeys.put("layout/item_notice_0", com.lannoro.pi.R.layout.item_notice);
      sKeys.put("layout/item_staggered_grid_0", com.lannoro.pi.R.layout.item_staggered_grid);
      sKeys.put("layout/item_talk_file_0", com.lannoro.pi.R.layout.item_talk_file);
      sKeys.put("layout/item_talk_file_left_0", com.lannoro.pi.R.layout.item_talk_file_left);
      sKeys.put("layout/item_talk_file_right_0", com.lannoro.pi.R.layout.item_talk_file_right);
      sKeys.put("layout/item_talk_image_file_left_0", com.lannoro.pi.R.layout.item_talk_image_file_left);
      sKeys.put("layout/item_talk_image_file_right_0", com.lannoro.pi.R.layout.item_talk_image_file_right);
      sKeys.put("layout/item_talk_location_left_0", com.lannoro.pi.R.layout.item_talk_location_left);
      sKeys.put("layout/item_talk_location_right_0", com.lannoro.pi.R.layout.item_talk_location_right);
      sKeys.put("layout/item_talk_txt_left_0", com.lannoro.pi.R.layout.item_talk_txt_left);
      sKeys.put("layout/item_talk_txt_right_0", com.lannoro.pi.R.layout.item_talk_txt_right);
      sKeys.put("layout/item_talk_video_file_left_0", com.lannoro.pi.R.layout.item_talk_video_file_left);
      sKeys.put("layout/item_talk_video_file_right_0", com.lannoro.pi.R.layout.item_talk_video_file_right);
      sKeys.put("layout/item_talk_voice_left_0", com.lannoro.pi.R.layout.item_talk_voice_left);
      sKeys.put("layout/item_talk_voice_right_0", com.lannoro.pi.R.layout.item_talk_voice_right);
      sKeys.put("layout/item_track_0", com.lannoro.pi.R.layout.item_track);
      sKeys.put("layout/item_welcome_message_0", com.lannoro.pi.R.layout.item_welcome_message);
      sKeys.put("layout/mail_code_activity_0", com.lannoro.pi.R.layout.mail_code_activity);
      sKeys.put("layout/mailbox_activity_0", com.lannoro.pi.R.layout.mailbox_activity);
      sKeys.put("layout/mine_binding_layout_0", com.lannoro.pi.R.layout.mine_binding_layout);
      sKeys.put("layout/mine_fans_layout_0", com.lannoro.pi.R.layout.mine_fans_layout);
      sKeys.put("layout/mine_follow_fragment_0", com.lannoro.pi.R.layout.mine_follow_fragment);
      sKeys.put("layout/mine_follow_item_0", com.lannoro.pi.R.layout.mine_follow_item);
      sKeys.put("layout/mine_foot_layout_0", com.lannoro.pi.R.layout.mine_foot_layout);
      sKeys.put("layout/mine_post_layout_0", com.lannoro.pi.R.layout.mine_post_layout);
      sKeys.put("layout/mine_post_list_fragment_0", com.lannoro.pi.R.layout.mine_post_list_fragment);
      sKeys.put("layout/mine_set_layout_0", com.lannoro.pi.R.layout.mine_set_layout);
      sKeys.put("layout/mine_share_fragment_0", com.lannoro.pi.R.layout.mine_share_fragment);
      sKeys.put("layout/modify_nickname_activity_0", com.lannoro.pi.R.layout.modify_nickname_activity);
      sKeys.put("layout/modify_phone_activity_0", com.lannoro.pi.R.layout.modify_phone_activity);
      sKeys.put("layout/modify_psd_activity_0", com.lannoro.pi.R.layout.modify_psd_activity);
      sKeys.put("layout/my_bind_car_fragment_0", com.lannoro.pi.R.layout.my_bind_car_fragment);
      sKeys.put("layout/my_bind_dialog_0", com.lannoro.pi.R.layout.my_bind_dialog);
      // The "dialog2" tag maps to my_bind_dialog2, which maps on to local id 108 in the third
      // helper.
      sKeys.put("layout/my_bind_dialog2_0", com.lannoro.pi.R.layout.my_bind_dialog2);
      sKeys.put("layout/pop_device_more_0", com.lannoro.pi.R.layout.pop_device_more);
      sKeys.put("layout/pop_file_filter_0", com.lannoro.pi.R.layout.pop_file_filter);
      sKeys.put("layout/pop_file_sort_0", com.lannoro.pi.R.layout.pop_file_sort);
      sKeys.put("layout/pop_mine_qrcode_0", com.lannoro.pi.R.layout.pop_mine_qrcode);
      sKeys.put("layout/pop_track_title_0", com.lannoro.pi.R.layout.pop_track_title);
      sKeys.put("layout/select_area_activity_0", com.lannoro.pi.R.layout.select_area_activity);
      sKeys.put("layout/select_area_item_0", com.lannoro.pi.R.layout.select_area_item);
      sKeys.put("layout/shop_activity_0", com.lannoro.pi.R.layout.shop_activity);
      sKeys.put("layout/software_upgrade_activity_0", com.lannoro.pi.R.layout.software_upgrade_activity);
      sKeys.put("layout/top_layout_0", com.lannoro.pi.R.layout.top_layout);
      sKeys.put("layout/user_info_activity_0", com.lannoro.pi.R.layout.user_info_activity);
      sKeys.put("layout/user_privacy_activity_0", com.lannoro.pi.R.layout.user_privacy_activity);
      // Last of the 121 entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP; a layout added there
      // without a tag here would bind through getDataBinder but return 0 from getLayoutId.
      sKeys.put("layout/write_comment_dialog_0", com.lannoro.pi.R.layout.write_comment_dialog);
    }
  }
}
