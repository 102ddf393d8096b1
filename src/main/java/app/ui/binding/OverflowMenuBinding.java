/*
 * Abstract binding base that holds references to a menu layout's two frames, a ViewStubProxy and a
 * RelativeLayout, plus public model fields that a concrete subclass fills in and reads when it
 * binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.chartdata.MainTabsPage;
import app.chartdata.MuteStatusPage;
import app.chartdata.NotificationFilterViewModel;
import app.chartdata.RecyclerScreen;
import app.chartdata.ScrollBarFragment;
import app.chartdata.SearchPresenter;
import app.model.ContentBinder;
import notification.history.NotificationHistoryItem;

public abstract class OverflowMenuBinding extends ViewDataBinding {

  public final FrameLayout container;

  /**
   * Wraps a ViewStub that may not be inflated yet, so its view is reached through the proxy.
   */
  public final ViewStubProxy viewStub;
  public final FrameLayout contentFrame;
  public final RelativeLayout menuLayout;
  public NotificationHistoryItem overflowMenuState;
  public ContentBinder itemViewModel;

  public ScrollBarFragment toggleModel;
  public RecyclerScreen labelModel;
  public MuteStatusPage sortModel;
  public SearchPresenter detailModel;
  public MainTabsPage headerModel;

  public OverflowMenuBinding(final Object bindingComponent, final View root,
      final FrameLayout container, final ViewStubProxy viewStub, final FrameLayout contentFrame,
      final RelativeLayout menuLayout) {
    // 14 is the number of local observable slots a subclass may use with updateRegistration.
    super(bindingComponent, root, 14);

    this.container = container;
    this.viewStub = viewStub;
    this.contentFrame = contentFrame;
    this.menuLayout = menuLayout;
  }
}
