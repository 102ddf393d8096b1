package app.filter;

/**
 * The shape app.notify2.NotificationActionHandler's BiFunction branch reads from its first
 * argument (params.display.collapsed, params.source.state.loading). No site in the decompiled
 * code builds that branch or these objects; only the fields it reads are known.
 */
public final class FilterList {

    public static final class Params {
        public Display display;
        public Source source;
    }

    public static final class Display {
        public boolean collapsed;
    }

    public static final class Source {
        public State state;
    }

    public static final class State {
        public boolean loading;
    }
}
