package action;

import android.content.Context;

import java.util.List;

import app.notify.hint.ActionHints;

/**
 * The rule action types under the name RuleListFragment imports: app.notify.hint.ActionHints
 * (AVAILABLE_ACTION_TYPES = actionCodes, the types this device offers, in their fixed order;
 * getName = getHintText, the type's name). Delegates.
 */
public final class ActionTypes {
    public static final List<Integer> AVAILABLE_ACTION_TYPES = ActionHints.actionCodes;

    private ActionTypes() {
    }

    public static String getName(Context context, int type) {
        return ActionHints.getHintText(context, type);
    }
}
