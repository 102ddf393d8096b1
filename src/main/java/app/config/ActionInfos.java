package app.config;

/**
 * The server config's list of action entries, as app.callback.ValueFunction kind 23 reads one
 * (ActionInfo -> its action). No site builds that kind and no config field of this type survives
 * in the decompiled code, so this holds only the member read.
 */
public final class ActionInfos {
    private ActionInfos() {
    }

    public static final class ActionInfo {
        public Object action;
    }
}
