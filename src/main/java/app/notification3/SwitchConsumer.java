package app.notification3;

import app.flow.ErrorConsumer;
import app.notify.NotificationListener;
import app.rule.RuleListPage;
import app.rule.TransitionPage;
import app.ui.ActionConsumer;

import rx.adapters.CoreUtils;
import rx.functions.ResultConsumer;
import rx.observable.RxUtils;
import rx.operators.Emitter;
import rx.operators.TakeTransformer;
import rx.proxy.Single;
import rx.subjects.EventSubject;

/**
 * Two unrelated callbacks share this class, selected by kind. 0 is the filter's notification
 * stream; any other kind refreshes a rule list page.
 */
public final class SwitchConsumer implements ResultConsumer {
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
                RxUtils source = (RxUtils) obj;
                long count = filter.settings.notificationCount;
                // A positive notificationCount wraps the source in TakeTransformer with that
                // count. Zero or negative leaves the source as it is.
                RxUtils limited = count > 0L ? new TakeTransformer<>(source, count) : source;
                EventSubject<Integer> ticks = filter.ticks;
                ((Single) limited.compose(CoreUtils.fromEmitter(new Emitter<>(ticks)))).subscribe(new ActionConsumer(5, service), new ErrorConsumer(10));
                return;
            default:
                RuleListPage ruleListPage = (RuleListPage) this.receiver;
                TransitionPage transitionPage = (TransitionPage) this.argument;
                // Items are cleared and loaded reset only when the leave is not animated; refresh
                // runs in both cases.
                if (!transitionPage.animateLeave) {
                    ruleListPage.adapter.items = null;
                    ruleListPage.loaded = false;
                    ruleListPage.updateState(318);
                }
                ruleListPage.adapter.refresh();
                return;
        }
    }
}
