package app.config;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * The order status the app's server answers (ApiService.fetchOrderDetail), read with fastjson.
 * BillingManager stores its durations and config, HomeScreen shows its notice dialog, messages and
 * orders. Callers name it under several packages (config, order, payment, status, app.status,
 * app.store, app.dialogs, app.purchase, app.remote): this is the one class. It extends
 * app.status.NoticeEntry: the status may carry a server notice (title, message, type, positive
 * button) that HomeScreen presents through DialogResultHandler kind 1.
 */
public final class StatusEntry extends app.status.NoticeEntry {
    /** Remaining paid time in milliseconds. */
    public long remainDuration;
    public long purchaseTimestamp;
    /** Kept as the server sends it and stored back as JSON; null removes the stored one. */
    public Config config;
    /** True when the server dropped the order: the stored status and token are cleared. */
    public boolean deleteOrder;
    /** A notice to show once, or null. */
    public DialogInfo dialogInfo;
    /** The payment options offered; HomeScreen keeps the types 0 to 3. */
    public List<Entry> orders;
    /** The links HomeScreen lists. */
    public List<RuleStatus> messages;
    /** Which purchased states the UI shows; null shows both. */
    public PurchaseStatus purchasedUI;

    /** The server's free-form configuration object. */
    public static final class Config extends JSONObject {
    }

    /** The notice dialog: title, message and one button that opens btnUrl. */
    public static final class DialogInfo {
        public String title;
        public String message;
        public String btn;
        public String btnUrl;
    }

    /** The prompts the history list may insert; none by default. */
    public static final class PromptFlags {
        public boolean showRate;
        public boolean showPurchaseParallax;
    }

    public static final class PurchaseStatus {
        public boolean showPlayPurchased;
        public boolean showAlipayPurchased;
    }

    /**
     * One payment option or order: id (also the token stored when it is picked), the URL it
     * opens, its texts and its type. Entry, TagStatus and PurchaseOption are the names callers
     * give the same row, so an Entry read from the server is each of them.
     */
    public static class Item {
        public String id;
        public String url;
        public String title;
        public String description;
        public String priceText;
        public int type;
    }

    public static class PurchaseOption extends Item {
    }

    public static class TagStatus extends PurchaseOption {
    }

    public static class Entry extends TagStatus {
    }

    /** A link with its text. RuleStatus is the name HomeScreen gives the same row. */
    public static class Link {
        public String text;
        public String url;
    }

    public static class RuleStatus extends Link {
    }
}
