/*
 * Function1 whose behaviour is picked by kind. Kind 0 clears RuleManager's cached rule list, so
 * the next getRules reloads from preferences, and kind 1 applies the app locale to the given
 * context; both return 0. Any other kind returns its argument. RuleManager.syncRules runs kind 0
 * through CrossProcess after each rule change.
 */
package app.notification;

import android.content.Context;

import app.locale.LocaleHelper;

public final class ContextTask implements kotlin.jvm.functions.Function1 {
    public final int kind;
    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        Integer integer = 0;
        switch (kind) {
            case 0:
                Context context = (Context) object;
                {
                    RuleManager.INSTANCE.rules = null;
                }
                return integer;
            case 1:
                Context context2 = (Context) object;
                {
                    LocaleHelper.applyLocale(context2);
                    return integer;
                }
        }
        // Kinds other than 0 and 1 need an Integer argument; anything else throws
        // ClassCastException.
        Integer num = (Integer) object;
        return num;
    }

    public ContextTask(final int i) {
        this.kind = i;
    }
}
