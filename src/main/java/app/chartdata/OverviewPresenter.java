package app.chartdata;

/**
 * The analytics overview as MainActionConsumer looks it up (findComponent by this type):
 * OverviewFragment implements it. loadData() reloads the daily bar chart, loadCharts() the two pies.
 * Written by G4a3.
 */
public interface OverviewPresenter {
    void loadData();

    void loadCharts();
}
