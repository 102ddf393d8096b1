package app.screens;

import app.callback.ActionHandler;
import app.callback.CallbackDispatcher;
import app.callback.FunctionDispatcher;
import app.flow.BooleanObserverHost;
import app.flow.TimeoutObserver;
import app.lifecycle.ManagedComponent;
import app.view.BaseActivity;
import app.view.IndexFunction;

import com.mirotra.base.util.ConfigDispatcher;

import java.util.stream.Collectors;
import java.util.stream.IntStream;

import java.util.List;

import popup.PopupMenuHelper;

public final class TimeOptionsScreen extends ManagedComponent {

    public final BooleanObserverHost rowPresenter = new BooleanObserverHost(new CallbackDispatcher(26), new ConfigDispatcher(21));
    public final TimeoutObserver optionPresenter = new TimeoutObserver(new FunctionDispatcher(19), new TimestampLogger());

    /**
     * One entry each for 3, 5 and 10, kept in that list order.
     */
    public List<PopupMenuHelper.PopupMenuItem> options = (List) IntStream.of(3, 5, 10).mapToObj(new IndexFunction(2, this)).collect(Collectors.toList());
    public ActionHandler optionsBinder;

    @Override
    public final int getLayoutId() {
        return 114;
    }

    public TimeOptionsScreen(BaseActivity baseActivity) {
        super(baseActivity);
        // Field initializers have already run here, so optionPresenter is non-null when passed in.
        this.optionsBinder = new ActionHandler(17, optionPresenter);
    }
}
