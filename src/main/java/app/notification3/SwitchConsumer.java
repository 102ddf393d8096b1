/*
 * Two unrelated consumers behind one class, chosen by kind. Kind 0 takes an Observable together
 * with a NotificationFilterImpl and its service. It caps the items at the configured
 * notificationCount and subscribes an ActionConsumer for the service, scoped by the filter's next
 * tick. Any other kind refreshes a rule list page after a page transition. The receiver and
 * argument must match the casts of the chosen branch.
 */
package app.notification3;

import app.flow.ErrorConsumer;
import app.notify.NotificationListener;
import app.rule.RuleListPage;
import app.rule.TransitionPage;
import app.ui.ActionConsumer;

import io.reactivex.functions.Consumer;

public final class SwitchConsumer implements Consumer {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object receiver;
    public final /* synthetic */ Object argument;

    public /* synthetic */ SwitchConsumer(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // rx.functions.ResultConsumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                NotificationFilterImpl filter = (NotificationFilterImpl) this.receiver;
                NotificationListener service = (NotificationListener) this.argument;
                io.reactivex.Observable source = (io.reactivex.Observable) obj;
                long count = filter.settings.notificationCount;
                // A count of zero or less means no limit; with a count of 3, only the first three
                // items pass.
                io.reactivex.Observable limited = count > 0L ? source.take(count) : source;
                io.reactivex.subjects.PublishSubject<Integer> ticks = filter.ticks;
                ((com.uber.autodispose.ObservableSubscribeProxy) limited.as(a0.s2_2.M(ticks.firstElement()))).subscribe(new ActionConsumer(5, service), new ErrorConsumer(10));
                return;
            default:
                RuleListPage ruleListPage = (RuleListPage) this.receiver;
                TransitionPage transitionPage = (TransitionPage) this.argument;
                // Without a leave animation, the rule filter and loaded flag are reset and
                // property 318 is notified before the refresh; with one, only the refresh runs.
                if (!transitionPage.animateLeave) {
                    ruleListPage.adapter.filterRule = null;
                    ruleListPage.loaded = false;
                    ruleListPage.notifyPropertyChanged(318);
                }
                ruleListPage.adapter.refresh();
                return;
        }
    }
}
