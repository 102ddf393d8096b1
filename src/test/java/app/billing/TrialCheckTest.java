package app.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import app.billing2.LinkHandler;
import app.callback.ActionDispatcher;
import app.chartdata.HomeScreen;
import app.chartdata.StatusPollScreen;
import app.codec.AppUtils;
import app.config.StatusEntry;
import app.drawer.DrawerScreen;
import app.notifications.ApiServiceFactory;
import app.notify.ListenerHarness;

import com.android.billingclient.api.SkuDetails;
import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

import server.LocalApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An install with no paid order and no trial (the server grants none): the launcher leads to the
 * trial screen E$O, and purchases through Play billing and Alipay leave the user unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class TrialCheckTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new LocalApiServer();
        System.setProperty(ApiServiceFactory.BASE_URL_SETTING, server.baseUrl());
    }

    @After
    public void nextAppStartsAsANewProcess() {
        app.codec.AppUtils.processType = 0;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(ApiServiceFactory.BASE_URL_SETTING);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Whether a shown text view under view reads text. */
    static boolean shows(View view, String text) {
        return ListenerHarness.findView(view, v -> v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText())) != null;
    }

    @Test
    public void launcherOpensTheTrialScreenAndPurchasesThereStayUnpaid() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<E.W> launched = Robolectric.buildActivity(E.W.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(launched.get()).getNextStartedActivity();
        assertEquals(E.O.class.getName(), next.getComponent().getClassName());
        assertTrue(launched.get().isFinishing());
        // The finished screen goes away; the trial screen is the one it started (every poll
        // until then started it again).
        launched.pause().stop().destroy();
        while (shadowOf(launched.get()).getNextStartedActivity() != null) {
        }

        TestObserver<Object> answers = app.billing2.BillingManager.instance.observePurchases().test();
        E.O trial = Robolectric.buildActivity(E.O.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(trial.binding.findFirst(HomeScreen.class).isPresent());
        assertTrue(trial.binding.findFirst(DrawerScreen.class).isPresent());
        StatusPollScreen status = trial.binding.findFirst(StatusPollScreen.class).get();
        assertEquals(2, status.phase);
        // Until an order check answers, the trial screen says that it checks the order.
        View screen = trial.getWindow().getDecorView();
        assertTrue(shows(screen, context.getString(R.string.label_checking_order)));

        // Play billing: no Play Store answers, so the client never becomes ready and the purchase
        // of a product fails before any purchase flow is launched.
        SkuDetails sku = new SkuDetails("{\"productId\":\"pro\",\"type\":\"inapp\",\"price\":\"1\"}");
        TestObserver<Object> play = ((Single<Object>) new ActivityReviewFlow(trial).apply(sku)).test();
        await(play::isTerminated);
        play.assertNoValues();
        assertEquals(1, play.errorCount());
        assertFalse(BillingManager.INSTANCE.client.isReady());
        assertNull(shadowOf(trial).getNextStartedActivity());

        // The trial screen checks the order itself while it shows; the server holds no paid order,
        // so the screen offers to enter an order already paid for.
        await(() -> answers.valueCount() == 1);
        assertEquals(0L, ((StatusEntry) answers.values().get(0)).remainDuration);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(2, status.phase);
        assertFalse(shows(screen, context.getString(R.string.label_checking_order)));
        assertTrue(shows(screen, context.getString(R.string.btn_already_purchased)));

        // Alipay: the pay link runs the payment, which stays unpaid.
        LinkHandler.handleLink(trial, AppUtils.decode(-175295959401L) + "b3JkZXI=");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertFalse(app.billing2.BillingManager.instance.canRetry(System.currentTimeMillis()));

        // An unpaid answer that lists payment options shows each option's title and price.
        StatusEntry offer = new StatusEntry();
        StatusEntry.Entry option = new StatusEntry.Entry();
        option.id = "year";
        option.title = "Pro, one year";
        option.priceText = "12.00";
        option.type = 1;
        offer.orders = Collections.singletonList(option);
        new ActionDispatcher(19, app.billing2.BillingManager.instance).accept(offer);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(screen, "Pro, one year"));
        assertTrue(shows(screen, "12.00"));
        assertFalse(app.billing2.BillingManager.instance.canRetry(0L));

        // An order code the server doesn't know is checked and refused; no progress dialog stays.
        clickText(screen, context.getString(R.string.btn_already_purchased));
        EditText code = (EditText) ListenerHarness.findView(screen, v -> v instanceof EditText && v.isShown());
        code.setText("unknown-order");
        TestObserver<StatusEntry> refused = app.billing2.BillingManager.instance.purchaseSubject.test();
        clickText(screen, context.getString(R.string.btn_check_order));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        // Both checks the click starts (the redeem and the poll) answer before another code is
        // typed, so no late answer for this code follows the paid code's.
        await(() -> refused.valueCount() >= 2);
        assertEquals(0L, refused.values().get(1).remainDuration);
        assertFalse(app.billing2.BillingManager.instance.canRetry(System.currentTimeMillis()));
        assertFalse(trial.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        // The code of an order paid for: its answer closes the trial screen.
        LocalApiServer.sell("year-order", System.currentTimeMillis(), 365L * 86_400_000L);
        code.setText("year-order");
        clickText(screen, context.getString(R.string.btn_check_order));
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return trial.isFinishing();
        });
    }

    static void clickText(View screen, String text) {
        ListenerHarness.findView(screen, v -> v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText())).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void trialScreenIconGoesBack() {
        Context context = RuntimeEnvironment.getApplication();
        E.O trial = Robolectric.buildActivity(E.O.class).setup().get();
        String back = context.getString(R.string.btn_back);
        ListenerHarness.findView(trial.getWindow().getDecorView(), v -> v instanceof ImageButton && back.contentEquals(v.getTooltipText())).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(trial.isFinishing());
    }
}
