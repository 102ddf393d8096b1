/*
 * Abstract binding for the main screen layout. It holds an item plus sixteen page, fragment and
 * presenter references as variables, and nine final views set once in the constructor. Three of
 * those views are typed as other binding classes, so their own variables are reached through them
 * rather than through this class. No setters or binding logic appear here; subclasses supply them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.chartdata.BlurFragment;
import app.chartdata.FabMenuPresenter;
import app.chartdata.HomeScreen;
import app.chartdata.MainPagerFragment;
import app.chartdata.MainTabsPage;
import app.chartdata.MuteStatusPage;
import app.chartdata.NotificationFilterViewModel;
import app.chartdata.RecyclerScreen;
import app.chartdata.RuleListFragment;
import app.chartdata.ScrollBarFragment;
import app.chartdata.SearchPresenter;
import app.chartdata.SelectionFragment;
import app.chartdata.SelectionPresenter;
import app.chartdata.SnackBarPresenter;
import app.chartdata.StatusPollScreen;
import app.chartdata.TimedPresenter;
import app.model.ContentBinder;

public abstract class MainBinding extends ViewDataBinding {

    public ContentBinder item;

    public MainTabsPage mainTabsPage;

    public RecyclerScreen recyclerScreen;

    public MuteStatusPage muteStatusPage;

    public BlurFragment blurFragment;

    public SnackBarPresenter snackBarPresenter;

    public MainPagerFragment mainPagerFragment;

    public TimedPresenter timedPresenter;

    public FabMenuPresenter fabMenuPresenter;

    public HomeScreen homeScreen;

    public NotificationFilterViewModel notificationFilterViewModel;

    public StatusPollScreen statusPollScreen;

    public ScrollBarFragment scrollBarFragment;

    public RuleListFragment ruleListFragment;

    public SearchPresenter searchPresenter;

    public SelectionPresenter selectionPresenter;

    public SelectionFragment selectionFragment;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final CoordinatorLayout coordinator;

    /**
     * Nested binding object; anything bound inside it is set through this reference.
     */
    @NonNull
    public final DialogActionBinding appBarBinding;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageButton actionButton;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ViewPagerBinding navBinding;

    @NonNull
    public final RecyclerRefreshBinding drawerBinding;

    public MainBinding(Object _bindingComponent, View _root, FrameLayout container, CoordinatorLayout coordinator, DialogActionBinding appBarBinding, ImageView imageView, ConstraintLayout rootLayout, ImageButton actionButton, ViewPagerBinding navBinding, LinearLayout bottomBar, RecyclerRefreshBinding drawerBinding) {
        // The superclass reserves 34 observable local-field slots, so every updateRegistration
        // index a subclass uses must be below 34.
        super(_bindingComponent, _root, 34);
        // Constructor arguments come in a different order from the field declarations: rootLayout
        // comes before actionButton, and navBinding before bottomBar. Callers must follow the
        // parameter list, not the field order.
        this.container = container;
        this.coordinator = coordinator;
        this.appBarBinding = appBarBinding;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.navBinding = navBinding;
        this.bottomBar= bottomBar;
        this.drawerBinding = drawerBinding;
    }

}
