/*
 * Produces the list of warning messages for a set of actions by running each filter and message
 * pair in CHECKS over them. The filter narrows the array, and its message builder runs only when
 * more than one action remains.
 */
package app.notify.hint;

import java.util.ArrayList;
import java.util.List;

import app.notification5.Rule.Action;
import app.util.common.CommonUtils;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ActionMessages {

    /** Pairs of a filter picking the relevant actions and the message built when more than one remains. */
    public static final List<Pair<Function1<Action[], Action[]>, Function1<Action[], String>>> CHECKS = (List) CommonUtils.singletonListOf(new Pair<>(new ActionCountFilter(new int[]{0, -1, 4}), ConflictActionsMessage.INSTANCE));

    public static ArrayList buildMessages(Action[] actionArr) {
        List<Pair<Function1<Action[], Action[]>, Function1<Action[], String>>> list = CHECKS;
        ArrayList arrayList = new ArrayList();
        for (Pair<Function1<Action[], Action[]>, Function1<Action[], String>> t : list) {
            Action[] invoke = t.getFirst().invoke(actionArr);
            // A null filter result counts as zero. One action or none adds no message, while, for
            // example, two matching actions add one string.
            String invoke2 = (invoke != null ? invoke.length : 0) > 1 ? t.getSecond().invoke(invoke) : null;
            if (invoke2 != null) {
                arrayList.add(invoke2);
            }
        }
        return arrayList;
    }
}
