package app.settings;

/**
 * A settings page that reloads what it shows: app.rule.RuleEditPage (app.lifecycle
 * LifecycleConsumer kind 4, from FilterRuleEditActivity).
 */
public interface SettingsPage {
    void refresh();
}
