/*
 * Binding base for a status panel with a title, a subtitle, an icon and three more text views. It
 * keeps presenter, state, detail, picker and visibility values plus four int slots as public
 * fields. Every setter is left abstract for a concrete binding. The 9 passed to ViewDataBinding is
 * the count of observable local fields it may register.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.chartdata.MainTabsPage;
import notification.history.NotificationHistoryItem;
import app.chartdata.RecyclerScreen;
import app.chartdata.ScrollBarFragment;
import app.chartdata.SearchPresenter;
import app.model.ContentBinder;
import app.chartdata.MuteStatusPage;

public abstract class StatusPanelBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public final TextView valueView;
    public final TextView statusView;
    public final TextView footerView;
    /**
     * setFilter, setPolicy and setItemModelValue take types that have no field in this class.
     */
    public SearchPresenter mSettings;
    public ContentBinder state;
    public ScrollBarFragment mDetailModel;
    public MuteStatusPage pickerState;
    /**
     * Boxed, so the visibility value can also be null.
     */
    public Boolean mVisible;
    /**
     * These ints stay 0 until their setters run.
     */
    public int mIndex;
    public int mOrder;
    public int mPosition;
    public int mSize;

    public abstract void setDetailModel(ScrollBarFragment detailModel);

    public StatusPanelBinding(Object o, View view, TextView titleView, TextView subtitleView, ImageView iconView, TextView valueView, TextView statusView, TextView footerView) {
        super(o, view, 9);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.valueView = valueView;
        this.statusView = statusView;
        this.footerView = footerView;
    }

    public abstract void setActionState(ContentBinder contentBinder);

    public abstract void setFilter(MainTabsPage mainTabsPage);

    public abstract void setIndex(int n);

    public abstract void setItemModelValue(NotificationHistoryItem notificationHistoryItem);

    public abstract void setOrder(int n);

    public abstract void setPickerState(MuteStatusPage muteStatusPage);

    public abstract void setPolicy(RecyclerScreen recyclerScreen);

    public abstract void setPosition(int n);

    public abstract void setSettings(SearchPresenter searchPresenter);

    public abstract void setSize(int n);

    public abstract void setVisible(Boolean visible);
}
