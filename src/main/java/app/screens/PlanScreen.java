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

import hd.r_2;

import ld.l_2;

import yd.n;

public final class PlanScreen extends ManagedComponent {
    public boolean ready;
    public ItemListModel itemList;

    @Override
    public final void initScope() {
        super.initScope();
        n resumeEvents = this.context.resumeEvents();
        // The page-change stream comes from the onPageChanged field of the RulesFragment obtained
        // through lazy().
        yd.d_2 pageChanges = Observables.fromField(((RulesFragment) this.lazy(RulesFragment.class).get()).onPageChanged);
        ActivityDispatcher pageMapper = new ActivityDispatcher(24);
        // The subscription below lasts only until the Destroy event, so it does not outlive this
        // screen.
        yd.b_2 combined = l_2.g(resumeEvents, new n<>(pageChanges, pageMapper), new CallbackDispatcher(25));

        ((r_2) new yd.k_2<>(combined)
            .f(md.a_2.a())
            .c(this.untilEvent(LifecycleEvent.Destroy)))
            .a(new ActionConsumer(12, this), new ErrorConsumer(18));
    }

    @Override
    public final int getLayoutId() {
        return 98;
    }

    public PlanScreen(BaseActivity activity) {
        super(activity);
    }
}
