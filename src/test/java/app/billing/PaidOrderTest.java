package app.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.billing2.BillingManager;
import app.chartdata.StatusPollScreen;
import app.dialogs.DialogEvent;
import app.notifications.ApiServiceFactory;
import app.notify.ListenerHarness;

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

import io.reactivex.observers.TestObserver;

import server.LocalApiServer;

import static app.billing.TrialCheckTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A paid order answer, given by the test through the app's order handling, and its loss. */
@RunWith(RobolectricTestRunner.class)
public class PaidOrderTest {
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

    @Test
    public void paidOrderShowsProUntilThreeFailedOrderChecksClearIt() throws Exception {
        ListenerHarness.paid();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        E.W main = Robolectric.buildActivity(E.W.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
        assertEquals(3, main.binding.findFirst(StatusPollScreen.class).get().phase);
        // The drawer's title reads "Pro" (for an unpaid user it reads "Lite: ...").
        String pro = app.getString(R.string.label_pro);
        assertNotNull(ListenerHarness.findView(main.getWindow().getDecorView(), v -> v instanceof TextView && pro.contentEquals(((TextView) v).getText())));

        // The server can't be reached: the third failed order check clears the purchase times.
        TestObserver<DialogEvent> dialogs = BillingManager.instance.dialogSubject.test();
        server.stop();
        for (int check = 1; check <= 3; check++) {
            assertTrue(BillingManager.instance.canRetry(0L));
            int failures = check;
            BillingManager.instance.sendOrder(false);
            await(() -> failedChecks() == failures);
        }
        await(() -> dialogs.valueCount() == 1);
        assertFalse(BillingManager.instance.canRetry(0L));
        assertEquals(app.getText(R.string.dialog_title_network_failure_many_times), dialogs.values().get(0).title);
    }

    @Test
    public void paidTimeThatHasEndedLeavesTheUserUnpaid() throws Exception {
        // An order bought 40 days ago for 30 days.
        long day = 86_400_000L;
        LocalApiServer.sell("ended-order", System.currentTimeMillis() - 40 * day, 30 * day);
        TestObserver<Object> answers = BillingManager.instance.observePurchases().test();
        BillingManager.instance.redeem("ended-order");
        await(() -> answers.valueCount() == 1);
        Context app = RuntimeEnvironment.getApplication();
        E.W main = Robolectric.buildActivity(E.W.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, main.binding.findFirst(StatusPollScreen.class).get().phase);
        assertEquals(E.O.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    static int failedChecks() {
        return app.billing2.BillingPrefs.INSTANCE.prefs.getInt(app.codec.AppUtils.decode(-2425858822505L), 0);
    }
}
