/*
 * Shows notification records in a list backed by MessageAdapter and tracks which record is
 * current. initScope must run before showMessage, because it creates the adapter that showMessage
 * reads. The spam callback stores the record in pendingMessage and then shows it.
 */
package app.lormevia;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.ThrowableConsumer;
import app.binding2.Observables;
import app.events.LazyObservableFactory;
import app.funcs.MappingFunction;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import app.listeners.ActionConsumer;
import app.listeners.ErrorConsumer;
import app.notification5.NotificationRecord;
import app.ui.binding.RecyclerPanelBinding;
import app.view.BaseActivity;

public final class MessageListViewModel extends ManagedComponent implements SpamListener {
    public int pageIndex = 0;
    public NotificationRecord pendingMessage;
    public MessageAdapter messageAdapter;
    public NotificationRecord messageInfo;

    public MessageListViewModel(BaseActivity blurActivity) {
        super(blurActivity);
    }

    @Override
    public final void initScope() {
        super.initScope();
        RecyclerPanelBinding recyclerAreaBinding = getBindingAs(RecyclerPanelBinding.class);

        messageAdapter = new MessageAdapter(this);
        // Orientation 1 is vertical, and reverseLayout is true, so the list is laid out from the
        // bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, 1, true);
        recyclerAreaBinding.recycler.setLayoutManager(layoutManager);
        recyclerAreaBinding.recycler.setAdapter(messageAdapter);

        Observables.onPropertyChanged(messageAdapter.bindingState, null, this, 368,
                new androidx.compose.ui.platform.p_2(6, this));
        // Only the first list state that passes the filter is used; ActionConsumer case 3 receives
        // it, and the subscription ends at Destroy.
        io.reactivex.internal.operators.observable.ObservableCreate changes = Observables.mapToList(messageAdapter.listState);
        MappingFunction mapper = new MappingFunction(11);
        io.reactivex.internal.operators.observable.ObservableFilter mapped = new io.reactivex.internal.operators.observable.ObservableFilter<>(changes, mapper);
        ((com.uber.autodispose.MaybeSubscribeProxy) mapped.firstElement().as(untilState(LifecycleEvent.Destroy)))
                .subscribe(new ActionConsumer(3, this), new ErrorConsumer(8));
    }

    public final void showMessage(NotificationRecord notificationRecord) {
        messageInfo = notificationRecord;
        // Property 16 fires before the adapter check, so bound views refresh even when the same
        // record is shown again.
        notifyPropertyChanged(16);
        MessageAdapter adapter = this.messageAdapter;
        // Identity comparison: passing the same object again skips the reload, while an equal but
        // distinct copy triggers it.
        if (notificationRecord != adapter.currentRecord) {
            adapter.currentRecord = notificationRecord;
            adapter.shownRecords.add(notificationRecord);
            io.reactivex.Scheduler scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
            LazyObservableFactory source = new LazyObservableFactory();
            io.reactivex.Maybe upstream = io.reactivex.Maybe.defer(source);
            ((com.uber.autodispose.MaybeSubscribeProxy) upstream.observeOn(scheduler).as(adapter.bindUntil(LifecycleEvent.DestroyView)))
                    .subscribe(v -> adapter.loadItems(), new ThrowableConsumer(19));
        }
    }

    @Override
    public final int getLayoutId() {
        return 183;
    }

    @Override
    public final void onSpamItemChanged(NotificationRecord notificationRecord) {
        // pendingMessage holds the latest record from this callback, while messageInfo is also set
        // by direct showMessage calls.
        this.pendingMessage = notificationRecord;
        showMessage(notificationRecord);
    }

}
