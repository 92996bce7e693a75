/*
 * Resolves layout resource ids and layout tag strings to the generated binding classes for 78
 * layouts, as a DataBinderMapper subclass for androidx data binding. A layout resource id is first
 * turned into a dense internal id from 1 to 78 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder
 * then picks one of two switch methods by the block of 50 that the internal id falls in, and the
 * chosen case checks the root view's tag before it constructs the binding. InnerLayoutIdLookup
 * runs the reverse path, from a tag string back to the resource id, and InnerBrLookup maps binding
 * variable ids to names. Every table is static and filled once in a static initializer, so later
 * calls only read them.
 */
package com.bralalor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralalor.databinding.ActivityAdsBindingImpl;
import com.bralalor.databinding.ActivityAdsGoods2BindingImpl;
import com.bralalor.databinding.ActivityAdsGoodsBindingImpl;
import com.bralalor.databinding.ActivityAdsGoodsIndexBindingImpl;
import com.bralalor.databinding.ActivityAppDownloadBindingImpl;
import com.bralalor.databinding.ActivityAssetsBindingImpl;
import com.bralalor.databinding.ActivityAssetsDetailBindingImpl;
import com.bralalor.databinding.ActivityBalanceDetailBindingImpl;
import com.bralalor.databinding.ActivityBalanceExchangeMmtBindingImpl;
import com.bralalor.databinding.ActivityCustomerServiceBindingImpl;
import com.bralalor.databinding.ActivityDeveloperToolsBindingImpl;
import com.bralalor.databinding.ActivityEatAndSleepBindingImpl;
import com.bralalor.databinding.ActivityExchangeBindingImpl;
import com.bralalor.databinding.ActivityHelpAndRulesBindingImpl;
import com.bralalor.databinding.ActivityHybridBindingImpl;
import com.bralalor.databinding.ActivityInviteBindingImpl;
import com.bralalor.databinding.ActivityLauncherBindingImpl;
import com.bralalor.databinding.ActivityListenCsjBindingImpl;
import com.bralalor.databinding.ActivityLoginBindingImpl;
import com.bralalor.databinding.ActivityM2rmbWithdrawBindingImpl;
import com.bralalor.databinding.ActivityMainBindingImpl;
import com.bralalor.databinding.ActivityMallCartBindingImpl;
import com.bralalor.databinding.ActivityMallObligationBindingImpl;
import com.bralalor.databinding.ActivityMallProductDetailBindingImpl;
import com.bralalor.databinding.ActivityMallProductListBindingImpl;
import com.bralalor.databinding.ActivityMallSearchBindingImpl;
import com.bralalor.databinding.ActivityMessageDetailBindingImpl;
import com.bralalor.databinding.ActivityMoreBindingImpl;
import com.bralalor.databinding.ActivityPerrollGdtBindingImpl;
import com.bralalor.databinding.ActivityPersonalAddressBindingImpl;
import com.bralalor.databinding.ActivityPersonalAddressSettingBindingImpl;
import com.bralalor.databinding.ActivityPersonalBindingImpl;
import com.bralalor.databinding.ActivityPersonalDetailBindingImpl;
import com.bralalor.databinding.ActivityPersonalMedalBindingImpl;
import com.bralalor.databinding.ActivityPersonalOkxBindingImpl;
import com.bralalor.databinding.ActivityPersonalOrderBindingImpl;
import com.bralalor.databinding.ActivityPersonalOrderDetailBindingImpl;
import com.bralalor.databinding.ActivityPersonalOrderReturnDetailBindingImpl;
import com.bralalor.databinding.ActivityPersonalOrderSqtkBindingImpl;
import com.bralalor.databinding.ActivityPersonalOrderSqtkReasonBindingImpl;
import com.bralalor.databinding.ActivityPersonalReturnOrderBindingImpl;
import com.bralalor.databinding.ActivityPersonalReturnOrderNegotiateListBindingImpl;
import com.bralalor.databinding.ActivityPersonalSettingBindingImpl;
import com.bralalor.databinding.ActivityPlsBindingImpl;
import com.bralalor.databinding.ActivityPointExchangeBindingImpl;
import com.bralalor.databinding.ActivityPointsDetailBindingImpl;
import com.bralalor.databinding.ActivityQuestionnaireBindingImpl;
import com.bralalor.databinding.ActivityRechargeBindingImpl;
import com.bralalor.databinding.ActivityRechargeLogBindingImpl;
import com.bralalor.databinding.ActivityReferenceDetailBindingImpl;
import com.bralalor.databinding.ActivityRegisterBindingImpl;
import com.bralalor.databinding.ActivityShortDramaCsjBindingImpl;
import com.bralalor.databinding.ActivityShowBigImageBindingImpl;
import com.bralalor.databinding.ActivitySignInBindingImpl;
import com.bralalor.databinding.ActivitySimpleBlankBindingImpl;
import com.bralalor.databinding.ActivitySmallVideoCsjBindingImpl;
import com.bralalor.databinding.ActivityTaskDetailBindingImpl;
import com.bralalor.databinding.ActivityTaskSubmitBindingImpl;
import com.bralalor.databinding.ActivityTaskSubmitRecordBindingImpl;
import com.bralalor.databinding.ActivityTokenExchangeBindingImpl;
import com.bralalor.databinding.ActivityTransferBindingImpl;
import com.bralalor.databinding.ActivityTransferLogBindingImpl;
import com.bralalor.databinding.ActivityVideoGdtBindingImpl;
import com.bralalor.databinding.ActivityVideoKsBindingImpl;
import com.bralalor.databinding.ActivityWatchAdBindingImpl;
import com.bralalor.databinding.ActivityWatchAvBindingImpl;
import com.bralalor.databinding.ActivityWithdrawBindingImpl;
import com.bralalor.databinding.ActivityWithdrawLogBindingImpl;
import com.bralalor.databinding.ActivityZhizhiBookBindingImpl;
import com.bralalor.databinding.ActivityZhizhiSubmitBindingImpl;
import com.bralalor.databinding.ActivityZhizhiSubmitRecordBindingImpl;
import com.bralalor.databinding.FragmentAdsGoodsBindingImpl;
import com.bralalor.databinding.FragmentCopperBindingImpl;
import com.bralalor.databinding.FragmentMallBindingImpl;
import com.bralalor.databinding.FragmentMessageBindingImpl;
import com.bralalor.databinding.FragmentOrderListBindingImpl;
import com.bralalor.databinding.FragmentWalletBindingImpl;
import com.bralalor.databinding.ItemCopperAssetsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps data binding layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because getDataBinder reads them through SparseIntArray.get,
   * which returns 0 for an absent key. 0 therefore means the layout is not handled here, and an
   * entry mapped to 0 would be skipped. The ids run from 1 to 78 with no gaps, which is what lets
   * getDataBinder split them into batches by plain arithmetic.
   */
  private static final int LAYOUT_ACTIVITYADS = 1;

  /**
   * Each constant is used in two places: as a value in the static block below and as a switch
   * label in one of the two batch methods. Its numeric value alone decides which batch method
   * holds that label, so changing a value across the 50/51 boundary means moving its case to the
   * other method.
   */
  private static final int LAYOUT_ACTIVITYADSGOODS = 2;

  private static final int LAYOUT_ACTIVITYADSGOODS2 = 3;

  /**
   * The numbering follows the sorted layout names, so activity_ads_goods2 (3) comes before
   * activity_ads_goods_index (4), because the character 2 sorts before the underscore.
   */
  private static final int LAYOUT_ACTIVITYADSGOODSINDEX = 4;

  private static final int LAYOUT_ACTIVITYAPPDOWNLOAD = 5;

  private static final int LAYOUT_ACTIVITYASSETS = 6;

  private static final int LAYOUT_ACTIVITYASSETSDETAIL = 7;

  private static final int LAYOUT_ACTIVITYBALANCEDETAIL = 8;

  private static final int LAYOUT_ACTIVITYBALANCEEXCHANGEMMT = 9;

  private static final int LAYOUT_ACTIVITYCUSTOMERSERVICE = 10;

  private static final int LAYOUT_ACTIVITYDEVELOPERTOOLS = 11;

  private static final int LAYOUT_ACTIVITYEATANDSLEEP = 12;

  private static final int LAYOUT_ACTIVITYEXCHANGE = 13;

  private static final int LAYOUT_ACTIVITYHELPANDRULES = 14;

  private static final int LAYOUT_ACTIVITYHYBRID = 15;

  private static final int LAYOUT_ACTIVITYINVITE = 16;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 17;

  private static final int LAYOUT_ACTIVITYLISTENCSJ = 18;

  private static final int LAYOUT_ACTIVITYLOGIN = 19;

  private static final int LAYOUT_ACTIVITYM2RMBWITHDRAW = 20;

  private static final int LAYOUT_ACTIVITYMAIN = 21;

  private static final int LAYOUT_ACTIVITYMALLCART = 22;

  private static final int LAYOUT_ACTIVITYMALLOBLIGATION = 23;

  private static final int LAYOUT_ACTIVITYMALLPRODUCTDETAIL = 24;

  private static final int LAYOUT_ACTIVITYMALLPRODUCTLIST = 25;

  private static final int LAYOUT_ACTIVITYMALLSEARCH = 26;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 27;

  private static final int LAYOUT_ACTIVITYMORE = 28;

  private static final int LAYOUT_ACTIVITYPERROLLGDT = 29;

  /**
   * The activity_personal layouts take 30 through 43, fourteen consecutive ids. Because 43 is
   * below 51, all of them are in the first batch.
   */
  private static final int LAYOUT_ACTIVITYPERSONAL = 30;

  private static final int LAYOUT_ACTIVITYPERSONALADDRESS = 31;

  private static final int LAYOUT_ACTIVITYPERSONALADDRESSSETTING = 32;

  private static final int LAYOUT_ACTIVITYPERSONALDETAIL = 33;

  private static final int LAYOUT_ACTIVITYPERSONALMEDAL = 34;

  private static final int LAYOUT_ACTIVITYPERSONALOKX = 35;

  private static final int LAYOUT_ACTIVITYPERSONALORDER = 36;

  private static final int LAYOUT_ACTIVITYPERSONALORDERDETAIL = 37;

  private static final int LAYOUT_ACTIVITYPERSONALORDERRETURNDETAIL = 38;

  private static final int LAYOUT_ACTIVITYPERSONALORDERSQTK = 39;

  private static final int LAYOUT_ACTIVITYPERSONALORDERSQTKREASON = 40;

  private static final int LAYOUT_ACTIVITYPERSONALRETURNORDER = 41;

  private static final int LAYOUT_ACTIVITYPERSONALRETURNORDERNEGOTIATELIST = 42;

  private static final int LAYOUT_ACTIVITYPERSONALSETTING = 43;

  private static final int LAYOUT_ACTIVITYPLS = 44;

  private static final int LAYOUT_ACTIVITYPOINTEXCHANGE = 45;

  private static final int LAYOUT_ACTIVITYPOINTSDETAIL = 46;

  private static final int LAYOUT_ACTIVITYQUESTIONNAIRE = 47;

  private static final int LAYOUT_ACTIVITYRECHARGE = 48;

  private static final int LAYOUT_ACTIVITYRECHARGELOG = 49;

  /**
   * 50 is the last id the first batch handles: (50 - 1) / 50 = 0 with integer division, so
   * getDataBinder sends it to createFirstBatchBinding, whose switch ends with this label.
   */
  private static final int LAYOUT_ACTIVITYREFERENCEDETAIL = 50;

  /**
   * 51 opens the second batch: (51 - 1) / 50 = 1, so its case lives in createSecondBatchBinding.
   * Put in the first method instead, it would never be selected, because that method is only
   * called for ids 1 to 50.
   */
  private static final int LAYOUT_ACTIVITYREGISTER = 51;

  private static final int LAYOUT_ACTIVITYSHORTDRAMACSJ = 52;

  private static final int LAYOUT_ACTIVITYSHOWBIGIMAGE = 53;

  private static final int LAYOUT_ACTIVITYSIGNIN = 54;

  private static final int LAYOUT_ACTIVITYSIMPLEBLANK = 55;

  private static final int LAYOUT_ACTIVITYSMALLVIDEOCSJ = 56;

  private static final int LAYOUT_ACTIVITYTASKDETAIL = 57;

  private static final int LAYOUT_ACTIVITYTASKSUBMIT = 58;

  private static final int LAYOUT_ACTIVITYTASKSUBMITRECORD = 59;

  private static final int LAYOUT_ACTIVITYTOKENEXCHANGE = 60;

  private static final int LAYOUT_ACTIVITYTRANSFER = 61;

  private static final int LAYOUT_ACTIVITYTRANSFERLOG = 62;

  private static final int LAYOUT_ACTIVITYVIDEOGDT = 63;

  private static final int LAYOUT_ACTIVITYVIDEOKS = 64;

  private static final int LAYOUT_ACTIVITYWATCHAD = 65;

  private static final int LAYOUT_ACTIVITYWATCHAV = 66;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 67;

  private static final int LAYOUT_ACTIVITYWITHDRAWLOG = 68;

  private static final int LAYOUT_ACTIVITYZHIZHIBOOK = 69;

  private static final int LAYOUT_ACTIVITYZHIZHISUBMIT = 70;

  private static final int LAYOUT_ACTIVITYZHIZHISUBMITRECORD = 71;

  /**
   * The fragment layouts continue the same numbering after the activity layouts instead of
   * starting a new range. That puts 72 through 77 in the second batch, since (72 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTADSGOODS = 72;

  private static final int LAYOUT_FRAGMENTCOPPER = 73;

  private static final int LAYOUT_FRAGMENTMALL = 74;

  private static final int LAYOUT_FRAGMENTMESSAGE = 75;

  private static final int LAYOUT_FRAGMENTORDERLIST = 76;

  private static final int LAYOUT_FRAGMENTWALLET = 77;

  /**
   * 78 is the highest id and equals both initial capacities below. A new layout would take 79 and
   * still fall in the second batch. Ids above 100 would give (101 - 1) / 50 = 2, which neither
   * switch case in getDataBinder covers, so such a lookup returns null.
   */
  private static final int LAYOUT_ITEMCOPPERASSETS = 78;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. The table is public,
   * static and mutable, and it is filled once in the static block when the class is initialized.
   * The argument 78 is only an initial capacity, sized so the 78 puts need no growth. A resource
   * id that is not present reads back as 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(78);

  static {
    // The static initializer finishes before any instance method can run, so getDataBinder always
    // sees the table fully populated. Each put pairs one resource id with one distinct internal
    // id. If two resource ids shared an internal id, both would route to the same case, and one of
    // them would always fail the tag check there.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ads, LAYOUT_ACTIVITYADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ads_goods, LAYOUT_ACTIVITYADSGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ads_goods2, LAYOUT_ACTIVITYADSGOODS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ads_goods_index, LAYOUT_ACTIVITYADSGOODSINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_download, LAYOUT_ACTIVITYAPPDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assets, LAYOUT_ACTIVITYASSETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assets_detail, LAYOUT_ACTIVITYASSETSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_detail, LAYOUT_ACTIVITYBALANCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_exchange_mmt, LAYOUT_ACTIVITYBALANCEEXCHANGEMMT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_service, LAYOUT_ACTIVITYCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_developer_tools, LAYOUT_ACTIVITYDEVELOPERTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eat_and_sleep, LAYOUT_ACTIVITYEATANDSLEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange, LAYOUT_ACTIVITYEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_and_rules, LAYOUT_ACTIVITYHELPANDRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hybrid, LAYOUT_ACTIVITYHYBRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_listen_csj, LAYOUT_ACTIVITYLISTENCSJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_m2rmb_withdraw, LAYOUT_ACTIVITYM2RMBWITHDRAW);
    // Example path: inflating activity_main gives a resource id that this table maps to 21. Since
    // (21 - 1) / 50 = 0, createFirstBatchBinding handles it and requires the root tag
    // layout/activity_main_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mall_cart, LAYOUT_ACTIVITYMALLCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mall_obligation, LAYOUT_ACTIVITYMALLOBLIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mall_product_detail, LAYOUT_ACTIVITYMALLPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mall_product_list, LAYOUT_ACTIVITYMALLPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mall_search, LAYOUT_ACTIVITYMALLSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more, LAYOUT_ACTIVITYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_perroll_gdt, LAYOUT_ACTIVITYPERROLLGDT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal, LAYOUT_ACTIVITYPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_address, LAYOUT_ACTIVITYPERSONALADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_address_setting, LAYOUT_ACTIVITYPERSONALADDRESSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_detail, LAYOUT_ACTIVITYPERSONALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_medal, LAYOUT_ACTIVITYPERSONALMEDAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_okx, LAYOUT_ACTIVITYPERSONALOKX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_order, LAYOUT_ACTIVITYPERSONALORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_order_detail, LAYOUT_ACTIVITYPERSONALORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_order_return_detail, LAYOUT_ACTIVITYPERSONALORDERRETURNDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_order_sqtk, LAYOUT_ACTIVITYPERSONALORDERSQTK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_order_sqtk_reason, LAYOUT_ACTIVITYPERSONALORDERSQTKREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_return_order, LAYOUT_ACTIVITYPERSONALRETURNORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_return_order_negotiate_list, LAYOUT_ACTIVITYPERSONALRETURNORDERNEGOTIATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_setting, LAYOUT_ACTIVITYPERSONALSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pls, LAYOUT_ACTIVITYPLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_point_exchange, LAYOUT_ACTIVITYPOINTEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_points_detail, LAYOUT_ACTIVITYPOINTSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_questionnaire, LAYOUT_ACTIVITYQUESTIONNAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge, LAYOUT_ACTIVITYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_log, LAYOUT_ACTIVITYRECHARGELOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reference_detail, LAYOUT_ACTIVITYREFERENCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_short_drama_csj, LAYOUT_ACTIVITYSHORTDRAMACSJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_big_image, LAYOUT_ACTIVITYSHOWBIGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_blank, LAYOUT_ACTIVITYSIMPLEBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_small_video_csj, LAYOUT_ACTIVITYSMALLVIDEOCSJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_detail, LAYOUT_ACTIVITYTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_submit, LAYOUT_ACTIVITYTASKSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_submit_record, LAYOUT_ACTIVITYTASKSUBMITRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_token_exchange, LAYOUT_ACTIVITYTOKENEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer, LAYOUT_ACTIVITYTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_log, LAYOUT_ACTIVITYTRANSFERLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_gdt, LAYOUT_ACTIVITYVIDEOGDT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_ks, LAYOUT_ACTIVITYVIDEOKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_ad, LAYOUT_ACTIVITYWATCHAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_av, LAYOUT_ACTIVITYWATCHAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_log, LAYOUT_ACTIVITYWITHDRAWLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zhizhi_book, LAYOUT_ACTIVITYZHIZHIBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zhizhi_submit, LAYOUT_ACTIVITYZHIZHISUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zhizhi_submit_record, LAYOUT_ACTIVITYZHIZHISUBMITRECORD);
    // The fragment rows use the unqualified R just as the activity rows do. It resolves to
    // com.bralalor.R through the package declaration, the same class that InnerLayoutIdLookup
    // names in full.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ads_goods, LAYOUT_FRAGMENTADSGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_copper, LAYOUT_FRAGMENTCOPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mall, LAYOUT_FRAGMENTMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet, LAYOUT_FRAGMENTWALLET);
    // Last of the 78 puts. Each LAYOUT_ constant needs a row here, because a constant with no
    // resource id pointing at it can never select its switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_copper_assets, LAYOUT_ITEMCOPPERASSETS);
  }

  /**
   * Builds the binding for internal ids 1 to 50. The caller passes the internal id rather than the
   * resource id, along with a tag it has already checked to be non-null. Each case compares the
   * tag with the single literal expected for that layout. On a match it constructs the matching
   * BindingImpl from the component and view; otherwise it throws IllegalArgumentException, so a
   * tag from another layout never yields a binding. An id with no case here falls through to null.
   */
  public final ViewDataBinding createFirstBatchBinding(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
    // The labels are the LAYOUT_ constants 1 through 50, so the switch tests the dense internal id
    // and never a raw resource id.
    switch(internalId) {
        // Every case block either returns or throws, so no case falls through into the next one,
        // even though there are no break statements.
        case  LAYOUT_ACTIVITYADS: {
          // The literal is the receiver of equals. A tag of another type, such as an Integer,
          // simply compares false and reaches the exception below instead of causing a
          // ClassCastException.
          if ("layout/activity_ads_0".equals(tag)) {
            return new ActivityAdsBindingImpl(bindingComponent, view);
          }
          // The message includes the tag the view actually carried. For example, a view tagged
          // layout/activity_login_0 that arrives under internal id 1 fails here and shows that
          // string.
          throw new IllegalArgumentException("The tag for activity_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADSGOODS: {
          if ("layout/activity_ads_goods_0".equals(tag)) {
            return new ActivityAdsGoodsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ads_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADSGOODS2: {
          if ("layout/activity_ads_goods2_0".equals(tag)) {
            return new ActivityAdsGoods2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ads_goods2 is invalid. Received: " + tag);
        }
        // layout/activity_ads_goods_0 and layout/activity_ads_goods_index_0 share a prefix, but
        // equals needs the whole string to match, so each tag is accepted only by its own case.
        case  LAYOUT_ACTIVITYADSGOODSINDEX: {
          if ("layout/activity_ads_goods_index_0".equals(tag)) {
            return new ActivityAdsGoodsIndexBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ads_goods_index is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPDOWNLOAD: {
          if ("layout/activity_app_download_0".equals(tag)) {
            return new ActivityAppDownloadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASSETS: {
          if ("layout/activity_assets_0".equals(tag)) {
            return new ActivityAssetsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_assets is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASSETSDETAIL: {
          if ("layout/activity_assets_detail_0".equals(tag)) {
            return new ActivityAssetsDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_assets_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCEDETAIL: {
          if ("layout/activity_balance_detail_0".equals(tag)) {
            return new ActivityBalanceDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCEEXCHANGEMMT: {
          if ("layout/activity_balance_exchange_mmt_0".equals(tag)) {
            return new ActivityBalanceExchangeMmtBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_exchange_mmt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERSERVICE: {
          if ("layout/activity_customer_service_0".equals(tag)) {
            return new ActivityCustomerServiceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVELOPERTOOLS: {
          if ("layout/activity_developer_tools_0".equals(tag)) {
            return new ActivityDeveloperToolsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_developer_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEATANDSLEEP: {
          if ("layout/activity_eat_and_sleep_0".equals(tag)) {
            return new ActivityEatAndSleepBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_eat_and_sleep is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCHANGE: {
          if ("layout/activity_exchange_0".equals(tag)) {
            return new ActivityExchangeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPANDRULES: {
          if ("layout/activity_help_and_rules_0".equals(tag)) {
            return new ActivityHelpAndRulesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_and_rules is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHYBRID: {
          if ("layout/activity_hybrid_0".equals(tag)) {
            return new ActivityHybridBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_hybrid is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITE: {
          if ("layout/activity_invite_0".equals(tag)) {
            return new ActivityInviteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTENCSJ: {
          if ("layout/activity_listen_csj_0".equals(tag)) {
            return new ActivityListenCsjBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_listen_csj is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYM2RMBWITHDRAW: {
          if ("layout/activity_m2rmb_withdraw_0".equals(tag)) {
            return new ActivityM2rmbWithdrawBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_m2rmb_withdraw is invalid. Received: " + tag);
        }
        // Internal id 21: a root view of activity_main whose tag is still layout/activity_main_0
        // gets an ActivityMainBindingImpl built from it and the given component.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMALLCART: {
          if ("layout/activity_mall_cart_0".equals(tag)) {
            return new ActivityMallCartBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mall_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMALLOBLIGATION: {
          if ("layout/activity_mall_obligation_0".equals(tag)) {
            return new ActivityMallObligationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mall_obligation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMALLPRODUCTDETAIL: {
          if ("layout/activity_mall_product_detail_0".equals(tag)) {
            return new ActivityMallProductDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mall_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMALLPRODUCTLIST: {
          if ("layout/activity_mall_product_list_0".equals(tag)) {
            return new ActivityMallProductListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mall_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMALLSEARCH: {
          if ("layout/activity_mall_search_0".equals(tag)) {
            return new ActivityMallSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mall_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
          if ("layout/activity_message_detail_0".equals(tag)) {
            return new ActivityMessageDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORE: {
          if ("layout/activity_more_0".equals(tag)) {
            return new ActivityMoreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERROLLGDT: {
          if ("layout/activity_perroll_gdt_0".equals(tag)) {
            return new ActivityPerrollGdtBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_perroll_gdt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONAL: {
          if ("layout/activity_personal_0".equals(tag)) {
            return new ActivityPersonalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALADDRESS: {
          if ("layout/activity_personal_address_0".equals(tag)) {
            return new ActivityPersonalAddressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_address is invalid. Received: " + tag);
        }
        // The match is exact, so layout/activity_personal_address_setting_0 is rejected by the
        // activity_personal_address case above even though it starts with that name. It is
        // accepted only here, under id 32.
        case  LAYOUT_ACTIVITYPERSONALADDRESSSETTING: {
          if ("layout/activity_personal_address_setting_0".equals(tag)) {
            return new ActivityPersonalAddressSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_address_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALDETAIL: {
          if ("layout/activity_personal_detail_0".equals(tag)) {
            return new ActivityPersonalDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALMEDAL: {
          if ("layout/activity_personal_medal_0".equals(tag)) {
            return new ActivityPersonalMedalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_medal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALOKX: {
          if ("layout/activity_personal_okx_0".equals(tag)) {
            return new ActivityPersonalOkxBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_okx is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALORDER: {
          if ("layout/activity_personal_order_0".equals(tag)) {
            return new ActivityPersonalOrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALORDERDETAIL: {
          if ("layout/activity_personal_order_detail_0".equals(tag)) {
            return new ActivityPersonalOrderDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALORDERRETURNDETAIL: {
          if ("layout/activity_personal_order_return_detail_0".equals(tag)) {
            return new ActivityPersonalOrderReturnDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_order_return_detail is invalid. Received: " + tag);
        }
        // The sqtk and sqtk_reason layouts, ids 39 and 40, are separate cases. A view inflated
        // from one and passed under the other's id throws instead of getting the wrong binding
        // class.
        case  LAYOUT_ACTIVITYPERSONALORDERSQTK: {
          if ("layout/activity_personal_order_sqtk_0".equals(tag)) {
            return new ActivityPersonalOrderSqtkBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_order_sqtk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALORDERSQTKREASON: {
          if ("layout/activity_personal_order_sqtk_reason_0".equals(tag)) {
            return new ActivityPersonalOrderSqtkReasonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_order_sqtk_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALRETURNORDER: {
          if ("layout/activity_personal_return_order_0".equals(tag)) {
            return new ActivityPersonalReturnOrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_return_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALRETURNORDERNEGOTIATELIST: {
          if ("layout/activity_personal_return_order_negotiate_list_0".equals(tag)) {
            return new ActivityPersonalReturnOrderNegotiateListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_return_order_negotiate_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALSETTING: {
          if ("layout/activity_personal_setting_0".equals(tag)) {
            return new ActivityPersonalSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLS: {
          if ("layout/activity_pls_0".equals(tag)) {
            return new ActivityPlsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pls is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOINTEXCHANGE: {
          if ("layout/activity_point_exchange_0".equals(tag)) {
            return new ActivityPointExchangeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_point_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOINTSDETAIL: {
          if ("layout/activity_points_detail_0".equals(tag)) {
            return new ActivityPointsDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_points_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONNAIRE: {
          if ("layout/activity_questionnaire_0".equals(tag)) {
            return new ActivityQuestionnaireBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_questionnaire is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGE: {
          if ("layout/activity_recharge_0".equals(tag)) {
            return new ActivityRechargeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
        }
        // Same prefix pattern as recharge at id 48: activity_recharge_log_0 matches only this
        // case, id 49.
        case  LAYOUT_ACTIVITYRECHARGELOG: {
          if ("layout/activity_recharge_log_0".equals(tag)) {
            return new ActivityRechargeLogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_log is invalid. Received: " + tag);
        }
        // Id 50 is the final label of this switch. Everything from 51 on is in
        // createSecondBatchBinding.
        case  LAYOUT_ACTIVITYREFERENCEDETAIL: {
          if ("layout/activity_reference_detail_0".equals(tag)) {
            return new ActivityReferenceDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_reference_detail is invalid. Received: " + tag);
        }
    }
    // Reached only when internalId has no case here. getDataBinder only calls this method for ids
    // 1 to 50, all of which have a case, so from that path this line is not reached. Null means no
    // binding was made; it is not an error.
    return null;
  }

  /**
   * Same contract as createFirstBatchBinding, for internal ids 51 to 78: check the tag literal,
   * then construct the binding or throw IllegalArgumentException. Splitting the cases over two
   * methods keeps each switch to at most 50 labels. getDataBinder chooses the method, so a case
   * placed in the wrong one is never reached.
   */
  public final ViewDataBinding createSecondBatchBinding(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
    switch(internalId) {
        // Internal id 51 is the first label in this batch, matching (51 - 1) / 50 = 1 in
        // getDataBinder.
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHORTDRAMACSJ: {
          if ("layout/activity_short_drama_csj_0".equals(tag)) {
            return new ActivityShortDramaCsjBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_short_drama_csj is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWBIGIMAGE: {
          if ("layout/activity_show_big_image_0".equals(tag)) {
            return new ActivityShowBigImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_big_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNIN: {
          if ("layout/activity_sign_in_0".equals(tag)) {
            return new ActivitySignInBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIMPLEBLANK: {
          if ("layout/activity_simple_blank_0".equals(tag)) {
            return new ActivitySimpleBlankBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_simple_blank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMALLVIDEOCSJ: {
          if ("layout/activity_small_video_csj_0".equals(tag)) {
            return new ActivitySmallVideoCsjBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_small_video_csj is invalid. Received: " + tag);
        }
        // The task layouts, ids 57 to 59, share the activity_task prefix. The exact tag test keeps
        // activity_task_submit_0 from matching the activity_task_submit_record case, and the
        // reverse.
        case  LAYOUT_ACTIVITYTASKDETAIL: {
          if ("layout/activity_task_detail_0".equals(tag)) {
            return new ActivityTaskDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKSUBMIT: {
          if ("layout/activity_task_submit_0".equals(tag)) {
            return new ActivityTaskSubmitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKSUBMITRECORD: {
          if ("layout/activity_task_submit_record_0".equals(tag)) {
            return new ActivityTaskSubmitRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_submit_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOKENEXCHANGE: {
          if ("layout/activity_token_exchange_0".equals(tag)) {
            return new ActivityTokenExchangeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_token_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSFER: {
          if ("layout/activity_transfer_0".equals(tag)) {
            return new ActivityTransferBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer is invalid. Received: " + tag);
        }
        // activity_transfer_log_0 is checked here under id 62, apart from activity_transfer_0
        // under id 61.
        case  LAYOUT_ACTIVITYTRANSFERLOG: {
          if ("layout/activity_transfer_log_0".equals(tag)) {
            return new ActivityTransferLogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOGDT: {
          if ("layout/activity_video_gdt_0".equals(tag)) {
            return new ActivityVideoGdtBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_gdt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOKS: {
          if ("layout/activity_video_ks_0".equals(tag)) {
            return new ActivityVideoKsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_ks is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWATCHAD: {
          if ("layout/activity_watch_ad_0".equals(tag)) {
            return new ActivityWatchAdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_watch_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWATCHAV: {
          if ("layout/activity_watch_av_0".equals(tag)) {
            return new ActivityWatchAvBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_watch_av is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if ("layout/activity_withdraw_0".equals(tag)) {
            return new ActivityWithdrawBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWLOG: {
          if ("layout/activity_withdraw_log_0".equals(tag)) {
            return new ActivityWithdrawLogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZHIZHIBOOK: {
          if ("layout/activity_zhizhi_book_0".equals(tag)) {
            return new ActivityZhizhiBookBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_zhizhi_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZHIZHISUBMIT: {
          if ("layout/activity_zhizhi_submit_0".equals(tag)) {
            return new ActivityZhizhiSubmitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_zhizhi_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZHIZHISUBMITRECORD: {
          if ("layout/activity_zhizhi_submit_record_0".equals(tag)) {
            return new ActivityZhizhiSubmitRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_zhizhi_submit_record is invalid. Received: " + tag);
        }
        // First fragment layout, id 72. Fragment roots follow the same tag rule as activity roots:
        // the layout folder, the layout name and a trailing _0.
        case  LAYOUT_FRAGMENTADSGOODS: {
          if ("layout/fragment_ads_goods_0".equals(tag)) {
            return new FragmentAdsGoodsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ads_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOPPER: {
          if ("layout/fragment_copper_0".equals(tag)) {
            return new FragmentCopperBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_copper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMALL: {
          if ("layout/fragment_mall_0".equals(tag)) {
            return new FragmentMallBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mall is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERLIST: {
          if ("layout/fragment_order_list_0".equals(tag)) {
            return new FragmentOrderListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLET: {
          if ("layout/fragment_wallet_0".equals(tag)) {
            return new FragmentWalletBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
        }
        // Id 78, the last label and the only layout whose name starts with item_. Its tag check is
        // the same as for every other layout.
        case  LAYOUT_ITEMCOPPERASSETS: {
          if ("layout/item_copper_assets_0".equals(tag)) {
            return new ItemCopperAssetsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_copper_assets is invalid. Received: " + tag);
        }
    }
    // Reached only for an id without a label here. Through getDataBinder every value is between 51
    // and 78, and each has a case, so this return is only used if the tables gain an id that this
    // switch lacks.
    return null;
  }

  /**
   * Single-root entry point. It maps the layout resource id to an internal id, requires the view
   * to carry a tag, and hands both to a batch method. It returns null when the resource id is not
   * in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get with no default gives 0 for an unknown resource id, and the next test
    // treats 0 as not handled.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Because the tag check is inside this branch, a view from a layout this mapper does not know
    // returns null without throwing, even when it has no tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is rejected with RuntimeException before dispatch. The batch methods therefore
      // only ever see non-null tags, and their IllegalArgumentException covers tags that are
      // present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // internal ids are handled in batches of 50
      switch((localizedLayoutId-1)/50) {
        // Internal ids 1 to 50: id 1 gives (1 - 1) / 50 = 0, and id 50 gives 49 / 50 = 0 with
        // integer division.
        case 0: {
          // Passes the internal id, not the resource id, because the batch switches are labelled
          // with the LAYOUT_ constants.
          return createFirstBatchBinding(component, view, localizedLayoutId, tag);
        }
        // Internal ids 51 to 100: id 51 gives 50 / 50 = 1 and id 78 gives 77 / 50 = 1. Id 101
        // would give 2, which has no case and ends at the null below.
        case 1: {
          return createSecondBatchBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for unknown resource ids and for any batch index other than 0 or 1.
    return null;
  }

  /**
   * Multi-root entry point. It returns null for a null or empty array. For a known layout it
   * checks only that the first view has a tag and throws if it does not. Every path that does not
   * throw returns null, so this overload builds no binding for any layout in these tables.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The emptiness test comes first so that views[0] below cannot throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id-to-internal-id lookup as the single-view overload, with 0 again meaning the
    // layout is not handled.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read. The other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown layouts and for known layouts whose first view has a tag.
    return null;
  }

  /**
   * Reverse lookup from a root view tag string to its layout resource id through
   * InnerLayoutIdLookup. It returns 0 for a null tag or any string that is not one of the 78 keys.
   * For example, layout/activity_main_0 yields R.layout.activity_main, while layout/activity_main
   * without the _0 suffix yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null guard returns before the map is touched. Because of it, InnerLayoutIdLookup is not
    // even initialized by a call with a null tag.
    if (tag == null) {
      return 0;
    }
    // The boxed Integer is kept so that an absent key, which comes back as null, can be detected.
    // Unboxing that null directly into an int would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // 0 is the not-found value, the same 0 that INTERNAL_LAYOUT_ID_LOOKUP gives for unknown
    // resource ids.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. Only id 0 is registered,
   * giving _all. SparseArray.get returns null for every other id, and that null is passed straight
   * to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding one new instance of each of two other
   * DataBinderMapperImpl classes: the androidx base adapters mapper and one from a separate
   * package. The list is built fresh each time, so callers can change it without affecting later
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Fully qualified names are needed because both classes share the simple name
    // DataBinderMapperImpl with this class, which would shadow them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.my365.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id-to-name table used by convertBrIdToString. As a separate nested class,
   * its static block runs when sKeys is first read, which in this class means the first
   * convertBrIdToString call, not when the outer class loads.
   */
  public static class InnerBrLookup {
    /**
     * Public, static and mutable. Capacity 1 fits its single entry.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 under the name _all is the only entry, so a lookup of any other id returns null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse table from tag string to layout resource id, read only by getLayoutId. Its static
   * block runs the first time sKeys is accessed, which is the first getLayoutId call with a
   * non-null tag, not when DataBinderMapperImpl itself is initialized.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Initial capacity 78 gives a table of 128 buckets with a resize threshold of 96 at the
     * default 0.75 load factor, so the 78 puts never cause a rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(78);

    static {
      // Each key is exactly the literal that the matching batch method compares the tag with, and
      // each value is the same R.layout field used in INTERNAL_LAYOUT_ID_LOOKUP. Keeping these
      // three in step is what makes getLayoutId and getDataBinder agree about a layout.
      sKeys.put("layout/activity_ads_0", com.bralalor.R.layout.activity_ads);
      sKeys.put("layout/activity_ads_goods_0", com.bralalor.R.layout.activity_ads_goods);
      sKeys.put("layout/activity_ads_goods2_0", com.bralalor.R.layout.activity_ads_goods2);
      sKeys.put("layout/activity_ads_goods_index_0", com.bralalor.R.layout.activity_ads_goods_index);
      sKeys.put("layout/activity_app_download_0", com.bralalor.R.layout.activity_app_download);
      sKeys.put("layout/activity_assets_0", com.bralalor.R.layout.activity_assets);
      sKeys.put("layout/activity_assets_detail_0", com.bralalor.R.layout.activity_assets_detail);
      sKeys.put("layout/activity_balance_detail_0", com.bralalor.R.layout.activity_balance_detail);
      sKeys.put("layout/activity_balance_exchange_mmt_0", com.bralalor.R.layout.activity_balance_exchange_mmt);
      sKeys.put("layout/activity_customer_service_0", com.bralalor.R.layout.activity_customer_service);
      sKeys.put("layout/activity_developer_tools_0", com.bralalor.R.layout.activity_developer_tools);
      sKeys.put("layout/activity_eat_and_sleep_0", com.bralalor.R.layout.activity_eat_and_sleep);
      sKeys.put("layout/activity_exchange_0", com.bralalor.R.layout.activity_exchange);
      sKeys.put("layout/activity_help_and_rules_0", com.bralalor.R.layout.activity_help_and_rules);
      sKeys.put("layout/activity_hybrid_0", com.bralalor.R.layout.activity_hybrid);
      sKeys.put("layout/activity_invite_0", com.bralalor.R.layout.activity_invite);
      sKeys.put("layout/activity_launcher_0", com.bralalor.R.layout.activity_launcher);
      sKeys.put("layout/activity_listen_csj_0", com.bralalor.R.layout.activity_listen_csj);
      sKeys.put("layout/activity_login_0", com.bralalor.R.layout.activity_login);
      sKeys.put("layout/activity_m2rmb_withdraw_0", com.bralalor.R.layout.activity_m2rmb_withdraw);
      // Worked pair: getLayoutId(layout/activity_main_0) returns this resource id. Passing that id
      // to getDataBinder maps it to internal id 21 and expects this same tag string on the view.
      sKeys.put("layout/activity_main_0", com.bralalor.R.layout.activity_main);
      sKeys.put("layout/activity_mall_cart_0", com.bralalor.R.layout.activity_mall_cart);
      sKeys.put("layout/activity_mall_obligation_0", com.bralalor.R.layout.activity_mall_obligation);
      sKeys.put("layout/activity_mall_product_detail_0", com.bralalor.R.layout.activity_mall_product_detail);
      sKeys.put("layout/activity_mall_product_list_0", com.bralalor.R.layout.activity_mall_product_list);
      sKeys.put("layout/activity_mall_search_0", com.bralalor.R.layout.activity_mall_search);
      sKeys.put("layout/activity_message_detail_0", com.bralalor.R.layout.activity_message_detail);
      sKeys.put("layout/activity_more_0", com.bralalor.R.layout.activity_more);
      sKeys.put("layout/activity_perroll_gdt_0", com.bralalor.R.layout.activity_perroll_gdt);
      sKeys.put("layout/activity_personal_0", com.bralalor.R.layout.activity_personal);
      sKeys.put("layout/activity_personal_address_0", com.bralalor.R.layout.activity_personal_address);
      sKeys.put("layout/activity_personal_address_setting_0", com.bralalor.R.layout.activity_personal_address_setting);
      sKeys.put("layout/activity_personal_detail_0", com.bralalor.R.layout.activity_personal_detail);
      sKeys.put("layout/activity_personal_medal_0", com.bralalor.R.layout.activity_personal_medal);
      sKeys.put("layout/activity_personal_okx_0", com.bralalor.R.layout.activity_personal_okx);
      sKeys.put("layout/activity_personal_order_0", com.bralalor.R.layout.activity_personal_order);
      sKeys.put("layout/activity_personal_order_detail_0", com.bralalor.R.layout.activity_personal_order_detail);
      sKeys.put("layout/activity_personal_order_return_detail_0", com.bralalor.R.layout.activity_personal_order_return_detail);
      sKeys.put("layout/activity_personal_order_sqtk_0", com.bralalor.R.layout.activity_personal_order_sqtk);
      sKeys.put("layout/activity_personal_order_sqtk_reason_0", com.bralalor.R.layout.activity_personal_order_sqtk_reason);
      sKeys.put("layout/activity_personal_return_order_0", com.bralalor.R.layout.activity_personal_return_order);
      sKeys.put("layout/activity_personal_return_order_negotiate_list_0", com.bralalor.R.layout.activity_personal_return_order_negotiate_list);
      sKeys.put("layout/activity_personal_setting_0", com.bralalor.R.layout.activity_personal_setting);
      sKeys.put("layout/activity_pls_0", com.bralalor.R.layout.activity_pls);
      sKeys.put("layout/activity_point_exchange_0", com.bralalor.R.layout.activity_point_exchange);
      sKeys.put("layout/activity_points_detail_0", com.bralalor.R.layout.activity_points_detail);
      sKeys.put("layout/activity_questionnaire_0", com.bralalor.R.layout.activity_questionnaire);
      sKeys.put("layout/activity_recharge_0", com.bralalor.R.layout.activity_recharge);
      sKeys.put("layout/activity_recharge_log_0", com.bralalor.R.layout.activity_recharge_log);
      sKeys.put("layout/activity_reference_detail_0", com.bralalor.R.layout.activity_reference_detail);
      // First key whose layout is in the second batch, internal id 51. This table is not split
      // into batches, because a HashMap lookup does not depend on the id's range.
      sKeys.put("layout/activity_register_0", com.bralalor.R.layout.activity_register);
      sKeys.put("layout/activity_short_drama_csj_0", com.bralalor.R.layout.activity_short_drama_csj);
      sKeys.put("layout/activity_show_big_image_0", com.bralalor.R.layout.activity_show_big_image);
      sKeys.put("layout/activity_sign_in_0", com.bralalor.R.layout.activity_sign_in);
      sKeys.put("layout/activity_simple_blank_0", com.bralalor.R.layout.activity_simple_blank);
      sKeys.put("layout/activity_small_video_csj_0", com.bralalor.R.layout.activity_small_video_csj);
      sKeys.put("layout/activity_task_detail_0", com.bralalor.R.layout.activity_task_detail);
      sKeys.put("layout/activity_task_submit_0", com.bralalor.R.layout.activity_task_submit);
      sKeys.put("layout/activity_task_submit_record_0", com.bralalor.R.layout.activity_task_submit_record);
      sKeys.put("layout/activity_token_exchange_0", com.bralalor.R.layout.activity_token_exchange);
      sKeys.put("layout/activity_transfer_0", com.bralalor.R.layout.activity_transfer);
      sKeys.put("layout/activity_transfer_log_0", com.bralalor.R.layout.activity_transfer_log);
      sKeys.put("layout/activity_video_gdt_0", com.bralalor.R.layout.activity_video_gdt);
      sKeys.put("layout/activity_video_ks_0", com.bralalor.R.layout.activity_video_ks);
      sKeys.put("layout/activity_watch_ad_0", com.bralalor.R.layout.activity_watch_ad);
      sKeys.put("layout/activity_watch_av_0", com.bralalor.R.layout.activity_watch_av);
      sKeys.put("layout/activity_withdraw_0", com.bralalor.R.layout.activity_withdraw);
      sKeys.put("layout/activity_withdraw_log_0", com.bralalor.R.layout.activity_withdraw_log);
      sKeys.put("layout/activity_zhizhi_book_0", com.bralalor.R.layout.activity_zhizhi_book);
      sKeys.put("layout/activity_zhizhi_submit_0", com.bralalor.R.layout.activity_zhizhi_submit);
      sKeys.put("layout/activity_zhizhi_submit_record_0", com.bralalor.R.layout.activity_zhizhi_submit_record);
      sKeys.put("layout/fragment_ads_goods_0", com.bralalor.R.layout.fragment_ads_goods);
      sKeys.put("layout/fragment_copper_0", com.bralalor.R.layout.fragment_copper);
      sKeys.put("layout/fragment_mall_0", com.bralalor.R.layout.fragment_mall);
      sKeys.put("layout/fragment_message_0", com.bralalor.R.layout.fragment_message);
      sKeys.put("layout/fragment_order_list_0", com.bralalor.R.layout.fragment_order_list);
      sKeys.put("layout/fragment_wallet_0", com.bralalor.R.layout.fragment_wallet);
      // Last of the 78 entries, the same count as INTERNAL_LAYOUT_ID_LOOKUP. A layout listed in
      // one table but not the other would resolve in one direction only.
      sKeys.put("layout/item_copper_assets_0", com.bralalor.R.layout.item_copper_assets);
    }
  }
}
