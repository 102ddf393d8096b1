/*
 * Binding base for a layout whose content is one LinearLayout. It exposes a history item, x and y
 * offsets, a ContentBinder and a MuteStatusPage as plain public fields, with no setters here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import notification.history.NotificationHistoryItem;
import app.model.ContentBinder;
import app.chartdata.MuteStatusPage;

public abstract class LinearPanelBinding extends ViewDataBinding {

    public final LinearLayout container;
    public NotificationHistoryItem item;
    public float offsetX;
    public float offsetY;
    public ContentBinder state;
    public MuteStatusPage pickerState;

    public LinearPanelBinding(Object o, View view, LinearLayout container) {
        super(o, view, 6);
        this.container = container;
    }
}
