package app.chartdata;

/**
 * Events posted on the default registry's bus for the main screen.
 */
public final class MainEvents {

    /**
     * Asks the main lists to reload; kind tells which list was changed. The rules list reloads on
     * it as on any change of the rules (the rule editor posts it with kind 1 once it saved).
     */
    public static final class Refresh extends RuleListFragment.RulesChangedEvent {
        public final int kind;

        public Refresh(int kind) {
            this.kind = kind;
        }
    }
}
