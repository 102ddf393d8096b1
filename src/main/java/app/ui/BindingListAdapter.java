package app.ui;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;

import androidx.appcompat.widget.t0_2;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.m_2;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ActionHandler;
import app.callback.ActionMapper;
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

import hd.s_2;

import java.util.Optional;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ld.l_2;
import ld.o_2;
import ld.r_2;

import reflect.FieldRef;
import reflect.FieldRefLookup;

import yd.b0_2;
import yd.r0_2;
import yd.z_2;

/**
 * A RecyclerView adapter over BaseListItem models. Lifecycle, component and binding lookups all go
 * to host.
 */
public abstract class BindingListAdapter extends RecyclerView.g_2 implements ComponentHost {
   /**
    * Looked up reflectively when the class loads, by the field name "mScrollListeners" with type
    * List.
    */
   public static final FieldRef SCROLL_LISTENERS_FIELD = new FieldRefLookup<>(RecyclerView.class, "mScrollListeners").findFieldRef(List.class);
   public RecyclerView recyclerView;
   public final be.d_2 scheduler;
   public final ArrayList itemList;
   public final je.b_2<RecyclerView> recyclerViewSubject;
   public final androidx.databinding.p_2 state;
   public final m_2 loading;
   // view type -> layout id
   public final HashMap layoutIds;
   public final ListCallback callback;
   public final ComponentHost host;
   public ld.p_2<Object, List<BaseListItem>> items;

   public BindingListAdapter(ComponentHost host) {
      // A single worker thread, so work scheduled on scheduler runs one task at a time.
      ExecutorService executorService = Executors.newFixedThreadPool(1);
      r_2 defaultScheduler = ie.a_2.a;
      this.scheduler = new be.d_2(executorService);
      this.itemList = new ArrayList();
      this.recyclerViewSubject = new je.b_2<>();
      this.state = new androidx.databinding.p_2(0);
      this.loading = new m_2(true);
      this.layoutIds = new HashMap();
      new SparseIntArray();
      new SparseIntArray();
      this.callback = new ListCallback() {};
      this.host = host;
      // This is called from the constructor, so a subclass override runs before the subclass's own
      // fields are initialized.
      this.items = this.createItemsStream();
   }

   @Override
   public final l_2<LifecycleEvent> lifecycle() {
      return this.host.lifecycle();
   }

   @Override
   public final <T> Optional<T> findComponent(Class<T> type) {
      return this.host.findComponent(type);
   }

   @Override
   public final <T> Stream<T> streamComponents(Class<T> type) {
      return this.host.streamComponents(type);
   }

   @Override
   public final <T> hd.i_2<T> bindUntilEvent(LifecycleEvent event) {
      return this.host.bindUntilEvent(event);
   }

   @Override
   public final Object findComponentOrNull(Class type) {
      return this.findComponent(type).orElse(null);
   }

   @Override
   public final ViewDataBinding getBinding() {
      return this.findBinding(ViewDataBinding.class);
   }

   // item count
   @Override
   public final int a() {
      return this.itemList.size();
   }

   @Override
   public final Context getContext() {
      return this.host.getContext();
   }

   // view type: item class hash plus the item's layout key, which is registered for inflation
   @Override
   public final int d(int position) {
      BaseListItem item = (BaseListItem)this.itemList.get(position);
      // The key is registered with TaskMapper kind 0, which yields the item's getSpanCount, and g
      // inflates that value as the layout. Each view type must pass through here before a holder
      // is created for it.
      int key = item.getClass().hashCode() + item.getSpanCount();
      ke.r_2.a(this.layoutIds, key, new TaskMapper(0, item));
      return key;
   }

   // attached to a RecyclerView
   @Override
   public final void e(RecyclerView recyclerView) {
      this.recyclerView = recyclerView;
      this.recyclerViewSubject.e(recyclerView);
   }

   // bind view holder
   @Override
   public final void f(RecyclerView.d0_2 holder, int position) {
      ItemViewHolder itemViewHolder = (ItemViewHolder)holder;
      BaseListItem item = (BaseListItem)this.itemList.get(position);
      // previous is set only after the first position and next only before the last. At the ends,
      // any earlier value stays.
      if(position > 0) {
         item.previous = (BaseListItem)this.itemList.get(position - 1);
      }

      if(position < this.a() - 1) {
         item.next = (BaseListItem)this.itemList.get(position + 1);
      }

      item.owner = this;
      ViewDataBinding binding = itemViewHolder.binding;
      item.position = position;
      item.binding = binding;
      // onBind receives true only on the item's first bind, because bound stays set afterwards.
      if(!item.bound) {
         item.onBind(binding, position, true);
         item.bound = true;
      } else {
         item.onBind(binding, position, false);
      }
      item.bindingStates.e(binding);
      item.notifyPropertyChanged(275);
      itemViewHolder.item = item;
      itemViewHolder.binding.E0(item.getLayoutId(), item);
      this.host.streamComponents(ManagedComponent.class).forEach(new ActionConsumer2(2, itemViewHolder));
      itemViewHolder.binding.p0();
   }

   // create view holder
   @Override
   public final RecyclerView.d0_2 g(RecyclerView parent, int viewType) {
      // The layout comes from layoutIds, which d fills for this view type.
      return new ItemViewHolder(androidx.databinding.g_2.c(LayoutInflater.from(parent.getContext()), (Integer)this.layoutIds.get(viewType), parent, false, null));
   }

   // detached from the RecyclerView
   @Override
   public final void h() {
      // recyclerView is non-null only between attach and detach.
      this.recyclerView = null;
   }

   // view recycled
   @Override
   public final void i(RecyclerView.d0_2 holder) {
      BaseListItem item = ((ItemViewHolder)holder).item;
      // A holder recycled before any bind has no item and is skipped.
      if(item != null) {
         item.payloadStates.e(-1);
      }

   }

   /**
    * Returns null for an out-of-range position instead of throwing.
    */
   public final BaseListItem getItem(int position) {
      return position >= 0 && position < this.a()?(BaseListItem)this.itemList.get(position):null;
   }

   public abstract ld.p_2<Object, List<BaseListItem>> createItemsStream();

   @Override
   public final ContentBinder provideLifecycleProvider() {
      return t0_2.b(this);
   }

   public final void loadItems() {
      // loading is set before the load starts. The subscription is tied to the host's DestroyView
      // event.
      this.loading.n0(true);
      l_2 single = this.createItemsSource().B(this.scheduler).h(this.items);
      ActionMapper mapper = new ActionMapper(4, this);
      s_2 hold = (s_2)new z_2<>(single, mapper).B(md.a_2.a()).h(EventTracker.trackCompletable(R.id.rv_load_disposable, this))
            .b(this.host.bindUntilEvent(LifecycleEvent.DestroyView));
      ActionHandler handler = new ActionHandler(6, this);
      hold.a(new ActionConsumer(3, handler), new ErrorConsumer(1));
   }

   public abstract l_2<Object> createItemsSource();

   @Override
   public final yd.n destroyViewDestroy() {
      return t0_2.c(this, LifecycleEvent.DestroyView);
   }

   @Override
   public final <B extends ViewDataBinding> B findBinding(Class<B> type) {
      return this.host.findBinding(type);
   }

   public abstract static class ItemFetcher extends BaseItemLoader {
      public ItemFetcher(BindingListAdapter owner) {
         super(owner);
      }

      public abstract BaseListItem fetchItem(Object value);
   }

   public abstract static class BaseItemLoader implements ld.p_2<Object, List<BaseListItem>> {
      public SparseArray<List<BaseListItem>> itemCache = new SparseArray<>();
      public SparseArray<List<BaseListItem>> previousItemCache = new SparseArray<>();
      public ArrayList listeners = new ArrayList<>();
      public final BindingListAdapter owner;

      public BaseItemLoader(BindingListAdapter owner) {
         this.owner = owner;
      }

      @Override
      public final o_2<List<BaseListItem>> a(l_2<Object> source) {
         b0_2 subscribed = source.B(this.owner.scheduler);
         ActionDispatcher handler = new ActionDispatcher(4, this);
         r0_2 processed = new z_2<>(subscribed, handler).q(new CallbackDispatcher(1)).B(this.owner.scheduler)
               .h(new CompositeTransformer(this, 1)).B(this.owner.scheduler).L();
         ActionConsumer listener = new ActionConsumer(0, this);
         return new zd.d_2<>(processed, listener).p();
      }

      public final void addListener(ld.p_2<BaseListItem, BaseListItem> listener) {
         // Uses equals, so an equal listener is added only once.
         if(!this.listeners.contains(listener)) {
            this.listeners.add(listener);
         }
      }
   }
}
