/*
 * Routes a dialog button press to one of seven handlers, chosen by the mode fixed at construction,
 * and casts the stored owner to the type that handler needs. Modes 0 to 5 each have a case, and
 * any other value falls through to finishing the rule edit page. The caller must pair mode and
 * owner correctly, because a mismatched owner makes the cast throw ClassCastException when the
 * button is pressed.
 */
package app.launcher.actions;

import android.content.Context;
import android.content.DialogInterface;

import androidx.activity.ComponentActivity;

import app.chartdata.BackupPage;
import app.chartdata.HomeScreen;
import app.filter.FilterCard;
import app.lifecycle.ManagedComponent;
import app.menu.MenuModel;
import app.rule.RuleEditPage;
import app.screens.RegexRuleScreen;

import com.mirotra.base.util.AppLauncher;
import com.mirotra.base.util.IntentLauncher;
import com.mirotra.base.util.UserHandles;

/**
 * Dialog button listener shared by several screens; {@code mode} selects the action
 * and {@code self} is the owner it acts on.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final Object self;

    public DialogClickListener(int mode, Object self) {
        this.mode = mode;
        this.self = self;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                launchOwnApp((DndPermissionActivity) self);
                return;
            case 1:
                onHomeConfirm((HomeScreen) self);
                return;
            case 2:
                openInfoAndFinish((BackupPage) self);
                return;
            case 3:
                onMenuConfirm((MenuModel) self);
                return;
            case 4:
                clearRule((RegexRuleScreen) self);
                return;
            case 5:
                onFilterOption((FilterCard) self, which);
                return;
            default:
                finishPage((RuleEditPage) self);
                return;
        }
    }

    /** Launches this app for the current user. */
    private static void launchOwnApp(DndPermissionActivity ctx) {
        // The current user handle's hash code is passed as the user argument, and no extra data is
        // given.
        AppLauncher.launch(ctx, ctx.getPackageName(), UserHandles.getCurrentUserHandle(ctx).hashCode(), null);
    }

    private static void onHomeConfirm(HomeScreen screen) {
        // After show2 on the helper, a back press is sent through the dispatcher only when the
        // screen's activity is MainActivity; in any other activity, navigation is left as it is.
        screen.helper.show2();
        ComponentActivity ctx = screen.activity;
        if (ctx instanceof MainActivity) {
            ctx.getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /** Opens this app's info page, then closes the page's activity. */
    private static void openInfoAndFinish(BackupPage self) {
        ManagedComponent page = self;
        Context ctx = page.activity;
        IntentLauncher.openMarket(ctx, ctx.getPackageName());
        // The activity finishes right after the intent is started, so the page closes while the
        // target opens.
        page.activity.finish();
    }

    private static void onMenuConfirm(MenuModel model) {
        MenuModel.onConfirm(model);
    }

    private static void clearRule(RegexRuleScreen screen) {
        screen.regexPresenter.set(null);
    }

    private static void onFilterOption(FilterCard self, int which) {
        // which is the value DialogInterface reports for the pressed item or button; it is passed
        // unchanged, so the card decides the action.
        FilterCard.onMenuAction(self, which);
    }

    private static void finishPage(RuleEditPage page) {
        page.activity.finish();
    }
}
