package com.mirotra.base.util.shuttle;

import android.content.Context;

import app.codec.AppUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** What a closure run in the :Service process through CrossProcess answers its caller. */
@RunWith(RobolectricTestRunner.class)
public class CrossProcessResultTest {
    private static final String SERVICE = "content://com.mirotra.np.S";

    @After
    public void nextAppStartsAsANewProcess() {
        AppUtils.processType = 0;
    }

    @Test
    public void closuresThatReturnNothingCompleteWithUnit() {
        CrossProcess.Caller caller = CrossProcess.on(SERVICE).with(RuntimeEnvironment.getApplication());
        assertEquals(Unit.INSTANCE, caller.call(new ReturnsNull()).blockingGet());
        assertEquals(Unit.INSTANCE, caller.call(new ReturnsUnit()).blockingGet());
        assertEquals(4, caller.call(new Length("four")).blockingGet());
    }

    @Test
    public void aFailingClosureFailsTheCall() {
        try {
            CrossProcess.on(SERVICE).with(RuntimeEnvironment.getApplication()).call(new Fails()).blockingGet();
            fail();
        } catch (IllegalStateException e) {
            assertEquals(SERVICE, e.getMessage());
            assertTrue(e.getCause() instanceof IllegalArgumentException);
        }
    }

    static final class ReturnsNull implements Function1<Context, Object> {
        @Override
        public Object invoke(Context context) {
            return null;
        }
    }

    static final class ReturnsUnit implements Function1<Context, Object> {
        @Override
        public Object invoke(Context context) {
            return Unit.INSTANCE;
        }
    }

    static final class Length implements Function1<Context, Object> {
        String text;

        Length(String text) {
            this.text = text;
        }

        @Override
        public Object invoke(Context context) {
            return text.length();
        }
    }

    static final class Fails implements Function1<Context, Object> {
        @Override
        public Object invoke(Context context) {
            throw new IllegalArgumentException("no answer");
        }
    }
}
