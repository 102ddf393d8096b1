package presenter;

import app.chartdata.OverviewPresenter;

/**
 * java.util.function.Consumer of the main screen's presenters (MainActionConsumer). Kind 3: the
 * analytics data changed (resume, page change, excluded apps), so the overview reloads its bar chart
 * and its two pies (?: which charts reload is not visible from the site).
 */
public final class PresenterCallback implements java.util.function.Consumer<Object> {
    public final int kind;

    public PresenterCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        OverviewPresenter overview = (OverviewPresenter) obj;
        overview.loadData();
        overview.loadCharts();
    }
}
