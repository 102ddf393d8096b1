/*
 * A preference row that can be clicked: it holds an observable icon and a click listener, and
 * getSpanCount supplies the _pref_click_item layout resource for it.
 */
package app.pref;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableField;

import com.mirotra.nq.R;

import app.chartdata.ThemeFragment;

public final class ClickItem extends PrefBaseItem<ClickItem> {
    public ClickItem(ThemeFragment themeFragment) {
        super(themeFragment);
    }

    @Override
    public final int getSpanCount() {
        return R.layout._pref_click_item;
    }

    public ObservableField<Drawable> icon = new ObservableField<>();

    public View.OnClickListener onClickListener;

    /**
     * Stores the listener, then calls notifyPropertyChanged so observers of this item learn that a
     * bound property changed.
     */
    public final void setClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        notifyPropertyChanged(198);
    }
}
