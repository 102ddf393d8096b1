/*
 * Builds Android data-binding objects for this module's layouts: given an inflated root view and
 * its R.layout id, it picks which ViewDataBinding subclass to construct, and given a root-view tag
 * string it returns the matching R.layout id. LAYOUT_IDS turns each R.layout id into a local index
 * from 1 to 120. getDataBinder switches on that index for 1 to 100 and hands every other index to
 * createBindingForTag, which covers 101 to 120. Within each case the root view's tag must equal
 * one expected string, or an IllegalArgumentException is thrown. InnerLayoutIdLookup holds the
 * reverse map from tag to R.layout id for getLayoutId, and collectDependencies returns the mappers
 * of nine other packages.
 */
package com.mirotra.componenttypes;

import android.support.v4.media.c_2;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirotra.nq.R;

import app.ui.binding.ActionCardBinding;
import app.ui.binding.ActionsItemBinding;
import app.ui.binding.AdvancedEditorBinding;
import app.ui.binding.AnalyticsHeaderBinding;
import app.ui.binding.AppItemBinding;
import app.ui.binding.AppListBinding;
import app.ui.binding.AppSelectBinding;
import app.ui.binding.BlurTileBinding;
import app.ui.binding.BottomSheetBinding;
import app.ui.binding.ButtonCardBinding;
import app.ui.binding.ButtonListBinding;
import app.ui.binding.CardItemBinding;
import app.ui.binding.CardItemBinding2;
import app.ui.binding.CardItemBinding3;
import app.ui.binding.CardRowBinding;
import app.ui.binding.CheckBoxBinding;
import app.ui.binding.CheckableItemBinding;
import app.ui.binding.ChartItemBinding;
import app.ui.binding.DialogBinding;
import app.ui.binding.DialogMessageBinding;
import app.ui.binding.DrawerItemBinding;
import app.ui.binding.DrawerLayoutBinding;
import app.ui.binding.DrawerListBinding;
import app.ui.binding.DrawerSearchBinding;
import app.ui.binding.DrawerSearchChipBinding;
import app.ui.binding.EditInputBinding;
import app.ui.binding.EditSoundBinding;
import app.ui.binding.ExpandToggleBinding;
import app.ui.binding.ExpandedCardBinding;
import app.ui.binding.ExpandedItemBinding;
import app.ui.binding.ExtraChipBinding;
import app.ui.binding.FabListBinding;
import app.ui.binding.FabScrollBinding;
import app.ui.binding.FilterRuleEditBinding;
import app.ui.binding.FilterRuleEditBinding2;
import app.ui.binding.FilterRuleEditBinding3;
import app.ui.binding.FooterLinksBinding;
import app.ui.binding.GuidelineTextBinding;
import app.ui.binding.HomeBarBinding;
import app.ui.binding.ImageButtonBinding;
import app.ui.binding.InfoCardBinding;
import app.ui.binding.InputBinding;
import app.ui.binding.InputChipsBinding;
import app.ui.binding.InputFieldBinding;
import app.ui.binding.ButtonRowBinding;
import app.ui.binding.ItemCardBinding;
import app.ui.binding.ItemCardBinding2;
import app.ui.binding.ItemSplitBinding;
import app.ui.binding.LabelItemBinding;
import app.ui.binding.LinkTextBinding;
import app.ui.binding.LiteLabelBinding;
import app.ui.binding.MainActivityBinding;
import app.ui.binding.MainDrawerBinding;
import app.ui.binding.MainDrawerBinding2;
import app.ui.binding.MainDrawerBinding3;
import app.ui.binding.MainTimelineBinding;
import app.ui.binding.MediaNotificationBinding;
import app.ui.binding.MessageItemBinding;
import app.ui.binding.MuteToggleBinding;
import app.ui.binding.NotificationActionBinding;
import app.ui.binding.NotificationActionBinding3;
import app.ui.binding.NotificationHistoryCardBinding;
import app.ui.binding.NotificationHistoryHeaderBinding;
import app.ui.binding.NotificationHistoryIconBinding;
import app.ui.binding.NotificationHistoryItemBinding;
import app.ui.binding.NotificationHistoryItemBinding2;
import app.ui.binding.NotificationItemBinding;
import app.ui.binding.NotificationItemBinding2;
import app.ui.binding.NotificationVersionBinding;
import app.ui.binding.NotificationVersionStyleBinding;
import app.ui.binding.OngoingSettingsBinding;
import app.ui.binding.OptionItemBinding;
import app.ui.binding.OverlayBinding;
import app.ui.binding.PageItemBinding;
import app.ui.binding.PaymentItemBinding;
import app.ui.binding.PermissionBinding;
import app.ui.binding.PieChartPairBinding;
import app.ui.binding.PurchaseBinding;
import app.ui.binding.RateStarItemBinding;
import app.ui.binding.RecyclerListBinding;
import app.ui.binding.RecyclerPanelBinding2;
import app.ui.binding.RecyclerViewBinding;
import app.ui.binding.RuleConditionBindingImpl;
import app.ui.binding.RuleEditBinding;
import app.ui.binding.RuleEditBinding2;
import app.ui.binding.RuleEffectDetailBinding;
import app.ui.binding.RuleEffectDetailBinding2;
import app.ui.binding.RuleItemBinding;
import app.ui.binding.RuleWeekConditionBinding;
import app.ui.binding.RulesBinding;
import app.ui.binding.RulesListBinding;
import app.ui.binding.RulesTabsBinding;
import binding.RvEnhancerMlBinding;
import app.ui.binding.RvNotificationVersionInfoBinding;
import app.ui.binding.SelectableItemBinding;
import app.ui.binding.SettingsItemBinding;
import app.ui.binding.SettingsMlBinding;
import app.ui.binding.SmartSshBinding;
import app.ui.binding.SmsCaptchaSetupBinding;
import app.ui.binding.SmsSettingsBinding;
import app.ui.binding.SoundSettingBinding;
import app.ui.binding.SpacerBinding;
import app.ui.binding.SpaceBinding;
import app.ui.binding.SplashBackgroundBinding;
import app.ui.binding.SingleTextBinding;
import app.ui.binding.SwipeIconBinding;
import app.ui.binding.SwitchCountdownBinding;
import app.ui.binding.SwitchItemBinding;
import app.ui.binding.TestResultBinding;
import app.ui.binding.TextBodyBinding;
import app.ui.binding.TextEditorBinding;
import app.ui.binding.TextInputBinding;
import app.ui.binding.TextInputBinding2;
import app.ui.binding.TextViewBinding;
import app.ui.binding.TextVisibilityBinding;
import app.ui.binding.ThemePreviewBinding;
import app.ui.binding.TintedItemBinding;
import app.ui.binding.TitleMessageBinding;
import app.ui.binding.TitledListBinding;
import app.ui.binding.WeekDayBinding;
import app.ui.binding.WebhookEditBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Both lookup tables are static and filled once during class initialization, so every instance
 * reads the same data; instances carry no fields of their own, so any two instances answer every
 * call identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants below. SparseIntArray.get
   * returns 0 for a missing key, so no constant may use 0: getDataBinder reads 0 as "not one of
   * this module's layouts". The initial capacity of 120 equals the number of put calls in the
   * static block, so filling it does not grow the arrays.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(120);

  /**
   * The local indices run from 1 to 120 without gaps, in the alphabetical order of the layout
   * names. Beyond being unique and positive, the value decides which switch handles a layout:
   * getDataBinder lists cases 1 to 100 and createBindingForTag lists 101 to 120. A duplicated
   * value inside one switch would not compile. If the two constants sat in different switches, the
   * layout in the second switch would be routed to the first switch's case and fail its tag check.
   */
  private static final int LAYOUT_ACTIVITYEXCLUDESETTINGS = 1;

  private static final int LAYOUT_ACTIVITYFILTERRULEEDIT = 2;

  private static final int LAYOUT_ACTIVITYMACHINELEARNINGINTRO = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONDETAIL = 5;

  private static final int LAYOUT_ACTIVITYPRIORITYNOTIFY = 6;

  private static final int LAYOUT_ACTIVITYPTE = 7;

  private static final int LAYOUT_ACTIVITYSPLASH = 8;

  private static final int LAYOUT_ACTIVITYTHEMESWITCH = 9;

  private static final int LAYOUT_ACTIVITYZHPRIVACY = 10;

  /**
   * Indices 11 to 18 are the dialog_ layouts; each is resolved inline in getDataBinder like the
   * activity_ layouts before them.
   */
  private static final int LAYOUT_DIALOGADVANCEDEDITOR = 11;

  private static final int LAYOUT_DIALOGIMPORTRULEFROMCLIP = 12;

  private static final int LAYOUT_DIALOGNOTIFICATIONDEBUG = 13;

  private static final int LAYOUT_DIALOGSMSCAPTCHAREGEXSETUP = 14;

  private static final int LAYOUT_DIALOGSMSCAPTCHASETUP = 15;

  private static final int LAYOUT_DIALOGSMSCAPTCHASETUPPREFSWITCHITEMS = 16;

  private static final int LAYOUT_DIALOGUPLOADMLFROMINFO = 17;

  private static final int LAYOUT_DIALOGWEBHOOKRULES = 18;

  /**
   * Indices 19 to 49 are the include_ layouts. The 23rd among all indices, include_main_blur, is
   * the only layout in this class whose case accepts two tags.
   */
  private static final int LAYOUT_INCLUDEEXPANDEDRVNOTIFICATIONHISTORY = 19;

  private static final int LAYOUT_INCLUDEFILTERRULEEDITLABEL = 20;

  private static final int LAYOUT_INCLUDEINDICATOR = 21;

  private static final int LAYOUT_INCLUDEMAINANALYTICS = 22;

  /**
   * Its R.layout id is shared by two resource folders, layout and layout-v31, so one index stands
   * for both and only the view's tag tells the two apart.
   */
  private static final int LAYOUT_INCLUDEMAINBLUR = 23;

  private static final int LAYOUT_INCLUDEMAINDRAWER = 24;

  private static final int LAYOUT_INCLUDEMAINDRAWERACTIONBAR = 25;

  private static final int LAYOUT_INCLUDEMAINDRAWERBAR = 26;

  private static final int LAYOUT_INCLUDEMAINDRAWERSEARCH = 27;

  private static final int LAYOUT_INCLUDEMAINDRAWERSEARCHCHIP = 28;

  private static final int LAYOUT_INCLUDEMAINDRAWERSEARCHCHIPOVERFLOWMENU = 29;

  private static final int LAYOUT_INCLUDEMAINDRAWERSEARCHTAB = 30;

  private static final int LAYOUT_INCLUDEMAINDRAWERSEARCHVPAPPS = 31;

  private static final int LAYOUT_INCLUDEMAINDRAWERSEARCHVPFILTERS = 32;

  private static final int LAYOUT_INCLUDEMAINENHANCE = 33;

  private static final int LAYOUT_INCLUDEMAINFILTER = 34;

  private static final int LAYOUT_INCLUDEMAINRULES = 35;

  private static final int LAYOUT_INCLUDEMAINSETTINGS = 36;

  private static final int LAYOUT_INCLUDEMAINSUGGESTRULES = 37;

  private static final int LAYOUT_INCLUDEMAINTIMELINE = 38;

  private static final int LAYOUT_INCLUDEMAINTIMELINEPIN = 39;

  private static final int LAYOUT_INCLUDEMAINTIMELINESCROLLBAR = 40;

  private static final int LAYOUT_INCLUDENVDETAIL = 41;

  private static final int LAYOUT_INCLUDEPURCHASEBTN = 42;

  private static final int LAYOUT_INCLUDEPURCHASESTAR = 43;

  private static final int LAYOUT_INCLUDERATESTAR = 44;

  private static final int LAYOUT_INCLUDERULEWEEKCONDITIONDAY = 45;

  private static final int LAYOUT_INCLUDERULESHEADER = 46;

  private static final int LAYOUT_INCLUDERVNOTIFICATIONHISTORYCARDCONTENT = 47;

  private static final int LAYOUT_INCLUDERVNOTIFICATIONVERSIONSTYLEMEDIAACTION = 48;

  private static final int LAYOUT_INCLUDERVNOTIFICATIONVERSIONSTYLEMEDIATEXTACTION = 49;

  /**
   * The single pref_ layout sits between the include_ and rv_ groups because the indices follow
   * alphabetical order, not the kind of screen.
   */
  private static final int LAYOUT_PREFPURCHASESTATE = 50;

  /**
   * Indices 51 to 116 are the rv_ layouts. This group straddles the split at 100: its members up
   * to rv_notification_version_padding are handled in getDataBinder, the rest in
   * createBindingForTag.
   */
  private static final int LAYOUT_RVANALYTICSAPP = 51;

  private static final int LAYOUT_RVANALYTICSHEADER = 52;

  private static final int LAYOUT_RVEDITRULEEFFECTDETAIL0LIST = 53;

  private static final int LAYOUT_RVEDITRULEEFFECTDETAIL0WRAPPER = 54;

  private static final int LAYOUT_RVEDITRULEEFFECTDETAILCHANGESOUND = 55;

  private static final int LAYOUT_RVEDITRULEEFFECTDETAILDISMISS = 56;

  private static final int LAYOUT_RVEDITRULEEFFECTDETAILHIDECONTENT = 57;

  private static final int LAYOUT_RVEDITRULEEFFECTDETAILLATER = 58;

  private static final int LAYOUT_RVEDITRULEEFFECTDETAILMUTE = 59;

  private static final int LAYOUT_RVEDITRULEEFFECTDETAILPRIORITYNOTIFY = 60;

  private static final int LAYOUT_RVEDITRULEEFFECTDETAILTRIGGERBTN = 61;

  private static final int LAYOUT_RVEDITRULEEFFECTDETAILTTS = 62;

  private static final int LAYOUT_RVEDITRULEEFFECTDETAILWEBHOOK = 63;

  private static final int LAYOUT_RVEDITRULEEFFECTDETAILWEBHOOKDEBUG = 64;

  private static final int LAYOUT_RVEDITRULEEFFECTDETAILWEBHOOKITEM = 65;

  private static final int LAYOUT_RVEDITRULEEFFECTDETAILWEBHOOKPOSTBODY = 66;

  private static final int LAYOUT_RVEDITRULEEFFECTTITLE = 67;

  private static final int LAYOUT_RVEDITRULENAME = 68;

  private static final int LAYOUT_RVEDITRULERANGENOTIFICATIONDETAIL = 69;

  private static final int LAYOUT_RVEDITRULERANGENOTIFICATIONTITLE = 70;

  private static final int LAYOUT_RVEDITRULERANGEPHONEDETAIL = 71;

  private static final int LAYOUT_RVEDITRULERANGEPHONETITLE = 72;

  private static final int LAYOUT_RVEDITRULETESTDETAIL = 73;

  private static final int LAYOUT_RVEDITRULETESTITEM = 74;

  private static final int LAYOUT_RVEDITRULETESTTITLE = 75;

  private static final int LAYOUT_RVENHANCERFOOTER = 76;

  private static final int LAYOUT_RVENHANCERHEADER = 77;

  /**
   * The binding for this index, RvEnhancerMlBinding, is imported from the package binding instead
   * of app.ui.binding like the others, so moving or renaming it means editing that import
   * separately.
   */
  private static final int LAYOUT_RVENHANCERML = 78;

  private static final int LAYOUT_RVENHANCERSMARTSHH = 79;

  private static final int LAYOUT_RVENHANCERSMSCAPTCHA = 80;

  private static final int LAYOUT_RVENHANCERUNDO = 81;

  private static final int LAYOUT_RVENHANCERWEBHOOK = 82;

  private static final int LAYOUT_RVEXCLUDEAPPS = 83;

  private static final int LAYOUT_RVEXCLUDEHEADER = 84;

  private static final int LAYOUT_RVEXCLUDEITEMSEMPTY = 85;

  private static final int LAYOUT_RVEXCLUDEITEMSHEADER = 86;

  private static final int LAYOUT_RVEXCLUDEITEMSITEM = 87;

  private static final int LAYOUT_RVFILTERCARD = 88;

  private static final int LAYOUT_RVINCLUDENOTIFICATIONHISTORYICON = 89;

  private static final int LAYOUT_RVLABELNOTIFICATION = 90;

  private static final int LAYOUT_RVLABELSCROLLTIMERNOTIFICATION = 91;

  private static final int LAYOUT_RVMORENOTIFICATION = 92;

  private static final int LAYOUT_RVNOTIFICATIONFIRSTVERSION = 93;

  private static final int LAYOUT_RVNOTIFICATIONHISTORY = 94;

  private static final int LAYOUT_RVNOTIFICATIONHISTORYMEDIA = 95;

  private static final int LAYOUT_RVNOTIFICATIONHISTORYPICTURE = 96;

  private static final int LAYOUT_RVNOTIFICATIONINFOMACHINELEARNING = 97;

  private static final int LAYOUT_RVNOTIFICATIONVERSION = 98;

  private static final int LAYOUT_RVNOTIFICATIONVERSIONINFO = 99;

  /**
   * Index 100 is the last one with a case in getDataBinder; raising it above 100 would send its
   * views to createBindingForTag, which has no case for it and would return null.
   */
  private static final int LAYOUT_RVNOTIFICATIONVERSIONPADDING = 100;

  /**
   * Index 101 is the first value handled by createBindingForTag; from here to 120 every constant
   * must have its case there, because getDataBinder's switch has none for these.
   */
  private static final int LAYOUT_RVNOTIFICATIONVERSIONSTYLEBIGPIC = 101;

  private static final int LAYOUT_RVNOTIFICATIONVERSIONSTYLEMEDIA = 102;

  private static final int LAYOUT_RVNOTIFICATIONVERSIONSTYLEMESSAGE = 103;

  private static final int LAYOUT_RVNOTIFICATIONVERSIONSTYLEMESSAGEITEM = 104;

  private static final int LAYOUT_RVNOTIFICATIONVERSIONSTYLEREMOTEINPUT = 105;

  private static final int LAYOUT_RVPARALLAXEFFECTPURCHASE = 106;

  private static final int LAYOUT_RVPARALLAXEFFECTRATE = 107;

  private static final int LAYOUT_RVSCROLLTIMELARGE = 108;

  private static final int LAYOUT_RVSCROLLTIMENORMAL = 109;

  private static final int LAYOUT_RVSEARCHAPPITEM = 110;

  private static final int LAYOUT_RVSEARCHFILTERRULEITEM = 111;

  private static final int LAYOUT_RVSEARCHFILTERRULEITEMALL = 112;

  private static final int LAYOUT_RVSETTINGSPRIVACYDESCRIPTION = 113;

  private static final int LAYOUT_RVSUGGESTFOOTER = 114;

  private static final int LAYOUT_RVSUGGESTHEADER = 115;

  private static final int LAYOUT_RVSUGGESTITEM = 116;

  private static final int LAYOUT_RVTIMELINEHEADER = 117;

  /**
   * The view_ and vp_ layouts close the list; together with the tail of the rv_ group they make up
   * the twenty indices 101 to 120.
   */
  private static final int LAYOUT_VIEWTHEMECLIP = 118;

  private static final int LAYOUT_VPANALYTICSHEADERDAILY = 119;

  /**
   * The highest index, 120, matches both the capacity passed to LAYOUT_IDS and the number of
   * layouts registered in it.
   */
  private static final int LAYOUT_VPANALYTICSHEADEROVERVIEW = 120;

  static {
    // Runs once when the class is initialized, before any method can read LAYOUT_IDS. A layout
    // left out here makes LAYOUT_IDS.get return 0 for it, so getDataBinder returns null even if a
    // matching case exists in one of the switches.
    LAYOUT_IDS.put(R.layout.activity_exclude_settings, LAYOUT_ACTIVITYEXCLUDESETTINGS);
    LAYOUT_IDS.put(R.layout.activity_filter_rule_edit, LAYOUT_ACTIVITYFILTERRULEEDIT);
    LAYOUT_IDS.put(R.layout.activity_machine_learning_intro, LAYOUT_ACTIVITYMACHINELEARNINGINTRO);
    // Worked example: R.layout.activity_main is stored with value 4, so a lookup of that resource
    // id lands in the case for LAYOUT_ACTIVITYMAIN.
    LAYOUT_IDS.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    LAYOUT_IDS.put(R.layout.activity_notification_detail, LAYOUT_ACTIVITYNOTIFICATIONDETAIL);
    LAYOUT_IDS.put(R.layout.activity_priority_notify, LAYOUT_ACTIVITYPRIORITYNOTIFY);
    LAYOUT_IDS.put(R.layout.activity_pte, LAYOUT_ACTIVITYPTE);
    LAYOUT_IDS.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    LAYOUT_IDS.put(R.layout.activity_theme_switch, LAYOUT_ACTIVITYTHEMESWITCH);
    LAYOUT_IDS.put(R.layout.activity_zh_privacy, LAYOUT_ACTIVITYZHPRIVACY);
    LAYOUT_IDS.put(R.layout.dialog_advanced_editor, LAYOUT_DIALOGADVANCEDEDITOR);
    LAYOUT_IDS.put(R.layout.dialog_import_rule_from_clip, LAYOUT_DIALOGIMPORTRULEFROMCLIP);
    LAYOUT_IDS.put(R.layout.dialog_notification_debug, LAYOUT_DIALOGNOTIFICATIONDEBUG);
    LAYOUT_IDS.put(R.layout.dialog_sms_captcha_regex_setup, LAYOUT_DIALOGSMSCAPTCHAREGEXSETUP);
    LAYOUT_IDS.put(R.layout.dialog_sms_captcha_setup, LAYOUT_DIALOGSMSCAPTCHASETUP);
    LAYOUT_IDS.put(R.layout.dialog_sms_captcha_setup_pref_switch_items, LAYOUT_DIALOGSMSCAPTCHASETUPPREFSWITCHITEMS);
    LAYOUT_IDS.put(R.layout.dialog_upload_ml_from_info, LAYOUT_DIALOGUPLOADMLFROMINFO);
    LAYOUT_IDS.put(R.layout.dialog_webhook_rules, LAYOUT_DIALOGWEBHOOKRULES);
    LAYOUT_IDS.put(R.layout.include_expanded_rv_notification_history, LAYOUT_INCLUDEEXPANDEDRVNOTIFICATIONHISTORY);
    LAYOUT_IDS.put(R.layout.include_filter_rule_edit_label, LAYOUT_INCLUDEFILTERRULEEDITLABEL);
    LAYOUT_IDS.put(R.layout.include_indicator, LAYOUT_INCLUDEINDICATOR);
    LAYOUT_IDS.put(R.layout.include_main_analytics, LAYOUT_INCLUDEMAINANALYTICS);
    // Only one put is needed for both blur variants because they share a resource id; the variant
    // is settled later from the tag.
    LAYOUT_IDS.put(R.layout.include_main_blur, LAYOUT_INCLUDEMAINBLUR);
    LAYOUT_IDS.put(R.layout.include_main_drawer, LAYOUT_INCLUDEMAINDRAWER);
    LAYOUT_IDS.put(R.layout.include_main_drawer_action_bar, LAYOUT_INCLUDEMAINDRAWERACTIONBAR);
    LAYOUT_IDS.put(R.layout.include_main_drawer_bar, LAYOUT_INCLUDEMAINDRAWERBAR);
    LAYOUT_IDS.put(R.layout.include_main_drawer_search, LAYOUT_INCLUDEMAINDRAWERSEARCH);
    LAYOUT_IDS.put(R.layout.include_main_drawer_search_chip, LAYOUT_INCLUDEMAINDRAWERSEARCHCHIP);
    LAYOUT_IDS.put(R.layout.include_main_drawer_search_chip_overflow_menu, LAYOUT_INCLUDEMAINDRAWERSEARCHCHIPOVERFLOWMENU);
    LAYOUT_IDS.put(R.layout.include_main_drawer_search_tab, LAYOUT_INCLUDEMAINDRAWERSEARCHTAB);
    LAYOUT_IDS.put(R.layout.include_main_drawer_search_vp_apps, LAYOUT_INCLUDEMAINDRAWERSEARCHVPAPPS);
    LAYOUT_IDS.put(R.layout.include_main_drawer_search_vp_filters, LAYOUT_INCLUDEMAINDRAWERSEARCHVPFILTERS);
    LAYOUT_IDS.put(R.layout.include_main_enhance, LAYOUT_INCLUDEMAINENHANCE);
    LAYOUT_IDS.put(R.layout.include_main_filter, LAYOUT_INCLUDEMAINFILTER);
    LAYOUT_IDS.put(R.layout.include_main_rules, LAYOUT_INCLUDEMAINRULES);
    LAYOUT_IDS.put(R.layout.include_main_settings, LAYOUT_INCLUDEMAINSETTINGS);
    LAYOUT_IDS.put(R.layout.include_main_suggest_rules, LAYOUT_INCLUDEMAINSUGGESTRULES);
    LAYOUT_IDS.put(R.layout.include_main_time_line, LAYOUT_INCLUDEMAINTIMELINE);
    LAYOUT_IDS.put(R.layout.include_main_time_line_pin, LAYOUT_INCLUDEMAINTIMELINEPIN);
    LAYOUT_IDS.put(R.layout.include_main_time_line_scroll_bar, LAYOUT_INCLUDEMAINTIMELINESCROLLBAR);
    LAYOUT_IDS.put(R.layout.include_nv_detail, LAYOUT_INCLUDENVDETAIL);
    LAYOUT_IDS.put(R.layout.include_purchase_btn, LAYOUT_INCLUDEPURCHASEBTN);
    LAYOUT_IDS.put(R.layout.include_purchase_star, LAYOUT_INCLUDEPURCHASESTAR);
    LAYOUT_IDS.put(R.layout.include_rate_star, LAYOUT_INCLUDERATESTAR);
    LAYOUT_IDS.put(R.layout.include_rule_week_condition_day, LAYOUT_INCLUDERULEWEEKCONDITIONDAY);
    LAYOUT_IDS.put(R.layout.include_rules_header, LAYOUT_INCLUDERULESHEADER);
    LAYOUT_IDS.put(R.layout.include_rv_notification_history_card_content, LAYOUT_INCLUDERVNOTIFICATIONHISTORYCARDCONTENT);
    LAYOUT_IDS.put(R.layout.include_rv_notification_version_style_media_action, LAYOUT_INCLUDERVNOTIFICATIONVERSIONSTYLEMEDIAACTION);
    LAYOUT_IDS.put(R.layout.include_rv_notification_version_style_media_text_action, LAYOUT_INCLUDERVNOTIFICATIONVERSIONSTYLEMEDIATEXTACTION);
    LAYOUT_IDS.put(R.layout.pref_purchase_state, LAYOUT_PREFPURCHASESTATE);
    LAYOUT_IDS.put(R.layout.rv_analytics_app, LAYOUT_RVANALYTICSAPP);
    LAYOUT_IDS.put(R.layout.rv_analytics_header, LAYOUT_RVANALYTICSHEADER);
    // The _0 in this layout name is part of the name itself; its tag therefore reads
    // rv_edit_rule_effect_detail_0_list_0, with only the last _0 being the common suffix.
    LAYOUT_IDS.put(R.layout.rv_edit_rule_effect_detail_0_list, LAYOUT_RVEDITRULEEFFECTDETAIL0LIST);
    LAYOUT_IDS.put(R.layout.rv_edit_rule_effect_detail_0_wrapper, LAYOUT_RVEDITRULEEFFECTDETAIL0WRAPPER);
    LAYOUT_IDS.put(R.layout.rv_edit_rule_effect_detail_change_sound, LAYOUT_RVEDITRULEEFFECTDETAILCHANGESOUND);
    LAYOUT_IDS.put(R.layout.rv_edit_rule_effect_detail_dismiss, LAYOUT_RVEDITRULEEFFECTDETAILDISMISS);
    LAYOUT_IDS.put(R.layout.rv_edit_rule_effect_detail_hide_content, LAYOUT_RVEDITRULEEFFECTDETAILHIDECONTENT);
    LAYOUT_IDS.put(R.layout.rv_edit_rule_effect_detail_later, LAYOUT_RVEDITRULEEFFECTDETAILLATER);
    LAYOUT_IDS.put(R.layout.rv_edit_rule_effect_detail_mute, LAYOUT_RVEDITRULEEFFECTDETAILMUTE);
    LAYOUT_IDS.put(R.layout.rv_edit_rule_effect_detail_priority_notify, LAYOUT_RVEDITRULEEFFECTDETAILPRIORITYNOTIFY);
    LAYOUT_IDS.put(R.layout.rv_edit_rule_effect_detail_trigger_btn, LAYOUT_RVEDITRULEEFFECTDETAILTRIGGERBTN);
    LAYOUT_IDS.put(R.layout.rv_edit_rule_effect_detail_tts, LAYOUT_RVEDITRULEEFFECTDETAILTTS);
    LAYOUT_IDS.put(R.layout.rv_edit_rule_effect_detail_webhook, LAYOUT_RVEDITRULEEFFECTDETAILWEBHOOK);
    LAYOUT_IDS.put(R.layout.rv_edit_rule_effect_detail_webhook_debug, LAYOUT_RVEDITRULEEFFECTDETAILWEBHOOKDEBUG);
    LAYOUT_IDS.put(R.layout.rv_edit_rule_effect_detail_webhook_item, LAYOUT_RVEDITRULEEFFECTDETAILWEBHOOKITEM);
    LAYOUT_IDS.put(R.layout.rv_edit_rule_effect_detail_webhook_post_body, LAYOUT_RVEDITRULEEFFECTDETAILWEBHOOKPOSTBODY);
    LAYOUT_IDS.put(R.layout.rv_edit_rule_effect_title, LAYOUT_RVEDITRULEEFFECTTITLE);
    LAYOUT_IDS.put(R.layout.rv_edit_rule_name, LAYOUT_RVEDITRULENAME);
    LAYOUT_IDS.put(R.layout.rv_edit_rule_range_notification_detail, LAYOUT_RVEDITRULERANGENOTIFICATIONDETAIL);
    LAYOUT_IDS.put(R.layout.rv_edit_rule_range_notification_title, LAYOUT_RVEDITRULERANGENOTIFICATIONTITLE);
    LAYOUT_IDS.put(R.layout.rv_edit_rule_range_phone_detail, LAYOUT_RVEDITRULERANGEPHONEDETAIL);
    LAYOUT_IDS.put(R.layout.rv_edit_rule_range_phone_title, LAYOUT_RVEDITRULERANGEPHONETITLE);
    LAYOUT_IDS.put(R.layout.rv_edit_rule_test_detail, LAYOUT_RVEDITRULETESTDETAIL);
    LAYOUT_IDS.put(R.layout.rv_edit_rule_test_item, LAYOUT_RVEDITRULETESTITEM);
    LAYOUT_IDS.put(R.layout.rv_edit_rule_test_title, LAYOUT_RVEDITRULETESTTITLE);
    LAYOUT_IDS.put(R.layout.rv_enhancer_footer, LAYOUT_RVENHANCERFOOTER);
    LAYOUT_IDS.put(R.layout.rv_enhancer_header, LAYOUT_RVENHANCERHEADER);
    // Maps to 78, one of the indices still resolved inline in getDataBinder.
    LAYOUT_IDS.put(R.layout.rv_enhancer_ml, LAYOUT_RVENHANCERML);
    LAYOUT_IDS.put(R.layout.rv_enhancer_smart_shh, LAYOUT_RVENHANCERSMARTSHH);
    LAYOUT_IDS.put(R.layout.rv_enhancer_sms_captcha, LAYOUT_RVENHANCERSMSCAPTCHA);
    LAYOUT_IDS.put(R.layout.rv_enhancer_undo, LAYOUT_RVENHANCERUNDO);
    LAYOUT_IDS.put(R.layout.rv_enhancer_webhook, LAYOUT_RVENHANCERWEBHOOK);
    LAYOUT_IDS.put(R.layout.rv_exclude_apps, LAYOUT_RVEXCLUDEAPPS);
    LAYOUT_IDS.put(R.layout.rv_exclude_header, LAYOUT_RVEXCLUDEHEADER);
    LAYOUT_IDS.put(R.layout.rv_exclude_items_empty, LAYOUT_RVEXCLUDEITEMSEMPTY);
    LAYOUT_IDS.put(R.layout.rv_exclude_items_header, LAYOUT_RVEXCLUDEITEMSHEADER);
    LAYOUT_IDS.put(R.layout.rv_exclude_items_item, LAYOUT_RVEXCLUDEITEMSITEM);
    LAYOUT_IDS.put(R.layout.rv_filter_card, LAYOUT_RVFILTERCARD);
    LAYOUT_IDS.put(R.layout.rv_include_notification_history_icon, LAYOUT_RVINCLUDENOTIFICATIONHISTORYICON);
    LAYOUT_IDS.put(R.layout.rv_label_notification, LAYOUT_RVLABELNOTIFICATION);
    LAYOUT_IDS.put(R.layout.rv_label_scroll_timer_notification, LAYOUT_RVLABELSCROLLTIMERNOTIFICATION);
    LAYOUT_IDS.put(R.layout.rv_more_notification, LAYOUT_RVMORENOTIFICATION);
    LAYOUT_IDS.put(R.layout.rv_notification_first_version, LAYOUT_RVNOTIFICATIONFIRSTVERSION);
    LAYOUT_IDS.put(R.layout.rv_notification_history, LAYOUT_RVNOTIFICATIONHISTORY);
    LAYOUT_IDS.put(R.layout.rv_notification_history_media, LAYOUT_RVNOTIFICATIONHISTORYMEDIA);
    LAYOUT_IDS.put(R.layout.rv_notification_history_picture, LAYOUT_RVNOTIFICATIONHISTORYPICTURE);
    LAYOUT_IDS.put(R.layout.rv_notification_info_machine_learning, LAYOUT_RVNOTIFICATIONINFOMACHINELEARNING);
    LAYOUT_IDS.put(R.layout.rv_notification_version, LAYOUT_RVNOTIFICATIONVERSION);
    LAYOUT_IDS.put(R.layout.rv_notification_version_info, LAYOUT_RVNOTIFICATIONVERSIONINFO);
    LAYOUT_IDS.put(R.layout.rv_notification_version_padding, LAYOUT_RVNOTIFICATIONVERSIONPADDING);
    // First entry whose value exceeds 100; the table does not care about the split, only the
    // switches do.
    LAYOUT_IDS.put(R.layout.rv_notification_version_style_big_pic, LAYOUT_RVNOTIFICATIONVERSIONSTYLEBIGPIC);
    LAYOUT_IDS.put(R.layout.rv_notification_version_style_media, LAYOUT_RVNOTIFICATIONVERSIONSTYLEMEDIA);
    LAYOUT_IDS.put(R.layout.rv_notification_version_style_message, LAYOUT_RVNOTIFICATIONVERSIONSTYLEMESSAGE);
    LAYOUT_IDS.put(R.layout.rv_notification_version_style_message_item, LAYOUT_RVNOTIFICATIONVERSIONSTYLEMESSAGEITEM);
    LAYOUT_IDS.put(R.layout.rv_notification_version_style_remote_input, LAYOUT_RVNOTIFICATIONVERSIONSTYLEREMOTEINPUT);
    LAYOUT_IDS.put(R.layout.rv_parallax_effect_purchase, LAYOUT_RVPARALLAXEFFECTPURCHASE);
    LAYOUT_IDS.put(R.layout.rv_parallax_effect_rate, LAYOUT_RVPARALLAXEFFECTRATE);
    LAYOUT_IDS.put(R.layout.rv_scroll_time_large, LAYOUT_RVSCROLLTIMELARGE);
    LAYOUT_IDS.put(R.layout.rv_scroll_time_normal, LAYOUT_RVSCROLLTIMENORMAL);
    LAYOUT_IDS.put(R.layout.rv_search_app_item, LAYOUT_RVSEARCHAPPITEM);
    LAYOUT_IDS.put(R.layout.rv_search_filter_rule_item, LAYOUT_RVSEARCHFILTERRULEITEM);
    LAYOUT_IDS.put(R.layout.rv_search_filter_rule_item_all, LAYOUT_RVSEARCHFILTERRULEITEMALL);
    LAYOUT_IDS.put(R.layout.rv_settings_privacy_description, LAYOUT_RVSETTINGSPRIVACYDESCRIPTION);
    LAYOUT_IDS.put(R.layout.rv_suggest_footer, LAYOUT_RVSUGGESTFOOTER);
    LAYOUT_IDS.put(R.layout.rv_suggest_header, LAYOUT_RVSUGGESTHEADER);
    // rv_suggest_item gets 116, so its lookup goes through the default branch of getDataBinder
    // into createBindingForTag.
    LAYOUT_IDS.put(R.layout.rv_suggest_item, LAYOUT_RVSUGGESTITEM);
    LAYOUT_IDS.put(R.layout.rv_timeline_header, LAYOUT_RVTIMELINEHEADER);
    LAYOUT_IDS.put(R.layout.view_theme_clip, LAYOUT_VIEWTHEMECLIP);
    LAYOUT_IDS.put(R.layout.vp_analytics_header_daily, LAYOUT_VPANALYTICSHEADERDAILY);
    // Last of the 120 entries; a layout added to the module needs a line here, a constant above, a
    // case in the switch its index falls in, and a key in InnerLayoutIdLookup.
    LAYOUT_IDS.put(R.layout.vp_analytics_header_overview, LAYOUT_VPANALYTICSHEADEROVERVIEW);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into the local index, or 0 if the id was never put; for example
    // R.layout.activity_splash yields 8.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // Any id not registered in LAYOUT_IDS skips all tag handling and falls through to the final
    // null.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is consulted; it names the resource folder and layout file the
      // view was inflated from, and each case compares it with the string it expects.
      final Object tag = view.getTag();
      // A registered layout with no tag cannot be matched to any variant, so this is a hard
      // RuntimeException instead of a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case below calls equals on the expected string literal with the tag as argument. For
      // a tag that is not a String, or a different string, equals is false and the case throws
      // IllegalArgumentException instead of a ClassCastException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEXCLUDESETTINGS: {
          // The expected tag is the folder name, a slash, the layout name and a _0 suffix. This
          // same string is a key in InnerLayoutIdLookup, so getLayoutId and this check must stay
          // in step.
          if ("layout/activity_exclude_settings_0".equals(tag)) {
            // The binding class is fixed by this case and is not derived from the layout name:
            // activity_exclude_settings yields RecyclerViewBinding. Every binding here is built
            // from the same two arguments, the component and the root view.
            return new RecyclerViewBinding(component, view);
          }
          // Reached when the layout id is known but the tag names another layout or folder; the
          // text passed to c_2.d names the layout that was expected, and the received tag goes in
          // as the second argument.
          throw new IllegalArgumentException(c_2.d("The tag for activity_exclude_settings is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYFILTERRULEEDIT: {
          if ("layout/activity_filter_rule_edit_0".equals(tag)) {
            return new ButtonListBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for activity_filter_rule_edit is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMACHINELEARNINGINTRO: {
          if ("layout/activity_machine_learning_intro_0".equals(tag)) {
            return new SettingsMlBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for activity_machine_learning_intro is invalid. Received: ", tag));
        }
        // Worked example: getDataBinder(component, view, R.layout.activity_main) finds index 4;
        // with the tag layout/activity_main_0 it returns a new MainActivityBinding, with any other
        // tag it throws.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for activity_main is invalid. Received: ", tag));
        }
        // activity_notification_detail is bound by BottomSheetBinding; search by layout name, not
        // by class name, when tracing which class serves a screen.
        case  LAYOUT_ACTIVITYNOTIFICATIONDETAIL: {
          if ("layout/activity_notification_detail_0".equals(tag)) {
            return new BottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for activity_notification_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPRIORITYNOTIFY: {
          if ("layout/activity_priority_notify_0".equals(tag)) {
            return new ActionCardBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for activity_priority_notify is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPTE: {
          if ("layout/activity_pte_0".equals(tag)) {
            // The three MainDrawerBinding classes are separate: MainDrawerBinding2 serves
            // activity_pte, MainDrawerBinding3 serves include_main_drawer and MainDrawerBinding
            // serves include_main_drawer_search_chip_overflow_menu, so a change to one does not
            // carry over to the others.
            return new MainDrawerBinding2(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for activity_pte is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashBackgroundBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for activity_splash is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYTHEMESWITCH: {
          if ("layout/activity_theme_switch_0".equals(tag)) {
            return new ThemePreviewBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for activity_theme_switch is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYZHPRIVACY: {
          if ("layout/activity_zh_privacy_0".equals(tag)) {
            return new FabScrollBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for activity_zh_privacy is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGADVANCEDEDITOR: {
          if ("layout/dialog_advanced_editor_0".equals(tag)) {
            return new AdvancedEditorBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for dialog_advanced_editor is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGIMPORTRULEFROMCLIP: {
          if ("layout/dialog_import_rule_from_clip_0".equals(tag)) {
            // TextInputBinding2 belongs to dialog_import_rule_from_clip, while the plain
            // TextInputBinding belongs to rv_edit_rule_effect_detail_tts; swapping the two names
            // would pair each layout with the other's class.
            return new TextInputBinding2(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for dialog_import_rule_from_clip is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGNOTIFICATIONDEBUG: {
          if ("layout/dialog_notification_debug_0".equals(tag)) {
            return new TextBodyBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for dialog_notification_debug is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGSMSCAPTCHAREGEXSETUP: {
          if ("layout/dialog_sms_captcha_regex_setup_0".equals(tag)) {
            return new TextEditorBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for dialog_sms_captcha_regex_setup is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGSMSCAPTCHASETUP: {
          if ("layout/dialog_sms_captcha_setup_0".equals(tag)) {
            return new SmsCaptchaSetupBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for dialog_sms_captcha_setup is invalid. Received: ", tag));
        }
        // The longest layout name in the group; its tag is the full name plus _0, so a typo
        // anywhere in this literal makes every inflation of that dialog throw.
        case  LAYOUT_DIALOGSMSCAPTCHASETUPPREFSWITCHITEMS: {
          if ("layout/dialog_sms_captcha_setup_pref_switch_items_0".equals(tag)) {
            return new SwitchItemBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for dialog_sms_captcha_setup_pref_switch_items is invalid. Received: ", tag));
        }
        // dialog_upload_ml_from_info is served by CheckBoxBinding, another case where the class
        // name says nothing about the layout.
        case  LAYOUT_DIALOGUPLOADMLFROMINFO: {
          if ("layout/dialog_upload_ml_from_info_0".equals(tag)) {
            return new CheckBoxBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for dialog_upload_ml_from_info is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGWEBHOOKRULES: {
          if ("layout/dialog_webhook_rules_0".equals(tag)) {
            return new TitledListBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for dialog_webhook_rules is invalid. Received: ", tag));
        }
        case  LAYOUT_INCLUDEEXPANDEDRVNOTIFICATIONHISTORY: {
          if ("layout/include_expanded_rv_notification_history_0".equals(tag)) {
            return new ActionsItemBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for include_expanded_rv_notification_history is invalid. Received: ", tag));
        }
        case  LAYOUT_INCLUDEFILTERRULEEDITLABEL: {
          if ("layout/include_filter_rule_edit_label_0".equals(tag)) {
            return new ExpandToggleBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for include_filter_rule_edit_label is invalid. Received: ", tag));
        }
        case  LAYOUT_INCLUDEINDICATOR: {
          if ("layout/include_indicator_0".equals(tag)) {
            return new ButtonCardBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for include_indicator is invalid. Received: ", tag));
        }
        case  LAYOUT_INCLUDEMAINANALYTICS: {
          if ("layout/include_main_analytics_0".equals(tag)) {
            return new ExpandedCardBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for include_main_analytics is invalid. Received: ", tag));
        }
        // The only case with two accepted tags. A tag under layout-v31 marks the copy Android
        // picks from that folder on API level 31 and later, and yields OverlayBinding; the plain
        // layout tag yields BlurTileBinding. Both copies share R.layout.include_main_blur, so the
        // tag alone selects the class.
        case  LAYOUT_INCLUDEMAINBLUR: {
          // The two literals cannot both match one tag, so the order of these two tests does not
          // change which binding is returned.
          if ("layout-v31/include_main_blur_0".equals(tag)) {
            return new OverlayBinding(component, view);
          }
          if ("layout/include_main_blur_0".equals(tag)) {
            return new BlurTileBinding(component, view);
          }
          // A tag with any other folder prefix, or for another layout, ends here even though the
          // resource id matched.
          throw new IllegalArgumentException(c_2.d("The tag for include_main_blur is invalid. Received: ", tag));
        }
        case  LAYOUT_INCLUDEMAINDRAWER: {
          if ("layout/include_main_drawer_0".equals(tag)) {
            return new MainDrawerBinding3(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for include_main_drawer is invalid. Received: ", tag));
        }
        // include_main_drawer_action_bar yields DrawerSearchChipBinding, while
        // include_main_drawer_search_chip further down yields TintedItemBinding; the chip-like
        // class name belongs to the action bar.
        case  LAYOUT_INCLUDEMAINDRAWERACTIONBAR: {
          if ("layout/include_main_drawer_action_bar_0".equals(tag)) {
            return new DrawerSearchChipBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for include_main_drawer_action_bar is invalid. Received: ", tag));
        }
        case  LAYOUT_INCLUDEMAINDRAWERBAR: {
          if ("layout/include_main_drawer_bar_0".equals(tag)) {
            return new DrawerLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for include_main_drawer_bar is invalid. Received: ", tag));
        }
        case  LAYOUT_INCLUDEMAINDRAWERSEARCH: {
          if ("layout/include_main_drawer_search_0".equals(tag)) {
            return new DrawerSearchBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for include_main_drawer_search is invalid. Received: ", tag));
        }
        case  LAYOUT_INCLUDEMAINDRAWERSEARCHCHIP: {
          if ("layout/include_main_drawer_search_chip_0".equals(tag)) {
            return new TintedItemBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for include_main_drawer_search_chip is invalid. Received: ", tag));
        }
        case  LAYOUT_INCLUDEMAINDRAWERSEARCHCHIPOVERFLOWMENU: {
          if ("layout/include_main_drawer_search_chip_overflow_menu_0".equals(tag)) {
            return new MainDrawerBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for include_main_drawer_search_chip_overflow_menu is invalid. Received: ", tag));
        }
        case  LAYOUT_INCLUDEMAINDRAWERSEARCHTAB: {
          if ("layout/include_main_drawer_search_tab_0".equals(tag)) {
            return new DrawerItemBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for include_main_drawer_search_tab is invalid. Received: ", tag));
        }
        case  LAYOUT_INCLUDEMAINDRAWERSEARCHVPAPPS: {
          if ("layout/include_main_drawer_search_vp_apps_0".equals(tag)) {
            return new AppSelectBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for include_main_drawer_search_vp_apps is invalid. Received: ", tag));
        }
        case  LAYOUT_INCLUDEMAINDRAWERSEARCHVPFILTERS: {
          if ("layout/include_main_drawer_search_vp_filters_0".equals(tag)) {
            return new FabListBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for include_main_drawer_search_vp_filters is invalid. Received: ", tag));
        }
        case  LAYOUT_INCLUDEMAINENHANCE: {
          if ("layout/include_main_enhance_0".equals(tag)) {
            return new RulesListBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for include_main_enhance is invalid. Received: ", tag));
        }
        case  LAYOUT_INCLUDEMAINFILTER: {
          if ("layout/include_main_filter_0".equals(tag)) {
            return new RecyclerListBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for include_main_filter is invalid. Received: ", tag));
        }
        case  LAYOUT_INCLUDEMAINRULES: {
          if ("layout/include_main_rules_0".equals(tag)) {
            return new RulesBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for include_main_rules is invalid. Received: ", tag));
        }
        case  LAYOUT_INCLUDEMAINSETTINGS: {
          if ("layout/include_main_settings_0".equals(tag)) {
            return new DrawerListBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for include_main_settings is invalid. Received: ", tag));
        }
        case  LAYOUT_INCLUDEMAINSUGGESTRULES: {
          if ("layout/include_main_suggest_rules_0".equals(tag)) {
            return new AppListBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for include_main_suggest_rules is invalid. Received: ", tag));
        }
        // MainTimelineBinding for include_main_time_line; the pin and scroll-bar layouts that
        // share the prefix get unrelated classes in the next two cases.
        case  LAYOUT_INCLUDEMAINTIMELINE: {
          if ("layout/include_main_time_line_0".equals(tag)) {
            return new MainTimelineBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for include_main_time_line is invalid. Received: ", tag));
        }
        case  LAYOUT_INCLUDEMAINTIMELINEPIN: {
          if ("layout/include_main_time_line_pin_0".equals(tag)) {
            return new NotificationHistoryIconBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for include_main_time_line_pin is invalid. Received: ", tag));
        }
        case  LAYOUT_INCLUDEMAINTIMELINESCROLLBAR: {
          if ("layout/include_main_time_line_scroll_bar_0".equals(tag)) {
            return new RecyclerPanelBinding2(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for include_main_time_line_scroll_bar is invalid. Received: ", tag));
        }
        case  LAYOUT_INCLUDENVDETAIL: {
          if ("layout/include_nv_detail_0".equals(tag)) {
            return new SelectableItemBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for include_nv_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_INCLUDEPURCHASEBTN: {
          if ("layout/include_purchase_btn_0".equals(tag)) {
            return new PaymentItemBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for include_purchase_btn is invalid. Received: ", tag));
        }
        case  LAYOUT_INCLUDEPURCHASESTAR: {
          if ("layout/include_purchase_star_0".equals(tag)) {
            return new LiteLabelBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for include_purchase_star is invalid. Received: ", tag));
        }
        // include_rate_star is served by DialogBinding, not by RateStarItemBinding, which belongs
        // to rv_parallax_effect_rate in createBindingForTag.
        case  LAYOUT_INCLUDERATESTAR: {
          if ("layout/include_rate_star_0".equals(tag)) {
            return new DialogBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for include_rate_star is invalid. Received: ", tag));
        }
        case  LAYOUT_INCLUDERULEWEEKCONDITIONDAY: {
          if ("layout/include_rule_week_condition_day_0".equals(tag)) {
            return new WeekDayBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for include_rule_week_condition_day is invalid. Received: ", tag));
        }
        case  LAYOUT_INCLUDERULESHEADER: {
          if ("layout/include_rules_header_0".equals(tag)) {
            return new RulesTabsBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for include_rules_header is invalid. Received: ", tag));
        }
        case  LAYOUT_INCLUDERVNOTIFICATIONHISTORYCARDCONTENT: {
          // Three CardItemBinding classes are in use: CardItemBinding2 here, CardItemBinding for
          // rv_notification_version_style_message_item and CardItemBinding3 for rv_suggest_item.
          if ("layout/include_rv_notification_history_card_content_0".equals(tag)) {
            return new CardItemBinding2(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for include_rv_notification_history_card_content is invalid. Received: ", tag));
        }
        // The two media action layouts use NotificationActionBinding and
        // NotificationActionBinding3; both are imported, and their names differ only in the
        // numeric suffix.
        case  LAYOUT_INCLUDERVNOTIFICATIONVERSIONSTYLEMEDIAACTION: {
          if ("layout/include_rv_notification_version_style_media_action_0".equals(tag)) {
            return new NotificationActionBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for include_rv_notification_version_style_media_action is invalid. Received: ", tag));
        }
        case  LAYOUT_INCLUDERVNOTIFICATIONVERSIONSTYLEMEDIATEXTACTION: {
          if ("layout/include_rv_notification_version_style_media_text_action_0".equals(tag)) {
            return new NotificationActionBinding3(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for include_rv_notification_version_style_media_text_action is invalid. Received: ", tag));
        }
        case  LAYOUT_PREFPURCHASESTATE: {
          if ("layout/pref_purchase_state_0".equals(tag)) {
            return new MessageItemBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for pref_purchase_state is invalid. Received: ", tag));
        }
        case  LAYOUT_RVANALYTICSAPP: {
          if ("layout/rv_analytics_app_0".equals(tag)) {
            return new ItemCardBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_analytics_app is invalid. Received: ", tag));
        }
        case  LAYOUT_RVANALYTICSHEADER: {
          if ("layout/rv_analytics_header_0".equals(tag)) {
            return new AnalyticsHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_analytics_header is invalid. Received: ", tag));
        }
        // Tag check for a layout whose name already contains _0; the literal must keep both
        // occurrences.
        case  LAYOUT_RVEDITRULEEFFECTDETAIL0LIST: {
          if ("layout/rv_edit_rule_effect_detail_0_list_0".equals(tag)) {
            return new RuleEffectDetailBinding2(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_edit_rule_effect_detail_0_list is invalid. Received: ", tag));
        }
        case  LAYOUT_RVEDITRULEEFFECTDETAIL0WRAPPER: {
          if ("layout/rv_edit_rule_effect_detail_0_wrapper_0".equals(tag)) {
            return new ItemCardBinding2(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_edit_rule_effect_detail_0_wrapper is invalid. Received: ", tag));
        }
        case  LAYOUT_RVEDITRULEEFFECTDETAILCHANGESOUND: {
          if ("layout/rv_edit_rule_effect_detail_change_sound_0".equals(tag)) {
            return new SoundSettingBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_edit_rule_effect_detail_change_sound is invalid. Received: ", tag));
        }
        // The dismiss effect detail is served by OngoingSettingsBinding and the hide-content
        // detail next by EditSoundBinding; neither name follows its layout.
        case  LAYOUT_RVEDITRULEEFFECTDETAILDISMISS: {
          if ("layout/rv_edit_rule_effect_detail_dismiss_0".equals(tag)) {
            return new OngoingSettingsBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_edit_rule_effect_detail_dismiss is invalid. Received: ", tag));
        }
        case  LAYOUT_RVEDITRULEEFFECTDETAILHIDECONTENT: {
          if ("layout/rv_edit_rule_effect_detail_hide_content_0".equals(tag)) {
            return new EditSoundBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_edit_rule_effect_detail_hide_content is invalid. Received: ", tag));
        }
        case  LAYOUT_RVEDITRULEEFFECTDETAILLATER: {
          if ("layout/rv_edit_rule_effect_detail_later_0".equals(tag)) {
            return new RuleEditBinding2(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_edit_rule_effect_detail_later is invalid. Received: ", tag));
        }
        case  LAYOUT_RVEDITRULEEFFECTDETAILMUTE: {
          if ("layout/rv_edit_rule_effect_detail_mute_0".equals(tag)) {
            return new TextVisibilityBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_edit_rule_effect_detail_mute is invalid. Received: ", tag));
        }
        case  LAYOUT_RVEDITRULEEFFECTDETAILPRIORITYNOTIFY: {
          if ("layout/rv_edit_rule_effect_detail_priority_notify_0".equals(tag)) {
            return new PermissionBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_edit_rule_effect_detail_priority_notify is invalid. Received: ", tag));
        }
        case  LAYOUT_RVEDITRULEEFFECTDETAILTRIGGERBTN: {
          if ("layout/rv_edit_rule_effect_detail_trigger_btn_0".equals(tag)) {
            return new ExtraChipBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_edit_rule_effect_detail_trigger_btn is invalid. Received: ", tag));
        }
        case  LAYOUT_RVEDITRULEEFFECTDETAILTTS: {
          if ("layout/rv_edit_rule_effect_detail_tts_0".equals(tag)) {
            return new TextInputBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_edit_rule_effect_detail_tts is invalid. Received: ", tag));
        }
        case  LAYOUT_RVEDITRULEEFFECTDETAILWEBHOOK: {
          if ("layout/rv_edit_rule_effect_detail_webhook_0".equals(tag)) {
            return new WebhookEditBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_edit_rule_effect_detail_webhook is invalid. Received: ", tag));
        }
        case  LAYOUT_RVEDITRULEEFFECTDETAILWEBHOOKDEBUG: {
          if ("layout/rv_edit_rule_effect_detail_webhook_debug_0".equals(tag)) {
            return new RuleEffectDetailBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_edit_rule_effect_detail_webhook_debug is invalid. Received: ", tag));
        }
        case  LAYOUT_RVEDITRULEEFFECTDETAILWEBHOOKITEM: {
          if ("layout/rv_edit_rule_effect_detail_webhook_item_0".equals(tag)) {
            return new ButtonRowBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_edit_rule_effect_detail_webhook_item is invalid. Received: ", tag));
        }
        case  LAYOUT_RVEDITRULEEFFECTDETAILWEBHOOKPOSTBODY: {
          if ("layout/rv_edit_rule_effect_detail_webhook_post_body_0".equals(tag)) {
            return new InputBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_edit_rule_effect_detail_webhook_post_body is invalid. Received: ", tag));
        }
        // FilterRuleEditBinding, FilterRuleEditBinding2 and FilterRuleEditBinding3 serve the three
        // rule-edit title rows: effect title here, phone-range title and test title further down.
        case  LAYOUT_RVEDITRULEEFFECTTITLE: {
          if ("layout/rv_edit_rule_effect_title_0".equals(tag)) {
            return new FilterRuleEditBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_edit_rule_effect_title is invalid. Received: ", tag));
        }
        case  LAYOUT_RVEDITRULENAME: {
          if ("layout/rv_edit_rule_name_0".equals(tag)) {
            return new InputFieldBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_edit_rule_name is invalid. Received: ", tag));
        }
        // RuleConditionBindingImpl is the only binding class here with an Impl suffix; it is
        // constructed with the same two arguments as the rest.
        case  LAYOUT_RVEDITRULERANGENOTIFICATIONDETAIL: {
          if ("layout/rv_edit_rule_range_notification_detail_0".equals(tag)) {
            return new RuleConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_edit_rule_range_notification_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_RVEDITRULERANGENOTIFICATIONTITLE: {
          if ("layout/rv_edit_rule_range_notification_title_0".equals(tag)) {
            return new RuleEditBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_edit_rule_range_notification_title is invalid. Received: ", tag));
        }
        case  LAYOUT_RVEDITRULERANGEPHONEDETAIL: {
          if ("layout/rv_edit_rule_range_phone_detail_0".equals(tag)) {
            return new RuleWeekConditionBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_edit_rule_range_phone_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_RVEDITRULERANGEPHONETITLE: {
          if ("layout/rv_edit_rule_range_phone_title_0".equals(tag)) {
            return new FilterRuleEditBinding2(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_edit_rule_range_phone_title is invalid. Received: ", tag));
        }
        case  LAYOUT_RVEDITRULETESTDETAIL: {
          if ("layout/rv_edit_rule_test_detail_0".equals(tag)) {
            return new TestResultBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_edit_rule_test_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_RVEDITRULETESTITEM: {
          if ("layout/rv_edit_rule_test_item_0".equals(tag)) {
            return new ItemSplitBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_edit_rule_test_item is invalid. Received: ", tag));
        }
        case  LAYOUT_RVEDITRULETESTTITLE: {
          if ("layout/rv_edit_rule_test_title_0".equals(tag)) {
            return new FilterRuleEditBinding3(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_edit_rule_test_title is invalid. Received: ", tag));
        }
        case  LAYOUT_RVENHANCERFOOTER: {
          if ("layout/rv_enhancer_footer_0".equals(tag)) {
            return new LinkTextBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_enhancer_footer is invalid. Received: ", tag));
        }
        case  LAYOUT_RVENHANCERHEADER: {
          if ("layout/rv_enhancer_header_0".equals(tag)) {
            return new SpacerBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_enhancer_header is invalid. Received: ", tag));
        }
        // Worked example: R.layout.rv_enhancer_ml gives index 78; with tag layout/rv_enhancer_ml_0
        // the result is a new RvEnhancerMlBinding from the binding package.
        case  LAYOUT_RVENHANCERML: {
          if ("layout/rv_enhancer_ml_0".equals(tag)) {
            return new RvEnhancerMlBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_enhancer_ml is invalid. Received: ", tag));
        }
        case  LAYOUT_RVENHANCERSMARTSHH: {
          if ("layout/rv_enhancer_smart_shh_0".equals(tag)) {
            return new SmartSshBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_enhancer_smart_shh is invalid. Received: ", tag));
        }
        case  LAYOUT_RVENHANCERSMSCAPTCHA: {
          if ("layout/rv_enhancer_sms_captcha_0".equals(tag)) {
            return new SmsSettingsBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_enhancer_sms_captcha is invalid. Received: ", tag));
        }
        case  LAYOUT_RVENHANCERUNDO: {
          if ("layout/rv_enhancer_undo_0".equals(tag)) {
            return new SwitchCountdownBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_enhancer_undo is invalid. Received: ", tag));
        }
        case  LAYOUT_RVENHANCERWEBHOOK: {
          if ("layout/rv_enhancer_webhook_0".equals(tag)) {
            return new ImageButtonBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_enhancer_webhook is invalid. Received: ", tag));
        }
        case  LAYOUT_RVEXCLUDEAPPS: {
          if ("layout/rv_exclude_apps_0".equals(tag)) {
            return new InputChipsBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_exclude_apps is invalid. Received: ", tag));
        }
        case  LAYOUT_RVEXCLUDEHEADER: {
          if ("layout/rv_exclude_header_0".equals(tag)) {
            return new DialogMessageBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_exclude_header is invalid. Received: ", tag));
        }
        case  LAYOUT_RVEXCLUDEITEMSEMPTY: {
          if ("layout/rv_exclude_items_empty_0".equals(tag)) {
            return new SingleTextBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_exclude_items_empty is invalid. Received: ", tag));
        }
        case  LAYOUT_RVEXCLUDEITEMSHEADER: {
          if ("layout/rv_exclude_items_header_0".equals(tag)) {
            return new TitleMessageBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_exclude_items_header is invalid. Received: ", tag));
        }
        // rv_exclude_items_item uses NotificationItemBinding, while rv_notification_version uses
        // NotificationItemBinding2; the suffix separates two unrelated layouts.
        case  LAYOUT_RVEXCLUDEITEMSITEM: {
          if ("layout/rv_exclude_items_item_0".equals(tag)) {
            return new NotificationItemBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_exclude_items_item is invalid. Received: ", tag));
        }
        case  LAYOUT_RVFILTERCARD: {
          if ("layout/rv_filter_card_0".equals(tag)) {
            return new RuleItemBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_filter_card is invalid. Received: ", tag));
        }
        case  LAYOUT_RVINCLUDENOTIFICATIONHISTORYICON: {
          if ("layout/rv_include_notification_history_icon_0".equals(tag)) {
            return new SwipeIconBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_include_notification_history_icon is invalid. Received: ", tag));
        }
        case  LAYOUT_RVLABELNOTIFICATION: {
          if ("layout/rv_label_notification_0".equals(tag)) {
            return new LabelItemBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_label_notification is invalid. Received: ", tag));
        }
        case  LAYOUT_RVLABELSCROLLTIMERNOTIFICATION: {
          if ("layout/rv_label_scroll_timer_notification_0".equals(tag)) {
            return new GuidelineTextBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_label_scroll_timer_notification is invalid. Received: ", tag));
        }
        case  LAYOUT_RVMORENOTIFICATION: {
          if ("layout/rv_more_notification_0".equals(tag)) {
            return new MuteToggleBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_more_notification is invalid. Received: ", tag));
        }
        case  LAYOUT_RVNOTIFICATIONFIRSTVERSION: {
          if ("layout/rv_notification_first_version_0".equals(tag)) {
            return new NotificationVersionBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_notification_first_version is invalid. Received: ", tag));
        }
        // NotificationHistoryItemBinding serves the plain history row and
        // NotificationHistoryItemBinding2 the picture row, while the media row in between uses
        // NotificationHistoryCardBinding.
        case  LAYOUT_RVNOTIFICATIONHISTORY: {
          if ("layout/rv_notification_history_0".equals(tag)) {
            return new NotificationHistoryItemBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_notification_history is invalid. Received: ", tag));
        }
        case  LAYOUT_RVNOTIFICATIONHISTORYMEDIA: {
          if ("layout/rv_notification_history_media_0".equals(tag)) {
            return new NotificationHistoryCardBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_notification_history_media is invalid. Received: ", tag));
        }
        case  LAYOUT_RVNOTIFICATIONHISTORYPICTURE: {
          if ("layout/rv_notification_history_picture_0".equals(tag)) {
            return new NotificationHistoryItemBinding2(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_notification_history_picture is invalid. Received: ", tag));
        }
        case  LAYOUT_RVNOTIFICATIONINFOMACHINELEARNING: {
          if ("layout/rv_notification_info_machine_learning_0".equals(tag)) {
            return new InfoCardBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_notification_info_machine_learning is invalid. Received: ", tag));
        }
        case  LAYOUT_RVNOTIFICATIONVERSION: {
          if ("layout/rv_notification_version_0".equals(tag)) {
            return new NotificationItemBinding2(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_notification_version is invalid. Received: ", tag));
        }
        case  LAYOUT_RVNOTIFICATIONVERSIONINFO: {
          if ("layout/rv_notification_version_info_0".equals(tag)) {
            return new RvNotificationVersionInfoBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_notification_version_info is invalid. Received: ", tag));
        }
        // Index 100, the last case of this switch; everything above it is handled in
        // createBindingForTag.
        case  LAYOUT_RVNOTIFICATIONVERSIONPADDING: {
          if ("layout/rv_notification_version_padding_0".equals(tag)) {
            return new SpaceBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for rv_notification_version_padding is invalid. Received: ", tag));
        }
        // Only values outside 1 to 100 get here, and since LAYOUT_IDS holds 1 to 120 and the zero
        // case was filtered out, that means 101 to 120. The tag has already passed the null check.
        // Example: rv_suggest_item has index 116 and comes back as a CardItemBinding3.
        default:
          // Layout ids above 100 are resolved by a separate lookup.
          return createBindingForTag(component, view, localizedLayoutId, tag);
      }
    }
    // Null tells the caller that this mapper has no binding for the layout id; it is returned only
    // when the id is absent from LAYOUT_IDS, since every registered index either returns a binding
    // or throws.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views. It returns null for an empty array and
   * for an id absent from LAYOUT_IDS. For a registered id it reads only the tag of views[0] and
   * throws if that tag is null; with a tag present it still returns null, since no case here
   * builds a binding from a view array.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that reading views[0] below cannot throw ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method; 0 again means the layout is not registered.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the switches: a tag such as layout/rv_enhancer_ml_0 maps to
   * R.layout.rv_enhancer_ml. Both include_main_blur tags map to the same id. Any miss yields 0,
   * which Android never assigns as a resource id, so callers can test the result against 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would accept null, but returning here avoids touching InnerLayoutIdLookup, so a
    // null tag does not load that class.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys initializes InnerLayoutIdLookup and fills its map; later calls
    // only do the HashMap lookup.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives a null Integer; unboxing it directly would throw NullPointerException,
    // so it is mapped to 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for every id, so this mapper offers no names for binding variable ids.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Builds a new list on every call holding one fresh instance each of nine mappers: the data
   * binding library's baseAdapters mapper and eight from other packages. The capacity of 9 equals
   * the number of add calls. Layouts from those packages are resolved by those mappers, since this
   * class's tables only hold ids from com.mirotra.nq.R.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // The one entry that comes from the androidx data binding library rather than from one of the
    // app's own packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mirotra.app_picker.DataBinderMapperImpl());
    result.add(new com.mirotra.base.DataBinderMapperImpl());
    result.add(new com.mirotra.componement.DataBinderMapperImpl());
    result.add(new com.mirotra.design.DataBinderMapperImpl());
    result.add(new com.mirotra.glance_support.DataBinderMapperImpl());
    result.add(new com.mirotra.ml.DataBinderMapperImpl());
    result.add(new com.mirotra.network.DataBinderMapperImpl());
    result.add(new com.mirotra.p.DataBinderMapperImpl());
    return result;
  }

  /**
   * Covers indices 101 to 120. Being public and static, it can be called without getDataBinder's
   * checks: a null tag then fails every equals test and reaches the matching case's
   * IllegalArgumentException, and any index outside 101 to 120 returns null.
   */
  public static ViewDataBinding createBindingForTag(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Worked example: R.layout.rv_notification_version_style_big_pic gives 101 in LAYOUT_IDS,
      // getDataBinder's default branch passes it here, and the tag
      // layout/rv_notification_version_style_big_pic_0 yields ExpandedItemBinding.
      case  LAYOUT_RVNOTIFICATIONVERSIONSTYLEBIGPIC: {
        if ("layout/rv_notification_version_style_big_pic_0".equals(tag)) {
          return new ExpandedItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.d("The tag for rv_notification_version_style_big_pic is invalid. Received: ", tag));
      }
      case  LAYOUT_RVNOTIFICATIONVERSIONSTYLEMEDIA: {
        if ("layout/rv_notification_version_style_media_0".equals(tag)) {
          return new MediaNotificationBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.d("The tag for rv_notification_version_style_media is invalid. Received: ", tag));
      }
      case  LAYOUT_RVNOTIFICATIONVERSIONSTYLEMESSAGE: {
        if ("layout/rv_notification_version_style_message_0".equals(tag)) {
          return new NotificationVersionStyleBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.d("The tag for rv_notification_version_style_message is invalid. Received: ", tag));
      }
      case  LAYOUT_RVNOTIFICATIONVERSIONSTYLEMESSAGEITEM: {
        if ("layout/rv_notification_version_style_message_item_0".equals(tag)) {
          return new CardItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.d("The tag for rv_notification_version_style_message_item is invalid. Received: ", tag));
      }
      // The remote-input row is served by EditInputBinding; like every case in this method it
      // accepts exactly one tag.
      case  LAYOUT_RVNOTIFICATIONVERSIONSTYLEREMOTEINPUT: {
        if ("layout/rv_notification_version_style_remote_input_0".equals(tag)) {
          return new EditInputBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.d("The tag for rv_notification_version_style_remote_input is invalid. Received: ", tag));
      }
      case  LAYOUT_RVPARALLAXEFFECTPURCHASE: {
        if ("layout/rv_parallax_effect_purchase_0".equals(tag)) {
          return new PurchaseBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.d("The tag for rv_parallax_effect_purchase is invalid. Received: ", tag));
      }
      // rv_parallax_effect_rate is where RateStarItemBinding is used; the include_rate_star layout
      // in the other switch uses DialogBinding.
      case  LAYOUT_RVPARALLAXEFFECTRATE: {
        if ("layout/rv_parallax_effect_rate_0".equals(tag)) {
          return new RateStarItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.d("The tag for rv_parallax_effect_rate is invalid. Received: ", tag));
      }
      case  LAYOUT_RVSCROLLTIMELARGE: {
        if ("layout/rv_scroll_time_large_0".equals(tag)) {
          return new CardRowBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.d("The tag for rv_scroll_time_large is invalid. Received: ", tag));
      }
      case  LAYOUT_RVSCROLLTIMENORMAL: {
        if ("layout/rv_scroll_time_normal_0".equals(tag)) {
          return new PageItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.d("The tag for rv_scroll_time_normal is invalid. Received: ", tag));
      }
      // AppItemBinding for search results that list apps; the two filter-rule rows next use
      // CheckableItemBinding and SettingsItemBinding.
      case  LAYOUT_RVSEARCHAPPITEM: {
        if ("layout/rv_search_app_item_0".equals(tag)) {
          return new AppItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.d("The tag for rv_search_app_item is invalid. Received: ", tag));
      }
      case  LAYOUT_RVSEARCHFILTERRULEITEM: {
        if ("layout/rv_search_filter_rule_item_0".equals(tag)) {
          return new CheckableItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.d("The tag for rv_search_filter_rule_item is invalid. Received: ", tag));
      }
      case  LAYOUT_RVSEARCHFILTERRULEITEMALL: {
        if ("layout/rv_search_filter_rule_item_all_0".equals(tag)) {
          return new SettingsItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.d("The tag for rv_search_filter_rule_item_all is invalid. Received: ", tag));
      }
      case  LAYOUT_RVSETTINGSPRIVACYDESCRIPTION: {
        if ("layout/rv_settings_privacy_description_0".equals(tag)) {
          return new TextViewBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.d("The tag for rv_settings_privacy_description is invalid. Received: ", tag));
      }
      case  LAYOUT_RVSUGGESTFOOTER: {
        if ("layout/rv_suggest_footer_0".equals(tag)) {
          return new FooterLinksBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.d("The tag for rv_suggest_footer is invalid. Received: ", tag));
      }
      case  LAYOUT_RVSUGGESTHEADER: {
        if ("layout/rv_suggest_header_0".equals(tag)) {
          return new NotificationHistoryHeaderBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.d("The tag for rv_suggest_header is invalid. Received: ", tag));
      }
      case  LAYOUT_RVSUGGESTITEM: {
        if ("layout/rv_suggest_item_0".equals(tag)) {
          return new CardItemBinding3(component, view);
        }
        throw new IllegalArgumentException(c_2.d("The tag for rv_suggest_item is invalid. Received: ", tag));
      }
      // The timeline header row is served by HomeBarBinding.
      case  LAYOUT_RVTIMELINEHEADER: {
        if ("layout/rv_timeline_header_0".equals(tag)) {
          return new HomeBarBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.d("The tag for rv_timeline_header is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWTHEMECLIP: {
        if ("layout/view_theme_clip_0".equals(tag)) {
          return new OptionItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.d("The tag for view_theme_clip is invalid. Received: ", tag));
      }
      case  LAYOUT_VPANALYTICSHEADERDAILY: {
        if ("layout/vp_analytics_header_daily_0".equals(tag)) {
          return new ChartItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.d("The tag for vp_analytics_header_daily is invalid. Received: ", tag));
      }
      // Index 120, the last case; a new layout given index 121 would need its case added here,
      // since neither switch has a catch-all that builds a binding.
      case  LAYOUT_VPANALYTICSHEADEROVERVIEW: {
        if ("layout/vp_analytics_header_overview_0".equals(tag)) {
          return new PieChartPairBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.d("The tag for vp_analytics_header_overview is invalid. Received: ", tag));
      }
    }
    // Reached only for indices without a case in this switch; getDataBinder never passes such a
    // value, so only direct callers can get null here.
    return null;
  }

  /**
   * A separate nested class, so the tag-to-id map is built on its first use from getLayoutId
   * rather than when DataBinderMapperImpl itself loads. The JVM runs its static block once, under
   * class-initialization locking, before sKeys can be read.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Receives 121 entries, one more than LAYOUT_IDS, because include_main_blur has two tag keys
     * pointing to one resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(120);

    static {
      // Each key must equal the literal tested in the switches exactly; a differently spelled key
      // would let getLayoutId report an id whose case then rejects the view's actual tag.
      sKeys.put("layout/activity_exclude_settings_0", R.layout.activity_exclude_settings);
      sKeys.put("layout/activity_filter_rule_edit_0", R.layout.activity_filter_rule_edit);
      sKeys.put("layout/activity_machine_learning_intro_0", R.layout.activity_machine_learning_intro);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_notification_detail_0", R.layout.activity_notification_detail);
      sKeys.put("layout/activity_priority_notify_0", R.layout.activity_priority_notify);
      sKeys.put("layout/activity_pte_0", R.layout.activity_pte);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_theme_switch_0", R.layout.activity_theme_switch);
      sKeys.put("layout/activity_zh_privacy_0", R.layout.activity_zh_privacy);
      sKeys.put("layout/dialog_advanced_editor_0", R.layout.dialog_advanced_editor);
      sKeys.put("layout/dialog_import_rule_from_clip_0", R.layout.dialog_import_rule_from_clip);
      sKeys.put("layout/dialog_notification_debug_0", R.layout.dialog_notification_debug);
      sKeys.put("layout/dialog_sms_captcha_regex_setup_0", R.layout.dialog_sms_captcha_regex_setup);
      sKeys.put("layout/dialog_sms_captcha_setup_0", R.layout.dialog_sms_captcha_setup);
      sKeys.put("layout/dialog_sms_captcha_setup_pref_switch_items_0", R.layout.dialog_sms_captcha_setup_pref_switch_items);
      sKeys.put("layout/dialog_upload_ml_from_info_0", R.layout.dialog_upload_ml_from_info);
      sKeys.put("layout/dialog_webhook_rules_0", R.layout.dialog_webhook_rules);
      sKeys.put("layout/include_expanded_rv_notification_history_0", R.layout.include_expanded_rv_notification_history);
      sKeys.put("layout/include_filter_rule_edit_label_0", R.layout.include_filter_rule_edit_label);
      sKeys.put("layout/include_indicator_0", R.layout.include_indicator);
      sKeys.put("layout/include_main_analytics_0", R.layout.include_main_analytics);
      // The layout-v31 key and the next one both map to R.layout.include_main_blur, so getLayoutId
      // cannot tell the variants apart; only getDataBinder uses the folder prefix.
      sKeys.put("layout-v31/include_main_blur_0", R.layout.include_main_blur);
      sKeys.put("layout/include_main_blur_0", R.layout.include_main_blur);
      sKeys.put("layout/include_main_drawer_0", R.layout.include_main_drawer);
      sKeys.put("layout/include_main_drawer_action_bar_0", R.layout.include_main_drawer_action_bar);
      sKeys.put("layout/include_main_drawer_bar_0", R.layout.include_main_drawer_bar);
      sKeys.put("layout/include_main_drawer_search_0", R.layout.include_main_drawer_search);
      sKeys.put("layout/include_main_drawer_search_chip_0", R.layout.include_main_drawer_search_chip);
      sKeys.put("layout/include_main_drawer_search_chip_overflow_menu_0", R.layout.include_main_drawer_search_chip_overflow_menu);
      sKeys.put("layout/include_main_drawer_search_tab_0", R.layout.include_main_drawer_search_tab);
      sKeys.put("layout/include_main_drawer_search_vp_apps_0", R.layout.include_main_drawer_search_vp_apps);
      sKeys.put("layout/include_main_drawer_search_vp_filters_0", R.layout.include_main_drawer_search_vp_filters);
      sKeys.put("layout/include_main_enhance_0", R.layout.include_main_enhance);
      sKeys.put("layout/include_main_filter_0", R.layout.include_main_filter);
      sKeys.put("layout/include_main_rules_0", R.layout.include_main_rules);
      sKeys.put("layout/include_main_settings_0", R.layout.include_main_settings);
      sKeys.put("layout/include_main_suggest_rules_0", R.layout.include_main_suggest_rules);
      sKeys.put("layout/include_main_time_line_0", R.layout.include_main_time_line);
      sKeys.put("layout/include_main_time_line_pin_0", R.layout.include_main_time_line_pin);
      sKeys.put("layout/include_main_time_line_scroll_bar_0", R.layout.include_main_time_line_scroll_bar);
      sKeys.put("layout/include_nv_detail_0", R.layout.include_nv_detail);
      sKeys.put("layout/include_purchase_btn_0", R.layout.include_purchase_btn);
      sKeys.put("layout/include_purchase_star_0", R.layout.include_purchase_star);
      sKeys.put("layout/include_rate_star_0", R.layout.include_rate_star);
      sKeys.put("layout/include_rule_week_condition_day_0", R.layout.include_rule_week_condition_day);
      sKeys.put("layout/include_rules_header_0", R.layout.include_rules_header);
      sKeys.put("layout/include_rv_notification_history_card_content_0", R.layout.include_rv_notification_history_card_content);
      sKeys.put("layout/include_rv_notification_version_style_media_action_0", R.layout.include_rv_notification_version_style_media_action);
      sKeys.put("layout/include_rv_notification_version_style_media_text_action_0", R.layout.include_rv_notification_version_style_media_text_action);
      sKeys.put("layout/pref_purchase_state_0", R.layout.pref_purchase_state);
      sKeys.put("layout/rv_analytics_app_0", R.layout.rv_analytics_app);
      sKeys.put("layout/rv_analytics_header_0", R.layout.rv_analytics_header);
      // Like the matching literal in the switch, this key keeps the _0 from the layout name and
      // adds the _0 suffix.
      sKeys.put("layout/rv_edit_rule_effect_detail_0_list_0", R.layout.rv_edit_rule_effect_detail_0_list);
      sKeys.put("layout/rv_edit_rule_effect_detail_0_wrapper_0", R.layout.rv_edit_rule_effect_detail_0_wrapper);
      sKeys.put("layout/rv_edit_rule_effect_detail_change_sound_0", R.layout.rv_edit_rule_effect_detail_change_sound);
      sKeys.put("layout/rv_edit_rule_effect_detail_dismiss_0", R.layout.rv_edit_rule_effect_detail_dismiss);
      sKeys.put("layout/rv_edit_rule_effect_detail_hide_content_0", R.layout.rv_edit_rule_effect_detail_hide_content);
      sKeys.put("layout/rv_edit_rule_effect_detail_later_0", R.layout.rv_edit_rule_effect_detail_later);
      sKeys.put("layout/rv_edit_rule_effect_detail_mute_0", R.layout.rv_edit_rule_effect_detail_mute);
      sKeys.put("layout/rv_edit_rule_effect_detail_priority_notify_0", R.layout.rv_edit_rule_effect_detail_priority_notify);
      sKeys.put("layout/rv_edit_rule_effect_detail_trigger_btn_0", R.layout.rv_edit_rule_effect_detail_trigger_btn);
      sKeys.put("layout/rv_edit_rule_effect_detail_tts_0", R.layout.rv_edit_rule_effect_detail_tts);
      sKeys.put("layout/rv_edit_rule_effect_detail_webhook_0", R.layout.rv_edit_rule_effect_detail_webhook);
      sKeys.put("layout/rv_edit_rule_effect_detail_webhook_debug_0", R.layout.rv_edit_rule_effect_detail_webhook_debug);
      sKeys.put("layout/rv_edit_rule_effect_detail_webhook_item_0", R.layout.rv_edit_rule_effect_detail_webhook_item);
      sKeys.put("layout/rv_edit_rule_effect_detail_webhook_post_body_0", R.layout.rv_edit_rule_effect_detail_webhook_post_body);
      sKeys.put("layout/rv_edit_rule_effect_title_0", R.layout.rv_edit_rule_effect_title);
      sKeys.put("layout/rv_edit_rule_name_0", R.layout.rv_edit_rule_name);
      sKeys.put("layout/rv_edit_rule_range_notification_detail_0", R.layout.rv_edit_rule_range_notification_detail);
      sKeys.put("layout/rv_edit_rule_range_notification_title_0", R.layout.rv_edit_rule_range_notification_title);
      sKeys.put("layout/rv_edit_rule_range_phone_detail_0", R.layout.rv_edit_rule_range_phone_detail);
      sKeys.put("layout/rv_edit_rule_range_phone_title_0", R.layout.rv_edit_rule_range_phone_title);
      sKeys.put("layout/rv_edit_rule_test_detail_0", R.layout.rv_edit_rule_test_detail);
      sKeys.put("layout/rv_edit_rule_test_item_0", R.layout.rv_edit_rule_test_item);
      sKeys.put("layout/rv_edit_rule_test_title_0", R.layout.rv_edit_rule_test_title);
      sKeys.put("layout/rv_enhancer_footer_0", R.layout.rv_enhancer_footer);
      sKeys.put("layout/rv_enhancer_header_0", R.layout.rv_enhancer_header);
      // Worked example: getLayoutId("layout/rv_enhancer_ml_0") returns R.layout.rv_enhancer_ml,
      // and passing that id back to getDataBinder with a view carrying the same tag yields
      // RvEnhancerMlBinding.
      sKeys.put("layout/rv_enhancer_ml_0", R.layout.rv_enhancer_ml);
      sKeys.put("layout/rv_enhancer_smart_shh_0", R.layout.rv_enhancer_smart_shh);
      sKeys.put("layout/rv_enhancer_sms_captcha_0", R.layout.rv_enhancer_sms_captcha);
      sKeys.put("layout/rv_enhancer_undo_0", R.layout.rv_enhancer_undo);
      sKeys.put("layout/rv_enhancer_webhook_0", R.layout.rv_enhancer_webhook);
      sKeys.put("layout/rv_exclude_apps_0", R.layout.rv_exclude_apps);
      sKeys.put("layout/rv_exclude_header_0", R.layout.rv_exclude_header);
      sKeys.put("layout/rv_exclude_items_empty_0", R.layout.rv_exclude_items_empty);
      sKeys.put("layout/rv_exclude_items_header_0", R.layout.rv_exclude_items_header);
      sKeys.put("layout/rv_exclude_items_item_0", R.layout.rv_exclude_items_item);
      sKeys.put("layout/rv_filter_card_0", R.layout.rv_filter_card);
      sKeys.put("layout/rv_include_notification_history_icon_0", R.layout.rv_include_notification_history_icon);
      sKeys.put("layout/rv_label_notification_0", R.layout.rv_label_notification);
      sKeys.put("layout/rv_label_scroll_timer_notification_0", R.layout.rv_label_scroll_timer_notification);
      sKeys.put("layout/rv_more_notification_0", R.layout.rv_more_notification);
      sKeys.put("layout/rv_notification_first_version_0", R.layout.rv_notification_first_version);
      sKeys.put("layout/rv_notification_history_0", R.layout.rv_notification_history);
      sKeys.put("layout/rv_notification_history_media_0", R.layout.rv_notification_history_media);
      sKeys.put("layout/rv_notification_history_picture_0", R.layout.rv_notification_history_picture);
      sKeys.put("layout/rv_notification_info_machine_learning_0", R.layout.rv_notification_info_machine_learning);
      sKeys.put("layout/rv_notification_version_0", R.layout.rv_notification_version);
      sKeys.put("layout/rv_notification_version_info_0", R.layout.rv_notification_version_info);
      sKeys.put("layout/rv_notification_version_padding_0", R.layout.rv_notification_version_padding);
      // Keys for indices above 100 sit in this same map; the split between the two switches plays
      // no part in the reverse lookup.
      sKeys.put("layout/rv_notification_version_style_big_pic_0", R.layout.rv_notification_version_style_big_pic);
      sKeys.put("layout/rv_notification_version_style_media_0", R.layout.rv_notification_version_style_media);
      sKeys.put("layout/rv_notification_version_style_message_0", R.layout.rv_notification_version_style_message);
      sKeys.put("layout/rv_notification_version_style_message_item_0", R.layout.rv_notification_version_style_message_item);
      sKeys.put("layout/rv_notification_version_style_remote_input_0", R.layout.rv_notification_version_style_remote_input);
      sKeys.put("layout/rv_parallax_effect_purchase_0", R.layout.rv_parallax_effect_purchase);
      sKeys.put("layout/rv_parallax_effect_rate_0", R.layout.rv_parallax_effect_rate);
      sKeys.put("layout/rv_scroll_time_large_0", R.layout.rv_scroll_time_large);
      sKeys.put("layout/rv_scroll_time_normal_0", R.layout.rv_scroll_time_normal);
      sKeys.put("layout/rv_search_app_item_0", R.layout.rv_search_app_item);
      sKeys.put("layout/rv_search_filter_rule_item_0", R.layout.rv_search_filter_rule_item);
      sKeys.put("layout/rv_search_filter_rule_item_all_0", R.layout.rv_search_filter_rule_item_all);
      sKeys.put("layout/rv_settings_privacy_description_0", R.layout.rv_settings_privacy_description);
      sKeys.put("layout/rv_suggest_footer_0", R.layout.rv_suggest_footer);
      sKeys.put("layout/rv_suggest_header_0", R.layout.rv_suggest_header);
      sKeys.put("layout/rv_suggest_item_0", R.layout.rv_suggest_item);
      sKeys.put("layout/rv_timeline_header_0", R.layout.rv_timeline_header);
      sKeys.put("layout/view_theme_clip_0", R.layout.view_theme_clip);
      sKeys.put("layout/vp_analytics_header_daily_0", R.layout.vp_analytics_header_daily);
      // Last entry; a tag that is not among these keys makes getLayoutId return 0.
      sKeys.put("layout/vp_analytics_header_overview_0", R.layout.vp_analytics_header_overview);
    }
  }
}
