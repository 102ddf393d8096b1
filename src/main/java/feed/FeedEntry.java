package feed;

/**
 * The decompiler's name for a rule card of the rules list (app.filter.FilterCard) in two casts:
 * TaskFactory kind 2 and NotificationTasks' default kind now name FilterCard itself. Nothing
 * implements this marker; it stands only so that their imports resolve.
 */
public interface FeedEntry {
}
