package app.lifecycle;

import app.chartdata.BackupPage;

import java.util.function.Consumer;

/**
 * A merged java Consumer over the main screen's components (worked out from its one site).
 * Kind 6 (app.chartdata.ProviderRefresher, the history's pull to refresh): BackupPage asks the
 * listener's process again (sendBackup: the rules are applied again to the notifications shown
 * now). Other kinds: no site builds them.
 */
public final class ComponentActions implements Consumer<Object> {
    public final int kind;

    public ComponentActions(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        ((BackupPage) obj).sendBackup();
    }
}
