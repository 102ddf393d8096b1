/*
 * A text-only preference row; getSpanCount returns the _pref_label layout resource.
 */
package app.pref;

import com.mirotra.nq.R;

import app.chartdata.ThemeFragment;

public final class LabelItem extends PrefBaseItem<LabelItem> {
    public LabelItem(ThemeFragment themeFragment) {
        super(themeFragment);
    }

    @Override
    public final int getSpanCount() {
        return R.layout._pref_label;
    }
}
