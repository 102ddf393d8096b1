package app.chartdata;

/**
 * Selecting a page of the main screen's bottom menu (SearchPresenter.resetSearch selects the
 * timeline): the same page event MainTabsPage.postPageEvent sends (MainActivity does the same for
 * its search intent).
 */
public final class MenuPresenter {
    public static void selectItem(int menuId) {
        MainTabsPage.postPageEvent(menuId);
    }
}
