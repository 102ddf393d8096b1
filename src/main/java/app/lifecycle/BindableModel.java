package app.lifecycle;

/**
 * A bindable model as ConfirmClickListener2 types its owner (a RecyclerScreen or a FilterCard):
 * every BindableBase is one (a new type the existing class implements).
 */
public interface BindableModel {
}
