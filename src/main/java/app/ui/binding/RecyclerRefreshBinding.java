/*
 * Abstract binding base for a swipe-to-refresh list screen. It holds the RecyclerView, the
 * empty-state container and image, and the SwipeRefreshLayout, exposes model fields, and declares
 * one setter per model variable for a concrete subclass to implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.chartdata.MainTabsPage;
import app.chartdata.MuteStatusPage;
import app.chartdata.NotificationFilterViewModel;
import app.chartdata.RecyclerScreen;
import app.chartdata.ScrollBarFragment;
import app.chartdata.SearchPresenter;
import app.model.ContentBinder;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final FrameLayout emptyContainer;

  public final ImageView emptyImage;

  public final SwipeRefreshLayout swipeRefresh;

  public ContentBinder itemViewModel;

  public ScrollBarFragment toggleModel;

  public RecyclerScreen labelModel;

  public MuteStatusPage sortModel;

  public MainTabsPage headerModel;

  public RecyclerRefreshBinding(final Object bindingComponent, final View root,
      final RecyclerView recyclerView, final FrameLayout emptyContainer, final ImageView emptyImage,
      final SwipeRefreshLayout swipeRefresh) {
    // Reserves 15 local observable slots for the subclass's updateRegistration calls.
    super(bindingComponent, root, 15);
    this.recyclerView = recyclerView;
    this.emptyContainer = emptyContainer;
    this.emptyImage = emptyImage;
    // fadeView and emptyImage refer to the same ImageView, so a change through either name affects
    // that one view.
    this.fadeView = emptyImage;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Each setter takes one model variable; the footer and detail models have no field in this
   * class.
   */
  public abstract void setFooterModel(NotificationFilterViewModel footerModel);

  public abstract void setHeaderModel(MainTabsPage headerModel);

  public abstract void setDetailModel(SearchPresenter detailModel);

  public abstract void setItemViewModelBinding(ContentBinder itemViewModel);

  public abstract void setLabelModel(RecyclerScreen labelModel);

  public abstract void setSortModel(MuteStatusPage sortModel);

  public abstract void setToggleModel(ScrollBarFragment toggleModel);

  /** RecyclerScreen's name for emptyImage, the binding's one ImageView (the list's fade view). */
  public final ImageView fadeView;
}
