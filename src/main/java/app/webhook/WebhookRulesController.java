package app.webhook;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import app.launcher.actions.FilterRuleEditActivity;
import app.notification.RuleManager;
import app.notification5.Rule;
import app.screens.WebhookRulesScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of the webhook rules dialog: every rule with a webhook action, one row each (the
 * rule's description over the webhook's URL). A click closes the dialog and opens the rule in
 * the editor. items holds the row count; the dialog shows its empty summary at 0.
 */
public final class WebhookRulesController extends RecyclerView.Adapter<WebhookRulesController.RuleHolder> {
    /**
     * Rule.Action.type of a webhook action.
     */
    private static final int TYPE_WEBHOOK = -1001;

    public final WebhookRulesScreen screen;
    public final ObservableInt items = new ObservableInt(0);
    public AlertDialog dialog;
    public final List<Rule> rules = new ArrayList<>();

    public WebhookRulesController(WebhookRulesScreen screen) {
        this.screen = screen;
    }

    /**
     * Reloads the rules that have a webhook action.
     */
    public final void refresh() {
        rules.clear();
        for (Rule rule : RuleManager.INSTANCE.getRules()) {
            if (webhookOf(rule) != null) {
                rules.add(rule);
            }
        }
        items.set(rules.size());
        notifyDataSetChanged();
    }

    public static Rule.Action webhookOf(Rule rule) {
        for (Rule.Action action : rule.actions) {
            if (action != null && action.type == TYPE_WEBHOOK) {
                return action;
            }
        }
        return null;
    }

    @Override
    public final int getItemCount() {
        return rules.size();
    }

    @Override
    public final RuleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        return new RuleHolder(view);
    }

    @Override
    public final void onBindViewHolder(RuleHolder holder, int position) {
        Rule rule = rules.get(position);
        Rule.Action action = webhookOf(rule);
        String url = action != null && action.webhook != null ? action.webhook.url : null;
        holder.title.setText(TextUtils.isEmpty(rule.description) ? url : rule.description);
        holder.subtitle.setText(url);
        holder.itemView.setOnClickListener(view -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            FilterRuleEditActivity.startFilterRuleEdit(screen.context, rule, false, null);
        });
    }

    public static final class RuleHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView subtitle;

        public RuleHolder(View view) {
            super(view);
            title = view.findViewById(android.R.id.text1);
            subtitle = view.findViewById(android.R.id.text2);
        }
    }
}
