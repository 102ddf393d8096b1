package app.filters;

/**
 * The type of NotificationDetailPresenter.ruleRecord, a field nothing reads or writes in the
 * decompiled code; only the name is left (a marker type, like the markers in items/ and list/).
 */
public interface RuleRecord {
}
