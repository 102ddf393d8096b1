package binding;

import app.binding2.StringObservable;

/**
 * SearchPresenter's search text under the name its imports give: an app.binding2.StringObservable
 * (set fires only when the text changes).
 */
public class StringField extends StringObservable {

    /** ChipClickHandler's name for set(String). */
    public void setValue(String value) {
        set(value);
    }
}
