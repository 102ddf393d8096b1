/*
 * Decides whether a notification record should be filtered, and builds one-line summaries of
 * notifications. shouldFilter walks the record's filter rule ids and answers true as soon as a
 * rule has an action of type 0 or the record's package passes a built-in text test. Both describe
 * methods put the app's short title, or "Messager" for the default SMS app, between U+3010 and
 * U+3011 brackets. They follow it with the non-blank title, text and subtext, flattened and joined
 * by single spaces.
 */
package notify;

import app.util.NullChecks;

import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import app.notify2.AppInfoCache;
import app.view.BaseActivity;
import app.notification3.CaptchaNotifier;
import app.util.common.CommonUtils;
import app.notification.RuleManager;
import app.notify.NotificationListener;
import app.notification5.NotificationRecord;
import app.notification5.Rule;
import app.pkg.PackageUser;
import kotlin.collections.CollectionsKt;

import com.mirotra.base.util.StringUtils;

import java.util.ArrayList;
import java.util.List;


public final class NotificationUtils {

    public final static List<String> ignoredPackages = (List) CommonUtils.listOfArgs(new String[]{"com.android.chrome", "com.tencent.mm"});

    /**
     * An empty id array returns false without any package test, because the package tests sit
     * inside the loop. With at least one id, the tests repeat for each id and give the same answer
     * each time, unless a rule action decides first.
     */
    public static boolean shouldFilter(final NotificationRecord nh) {
        int hasFilterRuleIsCustom;
        String text;
        boolean val = false;
        int[] filterRuleIds = nh.filterRuleIds;
        NullChecks.checkExpressionValue("nh.filterRuleIds", filterRuleIds);
        for (int n : filterRuleIds) {
            // An id with no rule, or a rule without actions, does not force filtering and falls
            // through to the package tests.
            Rule rule = RuleManager.INSTANCE.findRule(n).orElse(null);
            if (rule == null || rule.actions == null) {
                hasFilterRuleIsCustom = 0;
            } else {
                int length = rule.actions.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        hasFilterRuleIsCustom = 0;
                        break;
                    } else if ((rule.actions[i].type == 0 ? 1 : 0) == 0) {
                        i++;
                    } else {
                        hasFilterRuleIsCustom = 1;
                        break;
                    }
                }
            }
            boolean val1;
            if (hasFilterRuleIsCustom != 0) {
                val1 = true;
            } else {
                // The package comes from the effective app UID; a null name means no package test
                // applies.
                String packageName = nh.getEffectiveAppUID().packageName;
                if (packageName == null) {
                    val1 = false;
                } else {
                    switch (packageName) {
                        // Missing text filters. Otherwise the record is filtered only when its
                        // text contains none of the four keywords, so text holding the second
                        // keyword is kept.
                        case "me.ele":
                            text = nh.text;
                            if (text != null) {
                                val1 = !StringUtils.containsAnyIgnoreCase(text, "骑手", "骑士", "商家", "商户");
                                break;
                            }
                            val1 = true;
                            break;
                        // The reverse of the case above: with text present, the record is filtered
                        // only when it contains at least one of the same four keywords.
                        case "com.sankuai.meituan.takeoutnew":
                            text = nh.text;
                            if (text != null) {
                                val1 = StringUtils.containsAnyIgnoreCase(text, "骑手", "骑士", "商家", "商户");
                                break;
                            }
                            val1 = true;
                            break;
                        // With text present, the record is filtered unless it contains this one
                        // keyword, matched ignoring case.
                        case "com.unionpay":
                            text = nh.text;
                            if (text != null) {
                                val1 = !StringUtils.containsAnyIgnoreCase(text, "动账");
                                break;
                            }
                            val1 = true;
                            break;
                        case "com.taobao.idlefish":
                        case "ctrip.android.view":
                        case "com.wudaokou.hippo":
                            val1 = true;
                            break;
                        default:
                            val1 = false;
                    }
                }
            }
            if (val1) {
                val = true;
                break;
            }
        }

        return val;
    }

    /**
     * Reads title, text and subtext straight from the StatusBarNotification. For example, title
     * "Hi", null text and subtext "  " give the bracketed app name followed by "Hi".
     */
    public static String describeNotification(final NotificationListener context, final StatusBarNotification sbn) {
        Iterable iterable;

        String str2;

        NullChecks.checkParameter("sbn", sbn);
        StringBuilder sb = new StringBuilder();
        sb.append((char) 12304);
        PackageUser packageUser = new PackageUser(sbn.getPackageName(), sbn.getUser());
        if (TextUtils.equals(CaptchaNotifier.getDefaultSmsPackage(context), packageUser.packageName)) {
            str2 = "Messager";
        } else {
            str2 = AppInfoCache.getAppShortTitle(context, packageUser);
        }
        sb.append(str2);
        sb.append((char) 12305);
        iterable = CommonUtils.listOfArgs(new CharSequence[]{app.locale.NotificationUtils.getTitle(sbn), app.locale.NotificationUtils.getText(sbn), app.locale.NotificationUtils.getSubText(sbn)});
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (CharSequence sequence : (Iterable<CharSequence>) iterable) {
            // A null part stays null so the blank filter drops it.
            arrayList2.add(sequence == null ? null : String.valueOf(sequence));
        }
        ArrayList arrayList = new ArrayList();
        for (Object obj : arrayList2) {
            // Blank parts are dropped here so the join below never produces doubled separators.
            if (!StringUtils.isNullOrBlankText((String) obj)) {
                arrayList.add(obj);
            }
        }
        // A limit of -1 means no limit, so every kept part is joined and the "..." marker is never
        // added.
        sb.append(CollectionsKt.joinToString(arrayList, " ", "", "", -1, "...", NormalizeWhitespaceChecked.INSTANCE));
        return sb.toString();
    }

    /**
     * Works from a stored NotificationRecord instead of a live notification, using the title, text
     * and subtext saved on it.
     */
    public static String describeNhNotification(final BaseActivity listener, final NotificationRecord nh) {
        String str2;
        NullChecks.checkParameter("nh", nh);
        StringBuilder sb = new StringBuilder();
        sb.append((char) 12304);
        // The original app UID is preferred; the record's own appUID is used only when the
        // original is null.
        PackageUser packageUser = nh.originalAppUID;
        if (packageUser == null) {
            packageUser = nh.appUID;
        }
        NullChecks.checkExpressionValue("nh.originalAppUID ?: nh.appUID", packageUser);
        if (TextUtils.equals(CaptchaNotifier.getDefaultSmsPackage(listener), packageUser.packageName)) {
            str2 = "Messager";
        } else {
            str2 = AppInfoCache.getAppShortTitle(listener, packageUser);
        }
        sb.append(str2);
        sb.append((char) 12305);
        Iterable listOfArgs = CommonUtils.listOfArgs(new String[]{nh.title, nh.text, nh.subText});
        ArrayList arrayList = new ArrayList();
        for (Object obj : listOfArgs) {
            if (!StringUtils.isNullOrBlankText((String) obj)) {
                arrayList.add(obj);
            }
        }
        // NormalizeWhitespace flattens each kept part before the parts are joined.
        sb.append(CollectionsKt.joinToString(arrayList, " ", "", "", -1, "...", NormalizeWhitespace.INSTANCE));
        return sb.toString();
    }

}
