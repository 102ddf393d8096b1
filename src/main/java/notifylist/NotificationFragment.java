package notifylist;

/**
 * The time bar's row under the name app.chartdata.ToIntMapper casts to; app.timeline.NotificationFragment
 * is the class.
 */
public interface NotificationFragment {
}
