/*
 * Passes each chip suggestion click to AppConditionPage.addApp and returns its result to the chip
 * controller.
 */
package app.rule;

import com.mirotra.design.view.inputChips.InputChipsController;

public final class SelectionFilter implements InputChipsController.OnCompleteItemClickListener {
    public final AppConditionPage owner;
    @Override
    public final boolean onItemClick(Object obj) {
        return AppConditionPage.addApp(this.owner, obj);
    }
    public SelectionFilter(AppConditionPage appConditionPage) {
        this.owner = appConditionPage;
    }
}
