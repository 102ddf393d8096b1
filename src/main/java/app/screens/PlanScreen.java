package app.screens;

import app.binding2.Observables;
import app.callback.ActivityDispatcher;
import app.callback.CallbackDispatcher;
import app.chartdata.RulesFragment;
import app.items.ItemListModel;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import app.listeners.ActionConsumer;
import app.listeners.ErrorConsumer;
import app.view.BaseActivity;

import com.uber.autodispose.MaybeSubscribeProxy;

import io.reactivex.Observable;

import io.reactivex.internal.operators.observable.ObservableFilter;

public final class PlanScreen extends ManagedComponent {
    public boolean ready;
    public ItemListModel itemList;

    @Override
    public final void initScope() {
        super.initScope();
        Observable resumeEvents = this.context.resumeEvents();
        // The page-change stream comes from the onPageChanged field of the RulesFragment obtained
        // through lazy().
        io.reactivex.internal.operators.observable.ObservableCreate pageChanges = Observables.fromField(((RulesFragment) this.findFirst(RulesFragment.class).get()).onPageChanged);
        ActivityDispatcher pageMapper = new ActivityDispatcher(24);
        // The subscription below lasts only until the Destroy event, so it does not outlive this
        // screen.
        Observable combined = Observable.combineLatest(resumeEvents, new ObservableFilter<>(pageChanges, pageMapper), new CallbackDispatcher(25));

        ((MaybeSubscribeProxy) combined.firstElement()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .as(this.untilState(LifecycleEvent.Destroy)))
            .subscribe(new ActionConsumer(12, this), new ErrorConsumer(18));
    }

    @Override
    public final int getLayoutId() {
        return 98;
    }

    public PlanScreen(BaseActivity activity) {
        super(activity);
    }
}
