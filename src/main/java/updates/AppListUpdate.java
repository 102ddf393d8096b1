package updates;

import java.util.List;

import app.apps.AppEntry;
import app.entries.RuleEntry;
import footer.FooterInfo;

/**
 * The content of the suggested-rules list, as one update (AppListModel.applyUpdate): the header,
 * the suggested rules in order and the footer links. Each part may be null (no header, no rules,
 * no footer).
 */
public final class AppListUpdate {
    public AppEntry entry;
    public List<RuleEntry> rules;
    public FooterInfo footer;
}
