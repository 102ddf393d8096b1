package app.dialogs;

/**
 * A dialog that BillingManager asks the screen to show (BillingManager.dialogSubject): a title,
 * a message and its type (1 = a purchase failure).
 */
public final class DialogEvent {
    public int type;
    public CharSequence title;
    public CharSequence message;
}
