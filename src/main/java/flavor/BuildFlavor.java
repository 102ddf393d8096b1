package flavor;

/**
 * The build flavour's name (FeedbackMailer puts it into the feedback address and title). The
 * project builds one flavour; its name is not visible in the decompiled code, so this is the
 * plainest one: "default" (?).
 */
public final class BuildFlavor {
    public static final String name = "default";
}
