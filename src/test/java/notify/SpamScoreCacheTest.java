package notify;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.mirotra.componenttypes.E;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The score cache of the notification listener: a text is scored once, a missing score is asked again. */
@RunWith(RobolectricTestRunner.class)
public class SpamScoreCacheTest {

    @Test
    public void aMissingScoreIsNotCachedAndAScoreIs() throws Exception {
        String text = "【Chat】Claim $1000 now!!!";
        // The model cannot be read: no score, and nothing kept for the text.
        E.V withoutModel = new E.V();
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(withoutModel, new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        });
        assertNull(new CachedFloatSupplier(withoutModel, text).invoke());
        assertFalse(NotifyCache.scores.containsKey(text));

        // With the model the text is scored, and the score is kept.
        E.V listener = Robolectric.buildService(E.V.class).create().get();
        Float score = (Float) new CachedFloatSupplier(listener, text).invoke();
        assertNotNull(score);
        assertEquals(score, NotifyCache.scores.get(text));
    }
}
