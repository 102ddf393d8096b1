package app.chartdata;

/**
 * The analytics overview as MainActionConsumer looks it up (findComponent by this type):
 * OverviewFragment implements it. loadData() reloads the daily bar chart, loadCharts() the two pies.
 */
public interface OverviewPresenter {
    void loadData();

    void loadCharts();
}
