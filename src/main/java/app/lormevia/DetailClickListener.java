/*
 * Routes three kinds of click on the detail screen through one listener, chosen by type. Type 0
 * closes the screen and publishes the app's package-user as a filter selection. Type 1 opens the
 * rule that dismissed the record, or the rules tab when several rules did. Any other type opens
 * the system notification settings for the app, pointed at the record's channel when it has one.
 * Every branch reads its data from the shared presenter's record.
 */
package app.lormevia;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;

import app.chartdata.MainTabsPage;
import app.chartdata.NotificationFilterViewModel;
import app.events.SubjectRegistry;
import app.launcher.actions.FilterRuleEditActivity;
import app.notification.RuleManager;
import app.pkg.PackageUser;
import app.notification5.Rule;

public final class DetailClickListener implements View.OnClickListener {
    public final int type;
    public final NotificationDetailPresenter presenter;

    public DetailClickListener(NotificationDetailPresenter notificationDetailPresenter, int i) {
        this.type = i;
        this.presenter = notificationDetailPresenter;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                NotificationDetailPresenter presenter = this.presenter;
                // The activity is finished first. The selection is then pushed on the subject
                // registered under key 299.
                presenter.context.finish();
                PackageUser packageUser = presenter.getStatusInfo();
                SubjectRegistry registry = SubjectRegistry.getForKey(299);
                NotificationFilterViewModel.Selection selection = new NotificationFilterViewModel.Selection(packageUser, false);
                registry.subject.onNext(selection);
                return;
            case 1:
                NotificationDetailPresenter presenter2 = this.presenter;
                int rule_count = presenter2.record.filterRuleIds.length;
                // With no rule ids the click does nothing. With exactly one id, that rule's editor
                // opens. With two or more, the screen finishes and the main page switches to the
                // rules menu item.
                if (rule_count != 0) {
                    if (rule_count == 1) {
                        View parent = (View) v.getParent();
                        // An id that no longer resolves to a rule leaves the screen open and does
                        // nothing.
                        Rule filterRule = (Rule) RuleManager.INSTANCE.findRule(presenter2.record.filterRuleIds[0]).orElse(null);
                        if (filterRule != null) {
                            // The scale-up animation starts from the clicked view's parent and
                            // covers its full width and height.
                            androidx.core.app.ActivityOptionsCompat builder = androidx.core.app.ActivityOptionsCompat.makeScaleUpAnimation(parent, 0, 0, parent.getWidth(), parent.getHeight());
                            // The machine-learning dismissal rule is matched by identity and opens
                            // its own activity instead of the editor. The editor gets false as its
                            // third argument here, where openRuleEditor passes true.
                            if (filterRule == Rule.dismissByMachineLearning) {
                                parent.getContext().startActivity(new Intent(parent.getContext(), E.KA.class), builder.toBundle());
                            } else {
                                FilterRuleEditActivity.startFilterRuleEdit(presenter2.context, filterRule, false, builder.toBundle());
                            }
                            presenter2.context.finish();
                            return;
                        }
                        return;
                    }
                    presenter2.context.finish();
                    MainTabsPage.postPageEvent(R.id.menu_rules);
                    return;
                }
                return;
            default:
                NotificationDetailPresenter presenter3 = this.presenter;
                View parent2 = (View) v.getParent();
                androidx.core.app.ActivityOptionsCompat builder2 = androidx.core.app.ActivityOptionsCompat.makeScaleUpAnimation(parent2, 0, 0, parent2.getWidth(), parent2.getHeight());
                // packageExtraKey depends on the SDK level and is fixed in the presenter's static
                // initializer.
                Intent intent = new Intent(NotificationDetailPresenter.ACTION_APP_NOTIFICATION_SETTINGS).putExtra(NotificationDetailPresenter.packageExtraKey, presenter3.getStatusInfo().packageName);
                // The channel is sent both as a plain extra and inside a bundle, under the
                // fragment-args keys that the Settings app reads to point at one entry. Without a
                // channel the page opens at app level.
                if (!TextUtils.isEmpty(presenter3.record.channel)) {
                    Bundle bundle = new Bundle();
                    intent.putExtra(":settings:fragment_args_key", presenter3.record.channel);
                    bundle.putString(":settings:fragment_args_key", presenter3.record.channel);
                    intent.putExtra(":settings:show_fragment_args", bundle);
                }
                presenter3.context.startActivity(intent, builder2.toBundle());
                return;
        }
    }
}
