/*
 * Turns an int from IntStream into an object chosen by kind: a back stack (index, measure) pair, a
 * display entry at that index, or a popup menu item built from the number.
 */
package app.view;

import android.util.Pair;

import app.timeline.DisplayConstants;

import com.mirotra.nq.R;

import java.util.function.IntFunction;

import popup.PopupMenuHelper;

import app.screens.SmartSshScreen;
import app.screens.TimeOptionsScreen;

public final class IndexFunction implements IntFunction {
    public final int kind;
    public final Object target;

    public IndexFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(int i) {
        switch (this.kind) {
            case 0:
                {
                    BaseActivity.BackPressedCallback callback = (BaseActivity.BackPressedCallback) target;
                    // Builds the (i, measure(i)) pair that ReducerOp kind 0 compares, the same
                    // shape handleOnBackPressed builds.
                    return Pair.create(i, ((BaseActivity.BackStackItem) callback.activity.backStack.get(i)).measure(i));
                }
            case 1:
                return ((DisplayConstants) target).entryAt(i);
            case 2:
                {
                    TimeOptionsScreen screen = (TimeOptionsScreen) target;
                    // The item id is i times 1000, so i = 5 gives id 5000 and a title formatted
                    // from 5.
                    return new PopupMenuHelper.PopupMenuItem(i * 1000,
                            screen.activity.getString(R.string.time_seconds, Integer.valueOf(i)));
                }
            default:
                {
                    SmartSshScreen screen = (SmartSshScreen) target;
                    // Every other kind uses i itself as the id and formats i into the title.
                    return new PopupMenuHelper.PopupMenuItem(i,
                            screen.activity.getString(R.string.smart_ssh_repeat_notifications, Integer.valueOf(i)));
                }
        }
    }
}
