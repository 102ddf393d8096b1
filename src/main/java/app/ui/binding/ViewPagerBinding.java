/*
 * Declares the abstract binding for a pager screen made of a spacer, three frame containers and a
 * ViewPager; subclasses implement the model setters, and the public fields keep the bound models.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.chartdata.MainPagerFragment;
import app.chartdata.MainTabsPage;
import app.chartdata.MuteStatusPage;
import app.chartdata.RuleListFragment;
import app.chartdata.SearchPresenter;
import app.chartdata.TimedPresenter;
import app.model.ContentBinder;

public abstract class ViewPagerBinding extends ViewDataBinding {

    public final FrameLayout centerContainer;
    public final FrameLayout leftContainer;
    public final FrameLayout rightContainer;

    public final Space spacer;
    public final ViewPager pager;

    public ViewPagerBinding(Object component, View root, Space spacer, FrameLayout leftContainer, FrameLayout centerContainer, FrameLayout rightContainer, ViewPager pager) {
        // Reserves 18 observable slots for subclasses to register watched models in.
        super(component, root, 18);

        this.spacer = spacer;
        this.leftContainer = leftContainer;
        this.centerContainer = centerContainer;
        this.rightContainer = rightContainer;
        this.pager = pager;
    }

    public abstract void setPrimaryModel(MainPagerFragment p);

    public abstract void setSecondaryModel(TimedPresenter p);

    public abstract void setSettingsModel(RuleListFragment p);

    public abstract void setListModel(MainTabsPage p);

    public abstract void setHeaderModel(SearchPresenter p);

    public abstract void setDetailModel(MuteStatusPage p);

    public abstract void setStateModel(ContentBinder p);

    /**
     * Fields hold the primary, settings, list, header and state models; no field here keeps the
     * secondary or detail model.
     */
    public MainPagerFragment primaryModel;
    public RuleListFragment settingsModel;
    public MainTabsPage listModel;
    public SearchPresenter headerModel;
    public ContentBinder stateModel;
}
