/*
 * Edits one filter rule, which startFilterRuleEdit serializes to JSON in the launch intent and
 * onCreate reads back. Without a rule, the activity finishes before binding any layout. With one,
 * it attaches the rule pages and adds the webhook presenter only when some action of the rule
 * matches the predicate. A flag in the same intent can make the rule edit page refresh right after
 * setup.
 */
package app.launcher.actions;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import java.util.Arrays;
import java.util.Optional;

import app.callback.ValueFunction;
import app.notification5.Rule;
import app.notify2.MappingFunction;
import app.notify2.NotificationPredicate;
import app.rule.AllDayMenuPage;
import app.rule.AppConditionPage;
import app.rule.LauncherPage;
import app.rule.PlaceholderPage;
import app.rule.PollingPage;
import app.rule.RuleEditPage;
import app.rule.RuleListPage;
import app.rule.ScreenConditionPage;
import app.rule.TextConditionPage;
import app.rule.TimeRangePage;
import app.rule.TransitionPage;
import app.rule.WebhookActionPresenter;
import app.rule.WeekDaysPage;

import com.mirotra.base.util.JsonSerializer;
import com.mirotra.nq.R;

/**
 * Editor for a filter rule passed in the launch intent; finishes when no rule is given.
 */
@SuppressLint("Registered")
public class FilterRuleEditActivity extends BaseActivity {

    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    private static final String KEY_RULE = "0xbb62e9";
    private static final String KEY_NO_PIN_ANIMATE = "0xbd62e9";
    /**
     * 0x1000 is 4096; the caller's onActivityResult receives this request code when the editor
     * returns.
     */
    private static final int REQUEST_BACK_TO_LIST = 0x1000;

    public static void startFilterRuleEdit(app.view.BaseActivity ctx, Rule rule,
                                           boolean noPinAnimate, Bundle options) {
        // The rule travels as JSON rather than as an object, so onCreate works on the deserialized
        // rule, not on the caller's instance.
        Intent intent = new Intent(ctx, com.mirotra.componenttypes.E.A.class)
                .putExtra(KEY_RULE, JsonSerializer.serialize(rule));
        intent.putExtra(KEY_NO_PIN_ANIMATE, noPinAnimate);
        ctx.startActivityForResult(intent, REQUEST_BACK_TO_LIST, options);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Optional keeps a null intent, or a null from either mapping step, from throwing; any of
        // them yields null, and the activity then finishes below.
        Rule rule = (Rule) Optional.ofNullable(getIntent())
                .map(new MappingFunction(6))
                .map(new ValueFunction(9))
                .orElse(null);
        boolean noPinAnimate = getIntent().getBooleanExtra(KEY_NO_PIN_ANIMATE, false);

        if (rule == null) {
            finish();
            return;
        }
        // anyMatch is false for an empty actions array, so such a rule gets a null slot instead of
        // the webhook presenter.
        boolean canWriteSystemSettings =
                Arrays.stream(rule.actions).anyMatch(new NotificationPredicate(6));
        binding.bindLayout(R.layout.activity_filter_rule_edit);
        binding.attachComponents(
                new RuleEditPage(this, rule),
                new TextConditionPage(this, rule),
                new AppConditionPage(this, rule),
                new TimeRangePage(this, rule),
                new WeekDaysPage(this, rule),
                new AllDayMenuPage(this),
                new ScreenConditionPage(this, rule),
                new PollingPage(this),
                new TransitionPage(this),
                new RuleListPage(this, rule),
                new PlaceholderPage(this),
                new LauncherPage(this),
                canWriteSystemSettings ? new WebhookActionPresenter(this, rule) : null,
                null);
        if (noPinAnimate) {
            // The refresh runs only if a RuleEditPage was attached and only when the caller passed
            // true.
            binding.findFirst(RuleEditPage.class).ifPresent(RuleEditPage::refresh);
        }
    }
}
