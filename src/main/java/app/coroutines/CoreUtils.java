package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The app's name for kotlinx.coroutines' launch with default arguments, as R8 left the call
 * (BuildersKt.launch$default(scope, context, start, block, mask, null); app.listeners
 * .SettingsClickListener kind 18). Bit 1 of the mask drops the context, bit 2 the start mode;
 * an explicit start is R8's unboxed enum (ordinal + 1).
 */
public final class CoreUtils {
    private CoreUtils() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        CoroutineContext ctx = (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart mode = (mask & 2) != 0 || start == 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start - 1];
        return BuildersKt.launch(scope, ctx, mode, block);
    }
}
