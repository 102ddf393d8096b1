/*
 * Holder of the observable title and message edited for a hide template, plus an enabled flag that
 * starts false.
 */
package app.rule.effect;

import app.binding2.StringObservable;

public final class HideTemplateState {
    public final androidx.databinding.ObservableBoolean enabled;
    public final StringObservable title;
    public final StringObservable message;

    public HideTemplateState() {
        this.enabled = new androidx.databinding.ObservableBoolean(false);
        this.title = new StringObservable();
        this.message = new StringObservable();
    }
}
