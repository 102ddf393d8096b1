package items;

/**
 * A row of an item list: app.ui.BaseListItem implements it (TaskFactory casts its cards to it,
 * NotificationTasks its timeline rows).
 */
public interface Item {
}
