/*
 * Reads notifications from the device's default SMS app, pulls out the strings matched by a regex
 * taken from settings (the captchas), and reposts the notification around them. shouldHide accepts
 * a notification only when it comes from the default SMS package. On its first such call it also
 * fetches the notification and keyguard managers and subscribes to a broadcast that runs
 * cancelMatchingNotifications. onSkipped extracts the captchas, cancels the original, and either
 * shows a short-lived copy notification while copying the one captcha, or posts a rebuilt copy
 * from buildCaptchaNotification. Both managers are assigned only in shouldHide, so onSkipped
 * relies on that call having happened first.
 */
package app.notification3;

import app.binding.DrawableCompatWrapper;
import app.binding.ThrowableConsumer;
import app.callback.FunctionDispatcher2;
import app.callback.ValueFunction;
import app.codec.AppUtils;
import java.util.Collections;
import app.events.BroadcastObservables;
import app.helpers.DrawableHelper;
import app.launcher.actions.ActionHandlerActivity;
import app.lifecycle.ActionConsumer2;
import app.lifecycle.FilterPredicate;
import app.listeners.ArrayFactory;
import app.locale.NotificationUtils;
import app.notification.SettingsReader;
import app.notification5.NotificationRecord;
import app.notification5.RuleMatch;
import app.notifications.NotificationCanceller;
import app.notifications.ProcessRunner;
import app.notify.NotificationListener;
import app.notify2.BoundPredicate;
import app.notify2.MappingFunction;
import app.notify2.SpanUtils;
import app.pkg.PackageUser;
import androidx.core.app.NotificationCompat;
import io.reactivex.schedulers.Schedulers;
import androidx.core.content.ContextCompat;
import app.util.NullChecks;
import app.util2.PackageContexts;
import app.view.SwitchConsumer;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.provider.Telephony;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.compose.ui.platform.y1_2;
import androidx.core.graphics.drawable.IconCompat;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.CacheFunctionUtil;
import com.mirotra.base.util.DispatchingFunction;
import com.mirotra.base.util.KeyedTask;
import com.mirotra.base.util.OptionalUtil;
import com.mirotra.base.util.PendingIntentFlags;
import com.mirotra.base.util.RandomUtil;
import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;

import java.util.Collection;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


public final class CaptchaNotifier implements NotificationFilter, app.action.ActionFilter {
  /**
   * Each entry is compared against a lower-cased action title in isCaptchaAction, so only
   * lower-case entries can ever match there.
   */
  public static final String[] keywords;
  /**
   * Process-wide cache that maps the settings pattern source to its compiled Pattern, so
   * extractCaptchas recompiles only when the setting text changes.
   */
  public static final CacheFunctionUtil.CacheHandle patternCache = CacheFunctionUtil.get();
  /**
   * Holds the default SMS package after the first non-null lookup; a null result is not remembered
   * and is looked up again on the next call.
   */
  public static String smsPackageCache;
  /**
   * Stays null until shouldHide first sees a notification from the default SMS package.
   */
  public NotificationManager notificationManager;
  public KeyguardManager keyguardManager;

  /**
   * True when the action carries semantic value 2 or 5 (API 28 and later), or when its lower-cased
   * title contains any entry of keywords; a null action gives false.
   */
  public static boolean isCaptchaAction(
      CaptchaNotifier captchaNotifier, Notification.Action action) {
    // Throws NullPointerException when captchaNotifier is null.
    captchaNotifier.getClass();
    if (action == null) {
      return false;
    }
    if (BuildUtil.isSdkAtLeast(28)
        && (y1_2.a(action) == 2 || y1_2.a(action) == 5)) {
      return true;
    }
    CharSequence charSequence = action.title;
        String lowerCase = String.valueOf(charSequence).toLowerCase();
        // KeywordPredicate mode 0 tests lowerCase.contains(keyword). For example, a title "Copy
        // Code" becomes "copy code" and matches a keyword that is a substring of it.
        return Stream.of(keywords)
            .anyMatch(new KeywordPredicate(lowerCase, 0));
  }

  /**
   * Active notifications can only be listed from API 23, so older devices return at once. The
   * survivors of both filters are passed to SwitchConsumer together with this notifier.
   */
  public static void cancelMatchingNotifications(CaptchaNotifier captchaNotifier) {
    captchaNotifier.getClass();
    if (BuildUtil.isSdkBelow(23)) {
      return;
    }
    StatusBarNotification[] activeNotifications =
        DrawableCompatWrapper.activeNotifications(captchaNotifier.notificationManager);
    if (activeNotifications == null) {
      return;
    }
    // The lock state is read once, so every notification in this pass is filtered against the same
    // value.
    boolean isKeyguardLocked =
        BuildUtil.isSdkBelow(23) ? false : captchaNotifier.keyguardManager.isKeyguardLocked();
    Stream.of(activeNotifications)
        .filter(new app.notify2.NotificationFilter(6))
        .filter(new ExtraPredicate(isKeyguardLocked))
        .forEach(new SwitchConsumer(7, captchaNotifier));
  }

  /**
   * Normalizes the action title with the replaceAll step, then returns true only if the normalized
   * title contains none of the list entries. An empty list therefore always gives true.
   */
  public static boolean isNotBlocked(List list, NotificationCompat.Action action) {
    CharSequence charSequence = action.title;
    String replaceAll =
        String.valueOf(charSequence)
            .replaceAll(
                AppUtils.lookupString(-3553799181662L),
                AppUtils.lookupString(-3570979050846L));
    return list.stream()
        .noneMatch(new KeywordPredicate(replaceAll, 0));
  }

  /**
   * Null stays null. Otherwise each list entry is marked inside the text by
   * SpanUtils.highlightMatches, which is given the list as a String array.
   */
  public static CharSequence stripKeywords(CharSequence charSequence, List list) {
    if (charSequence == null) {
      return null;
    }
    return SpanUtils.highlightMatches(
        charSequence, (CharSequence[]) list.toArray(new String[0]));
  }

  /**
   * Empty or null input gives an immutable empty list without reading settings.
   */
  public static List<String> extractCaptchas(String str) {
    if (TextUtils.isEmpty(str)) {
      return Collections.emptyList();
    }
    ArrayList arrayList = new ArrayList();
    String patternSource =
        (String) DrawableHelper.getStringSetting(
            SettingsReader.getPrimaryTag(),
            AppUtils.lookupString(-1019768477022L));
    CacheFunctionUtil.CacheHandle cacheHandle = patternCache;
    // The pattern source is both the cache key and the argument, so a changed setting yields a
    // newly compiled Pattern.
    Pattern pattern =
        (Pattern)
            ((CacheFunctionUtil.CacheInstance) cacheHandle)
                .computeCached(
                    new KeyedTask(patternSource, 2),
                    new Object[] {
                        patternSource
                    });
    Matcher matcher = pattern.matcher(str);
    while (matcher.find()) {
      arrayList.add(matcher.group());
    }
    // distinct keeps first-seen order. For example, matches 1234, 5678, 1234 give [1234, 5678].
    return (List)
        arrayList.stream().distinct().collect(Collectors.toList());
  }

  public static String getDefaultSmsPackage(Context context) {
    if (smsPackageCache == null) {
      smsPackageCache =
          Telephony.Sms.getDefaultSmsPackage(context.getApplicationContext());
    }
    return smsPackageCache;
  }

  /**
   * Each captcha in the list is replaced in turn by a looked-up string chosen by its length; the
   * result is plain text, so any spans are lost. Null stays null.
   */
  public static CharSequence replaceKeywords(CharSequence charSequence, List list) {
    if (charSequence == null) {
      return null;
    }
    for (String str : (List<String>) list) {
      int length = str.length();
      // The replacement text is chosen by the captcha's length.
      long replacementKey = -3523734410590L;
      // The nested tests map a length of 3, 4 or 5 to its own key. Any other length, such as 6,
      // keeps the default key set above. So a 4-character captcha is replaced with the text behind
      // the 4-length key.
      if (length != 3) {
        if (length != 4) {
          if (length == 5) {
            replacementKey = -3497964606814L;
          }
        } else {
          replacementKey = -3476489770334L;
        }
      } else {
        replacementKey = -3459309901150L;
      }
      charSequence =
          charSequence
              .toString()
              .replace(
                  str,
                  AppUtils.lookupString(replacementKey));
    }
    return charSequence;
  }

  @Override
  public final void onMatched(
      NotificationListener notificationListener,
      StatusBarNotification statusBarNotification,
      NotificationListenerService.RankingMap rankingMap,
      NotificationRecord notificationRecord) {}

  /**
   * Returns true only for notifications posted by the default SMS package. It returns false when
   * the badge setting is off, or when any rule action passes ConditionPredicate(0).
   */
  @Override
  public final boolean shouldHide(
      NotificationListener notificationListener,
      StatusBarNotification statusBarNotification,
      NotificationListenerService.RankingMap rankingMap,
      RuleMatch rankingInfo) {
    if (!SettingsReader.isBadgeEnabled()) {
      return false;
    }
    if (Stream.of(rankingInfo.getActions()).anyMatch(
            new ConditionPredicate(0))) {
      return false;
    }
    boolean equals =
        TextUtils.equals(
            getDefaultSmsPackage(notificationListener),
            statusBarNotification.getPackageName());
    // The managers are fetched and the broadcast subscribed only once, on the first SMS
    // notification; later calls see a non-null notificationManager and skip this block.
    if (equals && notificationManager == null) {
      this.notificationManager =
          (NotificationManager)
              ContextCompat.getSystemService(
                  notificationListener,
                  NotificationManager.class);
      this.keyguardManager =
          (KeyguardManager)
              ContextCompat.getSystemService(
                  notificationListener,
                  KeyguardManager.class);
      ((com.uber.autodispose.ObservableSubscribeProxy) BroadcastObservables.observeActions(
              notificationListener,
              AppUtils.lookupString(-714825799006L),
              AppUtils.lookupString(-865149654366L))
          .subscribeOn(Schedulers.io())
          .as(notificationListener.getSchedulerObservable()))
          .subscribe(
              intent -> cancelMatchingNotifications(this),
              new ThrowableConsumer(9));
    }
    return equals;
  }

  @Override
  public final boolean shouldApply(
      NotificationListener notificationListener,
      StatusBarNotification statusBarNotification,
      NotificationListenerService.RankingMap rankingMap,
      NotificationRecord notificationRecord,
      int i) {
    return false;
  }

  /**
   * Joins the big text, the plain text and every messaging-style message into one string, then
   * runs extractCaptchas on it. Nothing happens when no captcha is found.
   */
  @Override
  public final void onSkipped(
      NotificationListener notificationListener,
      StatusBarNotification statusBarNotification,
      NotificationListenerService.RankingMap rankingMap) {
    NotificationCompat.MessagingStyle extractStyle =
        NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(statusBarNotification.getNotification());
    CharSequence[] array =
        extractStyle != null
            ? (CharSequence[])
                extractStyle.getMessages().stream()
                    .map(new ValueFunction(13))
                    .toArray(new ArrayFactory(1))
            : new CharSequence[0];
    List<String> captchas = extractCaptchas((String)
        Stream.of(
                new CharSequence[][] {
                    new CharSequence[] {
                        NotificationUtils.getBigText(statusBarNotification),
                        NotificationUtils.getText(statusBarNotification)
                    },
                    array
                })
            .flatMap(new FunctionDispatcher2(7))
            .filter(new app.notify2.NotificationFilter(5))
            .collect(Collectors.joining(AppUtils.lookupString(-1006883575134L))));
    if (captchas.isEmpty()) {
      return;
    }
    // The original is cancelled before any replacement is posted, so the two never show at the
    // same time.
    NotificationCanceller.cancelDirectly(notificationListener, statusBarNotification);
    // The id is derived from the original notification's id and the SMS package. The same SMS
    // notification therefore always maps to the same id, and the repost replaces the earlier one.
    // For example, a hash of -5 gives id 105; the +100 keeps results at 100 or above.
    int notificationId = Math.abs((AppUtils.lookupString(-2265308992862L)
            + statusBarNotification.getId()
            + getDefaultSmsPackage(notificationListener))
        .hashCode()) + 100;
    // The short toast-style path is taken only when the icon setting is on, exactly one captcha
    // was found and the screen is unlocked. Every other case rebuilds the full notification.
    if (SettingsReader.isShowIcon() && captchas.size() == 1 && !keyguardManager.isKeyguardLocked()) {
      String str = captchas.get(0);
      Notification.Action findCopyAction = findCopyAction(statusBarNotification);
      new PackageUser(
          statusBarNotification.getPackageName(),
          statusBarNotification.getUser());
      String channelId = ProcessRunner.getChannelId(notificationListener);
      CharSequence highlightWithAccent =
          SpanUtils.highlightWithAccent(
              notificationListener,
              notificationListener.getString(R.string.toast_captcha_copied_no_restore, str),
              str);
      RemoteViews remoteViews =
          new RemoteViews(
              notificationListener.getPackageName(), R.layout.remote_sms_captcha_auto_copy);
      remoteViews.setTextViewText(R.id.text, highlightWithAccent);
      NotificationCompat.Builder builder =
          new NotificationCompat.Builder(notificationListener, channelId);
      builder.setColor(statusBarNotification.getNotification().color);
      builder.setContentTitle(highlightWithAccent);
      builder.setCustomContentView(remoteViews);
      builder.setOnlyAlertOnce(true);
      // The copy notice removes itself after 8000 ms and on tap.
      builder.setTimeoutAfter(8000L);
      builder.setAutoCancel(true);
      // The source app's icon is used only from API 24 and only when that app's package context
      // can be obtained. Otherwise a platform icon is used.
      builder.setSmallIcon(android.R.drawable.ic_dialog_info);
      if (BuildUtil.isSdkAtLeast(24)) {
        Context packageContext =
            PackageContexts.getPackageContext(
                notificationListener,
                statusBarNotification.getPackageName());
        if (packageContext != null) {
          IconCompat iconCompat =
              IconCompat.createFromIcon(
                  packageContext,
                  android.support.v4.media.a_2.c(statusBarNotification.getNotification()));
          builder.setSmallIcon(iconCompat);
        }
      }
      // The notice is posted first, then the captcha is copied; findCopyAction may be null when
      // the source offers no matching action.
      notificationManager.notify(notificationId, builder.build());
      int defaultFlags = ActionHandlerActivity.DEFAULT_FLAGS;
      ActionHandlerActivity.ActionHelper.copyCaptchaAndRestore(
          notificationListener,
          str,
          0,
          findCopyAction);
    } else {
      // The true version has the captchas replaced, and the false version keeps them with
      // highlighting.
      Notification buildCaptchaNotification = buildCaptchaNotification(
          notificationListener,
          statusBarNotification,
          captchas,
          true,
          notificationId);
      Notification buildCaptchaNotification2 = buildCaptchaNotification(
          notificationListener,
          statusBarNotification,
          captchas,
          false,
          notificationId);
      boolean isKeyguardLocked =
          BuildUtil.isSdkBelow(23) ? false : keyguardManager.isKeyguardLocked();
      // The version that is not posted travels along in the extras of the posted one.
      Notification notification = isKeyguardLocked
          ? buildCaptchaNotification
          : buildCaptchaNotification2;
      String lookupString =
          AppUtils.lookupString(-2308258665822L);
      Notification notification2 = isKeyguardLocked
          ? buildCaptchaNotification2
          : buildCaptchaNotification;
      Bundle bundle = notification.extras;
      bundle.putParcelable(lookupString, notification2);
      notificationManager.notify(notificationId, notification);
    }
  }

  /**
   * Copies the original notification and wraps each of its actions in a PendingIntent to E.Y that
   * carries the original action and notificationID. It then sets the title and text, rebuilds any
   * messaging style, tags the extras and adds captcha actions. SuppressLint covers the restricted
   * NotificationCompat.Builder copy constructor.
   */
  @SuppressLint("RestrictedApi")
  public final Notification buildCaptchaNotification(
      NotificationListener notificationListener,
      StatusBarNotification statusBarNotification,
      List<String> list,
      boolean replaceCaptchas,
      int notificationID) {
    Notification notification = statusBarNotification.getNotification();
    new PackageUser(statusBarNotification.getPackageName(), statusBarNotification.getUser());
    Notification.Action findCopyAction = findCopyAction(statusBarNotification);
    NotificationCompat.MessagingStyle extractStyle = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification);
    String channelId = ProcessRunner.getChannelId(notificationListener);
    NotificationCompat.Action[] actionArr;
    Notification.Action[] actionArr2 = notification.actions;
    String packageName = statusBarNotification.getPackageName();
    if (actionArr2 == null) {
      actionArr = new NotificationCompat.Action[0];
    } else {
      ArrayList arrayList = new ArrayList();
      for (Notification.Action action : actionArr2) {
        int defaultFlags = ActionHandlerActivity.DEFAULT_FLAGS;
        NullChecks.checkParam("context", notificationListener);
        Intent putExtra =
            new Intent(notificationListener, E.Y.class)
                .setAction("0x20200")
                .putExtra("0x101f4cd6", action)
                .putExtra("0x101f4cd5", notificationID);
        NullChecks.checkResult(
            "Intent(context, Y::class\u2026ATION_ID, notificationID)",
            putExtra);
        // All these intents share one component and action, and PendingIntent matching ignores
        // extras. The random offset in the request code usually keeps each action's PendingIntent
        // from overwriting another's under FLAG_UPDATE_CURRENT.
        PendingIntent activity =
            PendingIntent.getActivity(
                notificationListener,
                RandomUtil.randomInRange(1000, 9000) + 2131296927,
                putExtra,
                PendingIntentFlags.FLAG_UPDATE_CURRENT_IMMUTABLE);
        IconCompat iconCompact = null;
        // Action icons are taken from API 23 only, and only if the source package context
        // resolves; otherwise the action has no icon.
        if (BuildUtil.isSdkAtLeast(23)) {
          Icon icon = DrawableCompatWrapper.actionIcon(action);
          Context packageContext =
              PackageContexts.getPackageContext(
                  notificationListener,
                  packageName);
          if (!(icon == null || packageContext == null)) {
            iconCompact = IconCompat.createFromIcon(packageContext, icon);
          }
        }
        arrayList.add(
            new NotificationCompat.Action.Builder(
                iconCompact,
                action.title,
                activity).build());
      }
      actionArr = (NotificationCompat.Action[]) arrayList.toArray(
          new NotificationCompat.Action[0]);
    }
    CharSequence title = NotificationUtils.getTitle(statusBarNotification);
    CharSequence text = NotificationUtils.getText(statusBarNotification);
    CharSequence replaceKeywords = replaceKeywords(title, list);
    CharSequence replaceKeywords2 = replaceKeywords(text, list);
    CharSequence stripKeywords = stripKeywords(title, list);
    CharSequence stripKeywords2 = stripKeywords(text, list);
    NotificationCompat.Builder builder = new NotificationCompat.Builder(notificationListener, notification);
    builder.setContentTitle(replaceCaptchas ? replaceKeywords : stripKeywords);
    builder.setContentText(replaceCaptchas ? replaceKeywords2 : stripKeywords2);
    builder.setChannelId(channelId);
    Bundle bundle = (Bundle) DrawableHelper.applyFunction(
        builder.getExtras(),
        new DispatchingFunction(1));
    // Messages are re-added one by one through HistoryAppender, so the captcha text in each is
    // replaced or highlighted the same way as the title and text.
    if (extractStyle != null) {
      NotificationCompat.MessagingStyle messagingStyle = new NotificationCompat.MessagingStyle(extractStyle.getUser());
      messagingStyle.setConversationTitle(extractStyle.getConversationTitle());
      messagingStyle.setGroupConversation(extractStyle.isGroupConversation());
      extractStyle.getMessages().stream().forEach(
          new HistoryAppender(
              this,
              messagingStyle,
              replaceCaptchas,
              list));
      bundle.remove(AppUtils.lookupString(
          -2454287553886L));
      builder.setStyle(messagingStyle);
    }
    // These extras tag the repost with its replace flag, the source package, the user hash and the
    // original id, for whoever later reads it.
    bundle.putBoolean(AppUtils.lookupString(-2527301997918L), true);
    bundle.putBoolean(AppUtils.lookupString(-2643266114910L), replaceCaptchas);
    bundle.putBoolean(AppUtils.lookupString(-2763525199198L), true);
    bundle.putString(AppUtils.lookupString(-2952503760222L), statusBarNotification.getPackageName());
    bundle.putInt(AppUtils.lookupString(-3128597419358L), statusBarNotification.getUser().hashCode());
    bundle.putInt(AppUtils.lookupString(-3270331340126L), statusBarNotification.getId());
    builder.setExtras(bundle);
    // The copied original actions are cleared so that only the list built below remains.
    builder.clearActions();
    // Captcha actions first, then the original actions, at most five in all.
    Stream.concat(list.stream()
                    .map(new CaptchaActionFunction(this, notificationListener, notificationID, replaceCaptchas, findCopyAction)),
                Stream.of(actionArr).filter(new BoundPredicate(2, list)))
            .limit(5L).forEach(
                new ActionConsumer2(5, builder));
    return builder.build();
  }

  /**
   * Returns the first action that comes out of the MappingFunction flatMap and passes
   * FilterPredicate with this notifier, or null when none does or the notification has no actions.
   */
  public final Notification.Action findCopyAction(StatusBarNotification statusBarNotification) {
    return (Notification.Action)
        OptionalUtil.streamOfArray(
                statusBarNotification.getNotification().actions)
            .flatMap(new MappingFunction(11))
            .filter(new FilterPredicate(4, this))
            .findFirst()
            .orElse(null);
  }

  static {
    // The result of this first lookup is discarded; only the three strings below become keywords.
    AppUtils.lookupString(-4215224145246L);
    keywords =
        new String[] {
          AppUtils.lookupString(-4618951071070L),
          AppUtils.lookupString(-4640425907550L),
          AppUtils.lookupString(-4653310809438L)
        };
  }

  /** HistoryAppender's name for replaceKeywords (the message text when captchas are replaced). */
  public static CharSequence formatAsTitle(CharSequence charSequence, List list) {
    return replaceKeywords(charSequence, list);
  }

  /** HistoryAppender's name for stripKeywords (the message text when captchas are highlighted). */
  public static CharSequence formatText(CharSequence charSequence, List list) {
    return stripKeywords(charSequence, list);
  }

  /** LormeViaPresenter's name for extractCaptchas. */
  public static List<String> getCaptcha(String str) {
    return extractCaptchas(str);
  }
}
