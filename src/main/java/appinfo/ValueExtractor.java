package appinfo;

import app.chips.ListItem;

/**
 * A stream step of the excluded-apps page (app.picker.ExcludeAppsFragment): kinds 25 and 26 both
 * take a chip row (app.chips.ListItem) to the value it shows, its model (a PackageUser there).
 */
public final class ValueExtractor implements java.util.function.Function {
    public final int kind;

    public ValueExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        return ((ListItem) obj).model;
    }
}
