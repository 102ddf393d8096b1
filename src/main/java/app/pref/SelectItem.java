/*
 * A preference row that picks one value from a list of options through a PopupMenu. setOptions
 * filters and stores the options. showPopupMenu needs both options and anchorView; it computes the
 * shown label, builds a menu anchored near the anchor view, adds one entry per option through
 * DispatchConsumer kind 0 and installs the click handler. selectItemById maps a clicked menu item
 * id back to its option by hashCode, stores the result in selected, rebuilds the menu and notifies
 * every listener.
 */
package app.pref;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import android.view.Menu;
import androidx.appcompat.widget.PopupMenu;

import com.mirotra.base.util.SwitchPredicate;
import com.mirotra.nq.R;

import app.callback.ActionHandler;
import app.callback.ValueFunction;
import app.chartdata.ThemeFragment;
import app.helpers.DrawableHelper;
import app.listeners.ActionClickListener;
import app.view.SwitchConsumer;

import java.util.Collection;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.HashSet;
import java.util.List;

public final class SelectItem extends PrefBaseItem<SelectItem> {
    /**
     * When the menu is built, this is compared by reference with each option's value, so the
     * highlight appears only when it is that same object.
     */
    public Object selected;

    public static final class Option {

        public final String title;

        public final Object value;

        public Option(String string, Object object) {
            this.title = string;
            this.value = object;
        }
    }

    public View anchorView;
    public CharSequence label;

    public PopupMenu popupMenu;
    public List<Option> options = (List<Option>) (List) kotlin.collections.CollectionsKt.emptyList();

    /**
     * Each listener is passed to a SwitchConsumer built with kind 3 and the new selection in
     * selectItemById.
     */
    public HashSet listeners = new HashSet();

    public ActionClickListener clickListener = new ActionClickListener(1, this);

    public SelectItem(ThemeFragment themeFragment) {
        super(themeFragment);
    }

    /**
     * Keeps options whose value hashCode equals the clicked id and maps one of them through
     * ValueFunction(7). If no option matches, selected becomes null and false is returned. If
     * several values share a hash code, findAny may return any of them.
     */
    public static boolean selectItemById(SelectItem selectItem, MenuItem menuItem) {
        selectItem.getClass();
        Object selected = selectItem.options.stream()
                .filter(new ItemPredicate(menuItem.getItemId(), 0))
                .map(new ValueFunction(7))
                .findAny()
                .orElse(null);
        selectItem.selected = selected;
        // The popup is rebuilt before the listeners run, and the listeners are called even when
        // selected is null.
        selectItem.showPopupMenu();
        selectItem.listeners.stream()
                .forEach(new SwitchConsumer(3, selected));

        return selected != null;
    }

    @Override
    public final int getSpanCount() {
        return R.layout._pref_select_items;
    }

    public final void setOptions(SelectItem.Option... items) {
        // Options that fail SwitchPredicate(1) are dropped. The new list replaces the old one and
        // only reaches the menu on the next showPopupMenu call.
        this.options = (List<Option>) Stream.of(items)
                .filter(new SwitchPredicate(1))
                .collect(Collectors.toList());
    }

    /** The binding calls this once it has set anchorView. */
    public final void onAnchorViewChanged() {
        showPopupMenu();
    }

    public final void showPopupMenu() {
        // Both guards return quietly. With no options, or before anchorView is set, no popupMenu
        // is built and label keeps its previous value.
        if (this.options.isEmpty()) return;
        if (this.anchorView == null) return;

        // The label is whichever option passing ItemPredicate(2, this) is found first, mapped
        // through ValueFunction(6), or an empty string when none passes.
        this.label = (CharSequence) this.options.stream()
                .filter(new app.callback.ItemPredicate(2, this))
                .map(new ValueFunction(6))
                .findAny()
                .orElse("");
        this.notifyPropertyChanged(16);
        // Looks for an anchor_up view in the anchor's parent, which must be a ViewGroup. If none
        // is found, firstNonNull falls back to anchorView itself.
        View view = ((ViewGroup) this.anchorView.getParent()).findViewById(R.id.anchor_up);
        view = (View) DrawableHelper.firstNonNull(view, this.anchorView);

        // Every call creates a fresh PopupMenu and replaces the reference to the previous one.
        this.popupMenu = new PopupMenu(this.anchorView.getContext(), view);
        Menu menu = this.popupMenu.getMenu();
        this.options.stream()
                .forEach(new DispatchConsumer(0, this, menu));

        this.popupMenu.setOnMenuItemClickListener(new ActionHandler(8, this));
    }
}
