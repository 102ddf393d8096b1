package actions;

import androidx.databinding.ObservableInt;

import list.ItemAdapter;

/**
 * Shape only: the owner of app.callback.ActionHandler kind 19, a kind no site builds: a list of
 * ActionItems narrowed to the notification action picked in selectedAction (Integer.MAX_VALUE
 * while none is picked).
 */
public final class ActionListViewModel {
    public final ObservableInt selectedAction = new ObservableInt(Integer.MAX_VALUE);

    /** The list's filter step (ActionHandler kind 19's target). */
    public final class ActionFilter implements ItemAdapter.Filter {
        public final ActionListViewModel owner = ActionListViewModel.this;
    }
}
