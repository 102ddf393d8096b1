/*
 * Declares the views and bound-object fields that a rule-edit layout binding shares, for
 * subclasses to populate and observe.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.chartdata.MainTabsPage;
import app.chartdata.MuteStatusPage;
import app.chartdata.RecyclerScreen;
import app.chartdata.ScrollBarFragment;
import app.chartdata.SearchPresenter;
import notification.history.MediaNotificationItem;
import app.model.ContentBinder;

public abstract class RuleEditBaseBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout;
    public final androidx.databinding.ViewStubProxy expandedCardStub;
    public final FrameLayout frameLayout;
    public final RelativeLayout relativeLayout;
    public MainTabsPage priorityPicker;
    public SearchPresenter ruleSwitch;
    public MediaNotificationItem colorPicker;
    public ContentBinder viewModel;
    public RecyclerScreen actionPicker;
    public MuteStatusPage timePicker;
    public ScrollBarFragment dayPicker;

    /**
     * Passes 14 to ViewDataBinding as the number of observable slots and keeps the four views it
     * receives; the ViewStubProxy argument becomes expandedCardStub. The bound-object fields start
     * null, and this constructor does not set them.
     */
    public RuleEditBaseBinding(Object bindingComponent, View root, ConstraintLayout constraintLayout,
            androidx.databinding.ViewStubProxy includedBinding, FrameLayout frameLayout, RelativeLayout relativeLayout) {
        super(bindingComponent, root, 14);
        this.constraintLayout = constraintLayout;
        this.expandedCardStub = includedBinding;
        this.frameLayout = frameLayout;
        this.relativeLayout = relativeLayout;
    }
}
