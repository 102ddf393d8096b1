package app.launcher.actions;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.codec.AppUtils;
import app.notification5.NotificationRecord;
import app.notifications.ApiServiceFactory;
import app.ui.binding.BottomSheetBinding;
import app.ui.binding.InfoCardBinding;

import com.mirotra.componenttypes.E;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import server.LocalApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The detail sheet's spam card (Chinese locale, SDK 29 and up) shows the score and uploads feedback. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh")
public class SpamScoreDetailTest {
    static LocalApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new LocalApiServer();
        System.setProperty(ApiServiceFactory.BASE_URL_SETTING, server.baseUrl());
    }

    @After
    public void nextAppStartsAsANewProcess() {
        AppUtils.processType = 0;
    }

    @Test
    public void filteredRecordShowsItsScoreAndFeedbackReachesTheServer() throws Exception {
        NotificationRecord record = NotificationDetailActivityTest.record(3, "WIN a FREE prize", "Claim $1000 now!!!");
        record.machineLearning.filtered = true;
        record.machineLearning.score = 0.87F;
        E.G detail = NotificationDetailActivityTest.openDetail(record);
        RecyclerView recycler = ((BottomSheetBinding) detail.getBinding().getBinding()).recycler;

        waitFor(() -> card(recycler) != null && "Filtered as spam (score 87%)".contentEquals(card(recycler).labelView.getText()), recycler);
        assertEquals(View.VISIBLE, card(recycler).getRoot().getVisibility());

        // "Not spam": the consent dialog first; its privacy note leads back to it; then the upload
        // 3 seconds after OK.
        card(recycler).editButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !server.uploads.isEmpty(), recycler);
        LocalApiServer.Sample sample = server.uploads.get(0);
        assertTrue(sample.text, sample.text.contains("WIN a FREE prize") && sample.text.contains("Claim $1000 now!!!"));
        assertEquals(0.87F, sample.score, 0F);
        assertEquals(0F, sample.label, 0F);

        // Consent is kept: "spam" asks no more, and the text labelled once is not sent again.
        card(recycler).deleteButton.performClick();
        assertSame(consent, ShadowDialog.getLatestDialog());
        Thread.sleep(4000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server.uploads.size());
    }

    @Test
    public void unfilteredRecordIsScoredByTheServiceProcess() throws Exception {
        E.G detail = NotificationDetailActivityTest.openDetail(NotificationDetailActivityTest.record(4, "Alice", "Lunch at noon?"));
        RecyclerView recycler = ((BottomSheetBinding) detail.getBinding().getBinding()).recycler;

        waitFor(() -> card(recycler) != null && String.valueOf(card(recycler).labelView.getText()).startsWith("Not spam (score "), recycler);
    }

    static InfoCardBinding card(RecyclerView recycler) {
        for (int i = 0; i < recycler.getChildCount(); i++) {
            Object binding = recycler.getChildAt(i).getTag(com.mirotra.nq.R.id.dataBinding);
            if (binding instanceof InfoCardBinding) {
                return (InfoCardBinding) binding;
            }
        }
        return null;
    }

    static void waitFor(BooleanSupplier condition, RecyclerView recycler) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            recycler.measure(0, 0);
            recycler.layout(0, 0, 1080, 1920);
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
