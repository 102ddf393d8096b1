package app.status;

/**
 * A notice the app's server sends with the order status (app.config.StatusEntry extends it, so
 * every status the billing manager emits may carry one). HomeScreen presents it through
 * app.chartdata.DialogResultHandler kind 1: type 0 shows a dialog with title, message and the
 * positive button, type 1 a toast of the message; a notice with neither title nor message is not
 * shown. Worked out from those readers (fastjson fills the public fields).
 */
public class NoticeEntry {
    public String title;
    public String message;
    /** 0: dialog, 1: toast. */
    public int type;
    /** The dialog's positive button; null shows the platform's OK. */
    public Button positiveBtn;

    /** A dialog button: its text, and the link it opens (may be empty). */
    public static class Button {
        public String btn;
        public String url;
    }
}
