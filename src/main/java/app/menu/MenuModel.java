package app.menu;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.lifecycle.ComponentHost;
import app.lormevia.DetailLongClickListener;
import app.notification.PackageListStore;
import app.notification5.RuleStats;
import app.ui.BaseListItem;
import app.ui.click.ClickActionHandler;

/**
 * One app's row in the analytics list, with an overflow menu (show its notifications, build a
 * filter, exclude the app, app info). entry holds the app's statistics.
 */
public abstract class MenuModel extends BaseListItem {
    public RuleStats entry;
    public String appLabel;
    public String label;
    public String detail;
    public String title;
    public String description;
    public Drawable icon;
    public float iconScale = 1F;
    public View.OnClickListener clickListener;
    public DetailLongClickListener longClickListener;
    public ClickActionHandler clickHandler;

    public MenuModel(ComponentHost host) {
        super(host);
    }

    /**
     * The component of that type among this item's hosts, if any.
     */
    public final <T> Optional<T> findParent(Class<T> type) {
        return findComponent(type);
    }

    /**
     * Confirms "exclude this app": the entry's app is appended to the excluded list unless it is
     * already there.
     */
    public static void onConfirm(MenuModel model) {
        PackageListStore store = PackageListStore.INSTANCE;
        store.setList(model.getContext(), (List) Stream.concat(store.getList().stream(), Stream.of(model.entry.nh.appUID))
                .distinct().collect(Collectors.toList()));
    }
}
