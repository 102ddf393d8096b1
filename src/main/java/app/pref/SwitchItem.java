/*
 * An on/off preference row. toggle flips checked, passes each listener to a SwitchConsumer built
 * with kind 4 and the item, and then publishes the value through setChecked.
 */
package app.pref;

import com.mirotra.nq.R;

import app.chartdata.ThemeFragment;
import app.listeners.MenuClickListener;
import app.view.SwitchConsumer;

import java.util.Collection;

import java.util.HashSet;

public final class SwitchItem extends PrefBaseItem<SwitchItem> {

    public interface SwitchListener {
        void onCheckedChanged(SwitchItem switchItem, boolean bl);
    }

    public SwitchItem(ThemeFragment themeFragment) {
        super(themeFragment);
    }

    public HashSet listeners = new HashSet();
    public boolean checked = false;
    public MenuClickListener clickListener = new MenuClickListener(1, this);

    @Override
    public final int getSpanCount() {
        return R.layout._pref_switch_items;
    }

    public static void toggle(SwitchItem switchItem) {
        // XOR with true inverts the flag.
        switchItem.checked = switchItem.checked ^ true;
        switchItem.listeners.stream()
                .forEach(new SwitchConsumer(4, switchItem));
        // The property change is issued only after all the listeners have run.
        switchItem.setChecked(switchItem.checked);
    }

    /**
     * Only raises the property change; the listeners are reached only through toggle.
     */
    public final void setChecked(boolean bl) {
        this.checked = bl;
        this.notifyPropertyChanged(50);
    }
}
