package app.backup;

import app.lifecycle.ComponentHost;

/**
 * The component type app.listeners.ActionConsumer kind 14 casts its target to (the backup-success
 * toast: any component). No site builds that kind; nothing implements this yet.
 */
public interface BackupViewModel extends ComponentHost {
}
