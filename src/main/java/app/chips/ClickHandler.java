/*
 * A click listener with three actions, picked by kind, each of which casts the stored target and
 * argument to the types it needs. Kind 0 removes a chip item from the chip controller's list. Kind
 * 1 opens the backup dialog from the rule list screen. Any other kind switches to the timeline
 * page and adds a package user to a filter card's notification filter.
 */
package app.chips;

import app.chartdata.BackupScreen;
import app.chartdata.MainTabsPage;
import app.chartdata.NotificationFilterViewModel;
import app.chartdata.RuleListFragment;
import app.chartdata.SearchPresenter;
import app.filter.FilterCard;
import app.lifecycle.ManagedComponent;
import app.pkg.PackageUser;
import app.ui.BaseListItem;
import app.util.NullChecks;

import android.view.View;

import com.mirotra.design.view.inputChips.InputChipsController;
import com.mirotra.nq.R;

import java.util.List;

public final class ClickHandler implements View.OnClickListener {
    public final Object argument;
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                InputChipsController controller = (InputChipsController) target;
                ListItem item = (ListItem) argument;
                List list = controller.chips;
                // A controller with no chip list ignores the click. List.remove drops only the
                // first equal item and does nothing if the item is absent.
                if (list != null) {
                    list.remove(item);
                    return;
                }
                return;
            case 1:
                ManagedComponent screen = (RuleListFragment) target;
                View view2 = (View) argument;
                NullChecks.checkNotNullParameter("this$0", screen);
                NullChecks.checkNotNullParameter("$v", view2);
                BackupScreen backup = (BackupScreen) screen.find(BackupScreen.class);
                // When no BackupScreen component is found, nothing happens.
                if (backup != null) {
                    backup.showBackupDialog();
                    return;
                }
                return;
            default:
                BaseListItem card = (FilterCard) target;
                PackageUser packageUser = (PackageUser) argument;
                SearchPresenter searchPresenter = (SearchPresenter) card.findComponent(SearchPresenter.class).orElse(null);
                NotificationFilterViewModel filterViewModel = (NotificationFilterViewModel) card.findComponent(NotificationFilterViewModel.class).orElse(null);
                // Both components must be found. The search presenter is only checked, never used,
                // and if either is missing the click does nothing.
                if (searchPresenter != null && filterViewModel != null) {
                    MainTabsPage.postPageEvent(R.id.menu_timeline);
                    filterViewModel.addUid(packageUser);
                    return;
                }
                return;
        }
    }
}
