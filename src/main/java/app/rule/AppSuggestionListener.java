package app.rule;

import app.chips.ListItem;

import com.mirotra.design.view.inputChips.InputChipsController;

/**
 * A picked suggestion of the app condition is added as an app chip.
 */
public final class AppSuggestionListener implements InputChipsController.OnCompleteItemClickListener {
    public final AppConditionPage page;

    public AppSuggestionListener(AppConditionPage page) {
        this.page = page;
    }

    @Override
    public final boolean onItemClick(Object object) {
        // A suggestion row carries the app as its model.
        return AppConditionPage.addApp(this.page, object instanceof ListItem ? ((ListItem) object).model : object);
    }
}
