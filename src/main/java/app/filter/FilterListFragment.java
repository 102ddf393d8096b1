package app.filter;

/**
 * The second argument of app.notify2.NotificationActionHandler's BiFunction branch, which no
 * site builds: only isExpandable() is read. Nothing is known to make it expandable.
 */
public class FilterListFragment {

    public boolean isExpandable() {
        return false;
    }
}
