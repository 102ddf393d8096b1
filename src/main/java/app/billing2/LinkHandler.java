/*
 * Turns a link string into an action chosen by its prefix. Prefixes are checked in a fixed order,
 * so the first match wins. Plain web links open directly. Every other branch rewrites the text
 * with a decoded replacement pair and Base64-decodes the payload. It then copies the payload to
 * the clipboard, hands it to an external payment app or to background runnables, calls a method on
 * the activity, starts a billing flow for one product, or shows a dialog.
 */
package app.billing2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import androidx.appcompat.app.AlertDialog;

import app.billing.BillingManager;
import app.billing.ActivityReviewFlow;
import app.callback.ActionDispatcher;
import app.events.DelayedActions;
import app.branovel.SwitchFunction;
import app.listeners.ActionConsumer;
import app.listeners.ErrorConsumer;
import app.lormevia.ButtonClickListener;
import app.notifications.WechatPayRunnable;
import app.notify2.NotificationActionHandler;
import app.screens.ErrorLogger;
import app.strings.StringDecoder;
import app.view.BaseActivity;

import com.mirotra.base.util.ClipboardUtil;
import com.mirotra.base.util.CrashReporter;
import com.mirotra.base.util.DispatchingFunction;
import com.mirotra.base.util.IntentLauncher;
import com.mirotra.base.util.ToastUtils;
import com.mirotra.nq.R;

import com.uber.autodispose.SingleSubscribeProxy;

import java.lang.reflect.InvocationTargetException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Single;

import reflect.Function0;
import reflect.Invoker;
import reflect.MethodLookup;
import reflect.Function2;

import com.android.billingclient.api.SkuDetailsParams;

public final class LinkHandler {
    /** Read by other classes only to load this class (R8 class-init residue). */
    public static int defaultValue;

    static {
        StringDecoder.decode(-1343527063913L);
        StringDecoder.decode(-1463786148201L);
    }

    /**
     * Returns null for null or empty input and for input that Base64 rejects (after reporting it).
     * Otherwise returns the decoded bytes read as UTF-8 text.
     */
    public static String decodeBase64(String text) {
        if (TextUtils.isEmpty(text)) return null;
        try {
            return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (Exception e) {
            CrashReporter.reportError(e);
        }
        return null;
    }

    public static void handleLink(BaseActivity activity, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (text.trim().isEmpty()) {
            return;
        }
        if (text.startsWith(StringDecoder.decode(-3497267561L)) || text.startsWith(StringDecoder.decode(-37857005929L))) {
            IntentLauncher.openUrl(activity, text, null);
            return;
        }
        if (text.startsWith(StringDecoder.decode(-76511711593L))) {
            // If the payload does not decode, nothing is copied and no toast appears.
            String plainText = decodeBase64(text.replace(StringDecoder.decode(-501713473897L), StringDecoder.decode(-557548048745L)));
            if (plainText == null) {
                return;
            }
            ClipboardUtil.setClipboardText(activity, plainText);
            // Long text is shortened for the toast. A 40-character value shows its first 33
            // characters plus a decoded suffix, while a value of 36 characters or fewer shows
            // whole.
            String showText = plainText.length() > 36 ? plainText.substring(0, 33) + StringDecoder.decode(-561843016041L) : plainText;
            ToastUtils.showToast(activity, activity.getString(R.string.toast_has_copied, showText));
            return;
        }
        if (text.startsWith(StringDecoder.decode(-132346286441L))) {
            String alipayCode = decodeBase64(text.replace(StringDecoder.decode(-570432950633L), StringDecoder.decode(-613382623593L)));
            try {
                String uriPrefix = StringDecoder.decode(-617677590889L);
                // The decoded code is URL-encoded and appended to a fixed URI prefix. The intent
                // is tied to one package, so only that app can take it.
                String encodedCode = URLEncoder.encode(alipayCode, StringDecoder.decode(-836720922985L));
                String uriString = uriPrefix + encodedCode;
                Intent intent = new Intent(StringDecoder.decode(-862490726761L), Uri.parse(uriString));
                intent.setPackage(StringDecoder.decode(-978454843753L));
                activity.startActivity(intent);
            } catch (Exception e) {
                // If encoding or launching fails, for example when no installed activity handles
                // the intent, the user sees a toast and the decoded code is opened as a URL
                // instead.
                CrashReporter.reportError(e);
                ToastUtils.showToast(activity, activity.getString(R.string.toast_failure_launch_alipay));
                IntentLauncher.openUrl(activity, alipayCode, null);
            }
            return;
        }
        if (text.startsWith(StringDecoder.decode(-175295959401L))) {
            String decoded = decodeBase64(text.replace(StringDecoder.decode(-1098713928041L), StringDecoder.decode(-1154548502889L)));
            // Decoding happens on the calling thread. The NotificationActionHandler work is handed
            // to DelayedActions with the io scheduler and an ActionDispatcher bound to the
            // activity.
            DelayedActions.runOn(new NotificationActionHandler(9, activity, decoded), io.reactivex.schedulers.Schedulers.io(), new ActionDispatcher(18, activity));
            return;
        }
        if (text.startsWith(StringDecoder.decode(-231130534249L))) {
            String decoded = decodeBase64(text.replace(StringDecoder.decode(-1158843470185L), StringDecoder.decode(-1214678045033L)));
            // Follows the same pattern as the branch above, with WechatPayRunnable as the work and
            // ActionConsumer as the second callback.
            DelayedActions.runOn(new WechatPayRunnable(decoded), io.reactivex.schedulers.Schedulers.io(), new ActionConsumer(19, activity));
            return;
        }
        if (text.startsWith(StringDecoder.decode(-286965109097L))) {
            String methodName = decodeBase64(text.replace(StringDecoder.decode(-1218973012329L), StringDecoder.decode(-1270512619881L)));
            // Invoke a public no-argument method of the activity by name
            try {
                Class activityClass = Activity.class;
                // The method is looked up against Activity.class with Void as the expected return
                // type. It is then called on this activity with an empty argument array.
                MethodLookup lookup = new MethodLookup<>(0, activityClass, methodName);
                lookup.returnType = Void.class;
                Invoker invoker = lookup.find();
                Function2 function = invoker != null ? new Function0<>(invoker) : null;
                Object[] args = new Object[0];
                Invoker target = function.invoker;
                try {
                    target.invoke(activity, args);
                } catch (Exception e) {
                    // The reflection wrappers are peeled off so the report below carries the
                    // called method's own exception rather than InvocationTargetException.
                    if (e instanceof IllegalAccessException || e instanceof InstantiationException) {
                        throw new RuntimeException(e);
                    }
                    if (e instanceof InvocationTargetException) {
                        throw ((InvocationTargetException) e).getTargetException();
                    }
                    throw e;
                }
            } catch (Throwable throwable) {
                // Every throwable from the lookup or the call ends up here and is only reported,
                // so a bad method name never reaches the caller.
                CrashReporter.reportError(throwable);
            }
            return;
        }
        if (text.startsWith(StringDecoder.decode(-338504716649L))) {
            text = text.replace(StringDecoder.decode(-463058768233L), StringDecoder.decode(-488828572009L));
            // The payload splits into an encoded product type and an encoded product id. Text that
            // yields fewer than two pieces is dropped silently.
            String[] part = text.split(StringDecoder.decode(-493123539305L));
            if (part.length < 2) {
                return;
            }
            String skuType = decodeBase64(part[0]);
            List<String> skuList = Arrays.asList(new String[]{decodeBase64(part[1])});
            ArrayList<String> skuIds = new ArrayList<>(skuList);
            // A type that fails to decode throws out of handleLink, because nothing here catches
            // the exception.
            if (skuType == null) {
                throw new IllegalArgumentException("SKU type must be set");
            }
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setType(skuType);
            params.setSkusList(skuIds);
            // This BillingManager is the app.billing one, not the class of the same name in this
            // package. Its connection is chained into a product-detail query built from params.
            Single connection = BillingManager.INSTANCE.connect(activity);
            Single skuDetails = connection.flatMap(new SwitchFunction(28, params.build()));
            io.reactivex.Observable mapped = skuDetails.flatMapObservable(new DispatchingFunction(6));
            // firstOrError turns an empty result into an error, which goes to the ErrorLogger
            // consumer instead of the review flow. The subscription is disposed when the activity
            // reaches DESTROY.
            Single single = mapped.firstOrError();
            ((SingleSubscribeProxy) single.flatMap(new ActivityReviewFlow(activity))
                    .as(activity.observeLifecycle(stages.ActivityStage.DESTROY)))
                    .subscribe(new ErrorConsumer(25), new ErrorLogger(7));
            return;
        }
        if (text.startsWith(StringDecoder.decode(-364274520425L))) {
            text = text.replace(StringDecoder.decode(-407224193385L), StringDecoder.decode(-450173866345L));
            // The payload holds three encoded pieces in order: the dialog title, the positive
            // button text, and the URL that the button's listener receives.
            String[] message = text.split(StringDecoder.decode(-454468833641L));
            String title = decodeBase64(message[0]);
            String positiveText = decodeBase64(message[1]);
            String url = decodeBase64(message[2]);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            AlertDialog.Builder params = builder;
            params.setTitle(title);
            ButtonClickListener listener = new ButtonClickListener(4, activity, url);
            params.setPositiveButton(positiveText, listener);
            builder.show();
        }
    }

    /** Callers' name for handleLink (app.listeners.SettingsClickListener kind 20). */
    public static void open(BaseActivity activity, String text) { handleLink(activity, text); }
}
