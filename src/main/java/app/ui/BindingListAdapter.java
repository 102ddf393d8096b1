package app.ui;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;

import androidx.appcompat.widget.t0_2;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ActionHandler;
import app.callback.ActionDispatcher2;
import app.callback.CallbackDispatcher;
import app.callback.CompositeTransformer;

import app.events.EventTracker;

import app.branovel.ActionDispatcher;

import app.lifecycle.ActionConsumer2;
import app.lifecycle.ComponentHost;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;

import app.listeners.ErrorConsumer;

import app.model.ContentBinder;

import com.mirotra.nq.R;

import com.uber.autodispose.ObservableSubscribeProxy;

import java.util.Optional;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;

import reflect.FieldRef;
import reflect.FieldRefLookup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import io.reactivex.internal.operators.observable.ObservableMap;

/**
 * A RecyclerView adapter over BaseListItem models. Lifecycle, component and binding lookups all go
 * to host.
 */
public abstract class BindingListAdapter extends RecyclerView.Adapter implements ComponentHost, LoadableScreen {
   /**
    * Looked up reflectively when the class loads, by the field name "mScrollListeners" with type
    * List.
    */
   public static final FieldRef SCROLL_LISTENERS_FIELD = new FieldRefLookup<>(RecyclerView.class, "mScrollListeners").findFieldRef(List.class);
   public RecyclerView recyclerView;
   public final Scheduler scheduler;
   public final ArrayList itemList;
   public final io.reactivex.subjects.PublishSubject<RecyclerView> recyclerViewSubject;
   public final androidx.databinding.ObservableInt state;
   public final ObservableBoolean loading;
   // view type -> layout id
   public final HashMap layoutIds;
   public final GridLayoutManager.SpanSizeLookup callback;
   public final ComponentHost host;
   public io.reactivex.ObservableTransformer<Object, List<BaseListItem>> items;

   public BindingListAdapter(ComponentHost host) {
      // A single worker thread, so work scheduled on scheduler runs one task at a time.
      // It ends after a second without work, so an adapter that is gone leaves no thread behind.
      ExecutorService executorService = Executors.newFixedThreadPool(1);
      ((ThreadPoolExecutor) executorService).setKeepAliveTime(1L, TimeUnit.SECONDS);
      ((ThreadPoolExecutor) executorService).allowCoreThreadTimeOut(true);
      Scheduler defaultScheduler = io.reactivex.schedulers.Schedulers.single();
      this.scheduler = io.reactivex.schedulers.Schedulers.from(executorService);
      this.itemList = new ArrayList();
      this.recyclerViewSubject = io.reactivex.subjects.PublishSubject.create();
      this.state = new androidx.databinding.ObservableInt(0);
      this.loading = new ObservableBoolean(true);
      this.itemsSubject = this.state;
      this.stateSubject = this.loading;
      this.count = this.state;
      this.layoutIds = new HashMap();
      new SparseIntArray();
      new SparseIntArray();
      this.callback = new GridLayoutManager.SpanSizeLookup() { public int getSpanSize(int position) { return 1; } };
      this.host = host;
      // This is called from the constructor, so a subclass override runs before the subclass's own
      // fields are initialized.
      this.items = this.createItemsStream();
   }

   @Override
   public final Observable<LifecycleEvent> getLifecycleStates() {
      return this.host.getLifecycleStates();
   }

   @Override
   public final <T> Optional<T> findFirst(Class<T> type) {
      return this.host.findComponent(type);
   }

   @Override
   public final <T> Stream<T> findAll(Class<T> type) {
      return this.host.findAll(type);
   }

   @Override
   public final <T> com.uber.autodispose.AutoDisposeConverter<T> untilState(LifecycleEvent event) {
      return this.host.bindUntilEvent(event);
   }

   @Override
   public final <T> T find(Class<T> type) {
      return this.findComponent(type).orElse(null);
   }

   @Override
   public final ViewDataBinding getBinding() {
      return this.getBindingAs(ViewDataBinding.class);
   }

   // item count
   @Override
   public final int getItemCount() {
      return this.itemList.size();
   }

   @Override
   public final Context getContext() {
      return this.host.getContext();
   }

   // view type: item class hash plus the item's layout key, which is registered for inflation
   @Override
   public final int getItemViewType(int position) {
      BaseListItem item = (BaseListItem)this.itemList.get(position);
      // The key is registered with TaskMapper kind 0, which yields the item's getSpanCount, and g
      // inflates that value as the layout. Each view type must pass through here before a holder
      // is created for it.
      int key = item.getClass().hashCode() + item.getSpanCount();
      this.layoutIds.computeIfAbsent(key, new TaskMapper(0, item));
      return key;
   }

   // attached to a RecyclerView
   @Override
   public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
      this.recyclerView = recyclerView;
      this.recyclerViewSubject.onNext(recyclerView);
   }

   // bind view holder
   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ItemViewHolder itemViewHolder = (ItemViewHolder)holder;
      BaseListItem item = (BaseListItem)this.itemList.get(position);
      // previous is set only after the first position and next only before the last. At the ends,
      // they are cleared.
      if(position > 0) {
         item.previous = (BaseListItem)this.itemList.get(position - 1);
      } else {
         item.previous = null;
      }

      if(position < this.getItemCount() - 1) {
         item.next = (BaseListItem)this.itemList.get(position + 1);
      } else {
         item.next = null;
      }

      item.owner = this;
      ViewDataBinding binding = itemViewHolder.binding;
      item.position = position;
      item.binding = binding;
      // onBind receives true only on the item's first bind, because bound stays set afterwards.
      if(!item.attached) {
         item.onBind(binding, position, true);
         item.attached = true;
      } else {
         item.onBind(binding, position, false);
      }
      item.bindingStates.onNext(binding);
      item.notifyPropertyChanged(275);
      itemViewHolder.item = item;
      itemViewHolder.binding.setVariable(item.getLayoutId(), item);
      this.host.findAll(ManagedComponent.class).forEach(new ActionConsumer2(2, itemViewHolder));
      itemViewHolder.binding.executePendingBindings();
   }

   // create view holder
   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
      // The layout comes from layoutIds, which d fills for this view type.
      return new ItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), (Integer)this.layoutIds.get(viewType), parent, false, null));
   }

   // detached from the RecyclerView
   @Override
   public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
      // recyclerView is non-null only between attach and detach.
      this.recyclerView = null;
   }

   // view recycled
   @Override
   public final void onViewRecycled(RecyclerView.ViewHolder holder) {
      BaseListItem item = ((ItemViewHolder)holder).item;
      // A holder recycled before any bind has no item and is skipped.
      if(item != null) {
         item.payloadStates.onNext(-1);
      }

   }

   /**
    * Returns null for an out-of-range position instead of throwing.
    */
   public final BaseListItem getItem(int position) {
      return position >= 0 && position < this.getItemCount()?(BaseListItem)this.itemList.get(position):null;
   }

   public abstract io.reactivex.ObservableTransformer<Object, List<BaseListItem>> createItemsStream();

   @Override
   public final ContentBinder getLifecycleProvider() {
      return t0_2.b(this);
   }

   public final void loadItems() {
      // loading is set before the load starts. The subscription is tied to the host's DestroyView
      // event.
      this.loading.set(true);
      Observable single = this.createItemsSource().observeOn(this.scheduler).compose(this.items);
      ActionDispatcher2 mapper = new ActionDispatcher2(4, this);
      ObservableSubscribeProxy hold = (ObservableSubscribeProxy)new ObservableMap<>(single, mapper).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(EventTracker.trackCompletable(R.id.rv_load_disposable, this))
            .as(this.host.untilState(LifecycleEvent.DestroyView));
      ActionHandler handler = new ActionHandler(6, this);
      hold.subscribe(new ActionConsumer(3, handler), new ErrorConsumer(1));
   }

   public abstract Observable<Object> createItemsSource();

   /** loadItems under the names some callers use (app.ui.ActionConsumer kinds 13, 16 and 24). */
   public final void notifyDataChanged() {
      loadItems();
   }

   public final void reapply() {
      loadItems();
   }

   public final void rebuild() {
      loadItems();
   }

   @Override
   public final io.reactivex.internal.operators.observable.ObservableFilter untilDestroyView() {
      return t0_2.c(this, LifecycleEvent.DestroyView);
   }

   @Override
   public final <B extends ViewDataBinding> B getBindingAs(Class<B> type) {
      return this.host.getBindingAs(type);
   }

   /**
    * The adapter's scroll listener: every scroll of the attached list is handed to the host's
    * components that are ScrollUpdateListeners (app.lifecycle.ActionConsumer2 kind 3 reads
    * outer.recyclerView).
    */
   public final class ScrollUpdater extends RecyclerView.OnScrollListener {
      public final BindingListAdapter outer = BindingListAdapter.this;

      @Override
      public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
         BindingListAdapter.this.host.findAll(app.items.ScrollUpdateListener.class).forEach(listener -> listener.onScrollUpdate(recyclerView));
      }
   }

   public abstract static class ItemFetcher extends BaseItemLoader {
      public ItemFetcher(BindingListAdapter owner) {
         super(owner);
      }

      public abstract BaseListItem fetchItem(Object value);
   }

   public abstract static class BaseItemLoader implements io.reactivex.ObservableTransformer<Object, List<BaseListItem>>, feed.FeedLoader, timeline.TimelineViewModel.Pager {
      public SparseArray<List<BaseListItem>> firstItemsByType = new SparseArray<>();
      public SparseArray<List<BaseListItem>> secondItemsByType = new SparseArray<>();
      public ArrayList listeners = new ArrayList<>();
      public final BindingListAdapter owner;

      public BaseItemLoader(BindingListAdapter owner) {
         this.owner = owner;
      }

      /** The list this fetcher loads (timeline.TimelineViewModel.Pager; NotificationTasks kind 3's timeline markers belong to it). */
      @Override
      public final BindingListAdapter getOwner() {
         return owner;
      }

      @Override
      public final ObservableSource<List<BaseListItem>> apply(Observable<Object> source) {
         Observable subscribed = source.observeOn(this.owner.scheduler);
         ActionDispatcher handler = new ActionDispatcher(4, this);
         io.reactivex.Single processed = new ObservableMap<>(subscribed, handler).flatMap(new CallbackDispatcher(1)).observeOn(this.owner.scheduler)
               .compose(new CompositeTransformer(this, 1)).observeOn(this.owner.scheduler).toList();
         ActionConsumer listener = new ActionConsumer(0, this);
         return processed.doOnSuccess(listener).toObservable();
      }

      public final void addListener(io.reactivex.ObservableTransformer<BaseListItem, BaseListItem> listener) {
         // Uses equals, so an equal listener is added only once.
         if(!this.listeners.contains(listener)) {
            this.listeners.add(listener);
         }
      }

      /** The transformers added with addListener, in order (CompositeTransformer kind 1 applies them). */
      public final ArrayList pendingItems = this.listeners;

      /** addListener under the name RowFactory uses. */
      public final void addTransformer(io.reactivex.ObservableTransformer listener) {
         addListener(listener);
      }
   }

   /** Other names of state (the rows, property 151 of RecyclerScreen) and loading (property 166): RecyclerScreen's itemsSubject/stateSubject, SelectionPresenter's count. */
   public final androidx.databinding.ObservableInt itemsSubject;
   public final ObservableBoolean stateSubject;
   public final androidx.databinding.ObservableInt count;

   /** loadItems under the name SelectionPresenter uses. */
   public final void reload() {
      loadItems();
   }

   /**
    * The list callback each diff goes to after the adapter's own notifications (app.callback.ActionHandler
    * kind 6): once per diff that changed anything, the scroll listeners of the attached list that can
    * recompute without a scroll (ScrollUpdateListener) do so for the new rows.
    */
   public final androidx.recyclerview.widget.ListUpdateCallback updateCallback = new ScrollObserver(this);

   /** The adapter's ObservingAdapter; adapter.recyclerView is the list whose scroll listeners it tells. */
   public static final class ScrollObserver extends ObservingAdapter {
      public final BindingListAdapter adapter;

      public ScrollObserver(BindingListAdapter adapter) {
         this.adapter = adapter;
      }
   }

   public static final class ViewLookup {
      private ViewLookup() {
      }

      /** The list's scroll listeners (RecyclerView.mScrollListeners, read through SCROLL_LISTENERS_FIELD); null when none were added. */
      public static Object children(RecyclerView recyclerView) {
         return SCROLL_LISTENERS_FIELD.get(recyclerView);
      }
   }
}
