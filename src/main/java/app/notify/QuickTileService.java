/*
 * Quick settings tile that opens the main activity in a fresh task and collapses the panel when
 * tapped. It keeps the tile inactive on add, on start of listening and after a click, so the tile
 * never shows an active state.
 */
package app.notify;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import app.launcher.actions.MainActivity;

@SuppressLint("Registered")
public class QuickTileService extends TileService {
    @Override
    public final void onClick() {
        super.onClick();
        // CLEAR_TASK together with NEW_TASK makes the activity start in a new task each time.
        startActivityAndCollapse(MainActivity.createIntent(getApplicationContext(), false).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        Tile it = getQsTile();
        // getQsTile can return null, and then the state update is skipped.
        if (it != null) {
            it.setState(Tile.STATE_INACTIVE);
            it.updateTile();
        }
    }

    @Override
    public final void onStartListening() {
        super.onStartListening();
        Tile it = getQsTile();
        if (it != null) {
            it.setState(Tile.STATE_INACTIVE);
            it.updateTile();
        }
    }

    @Override
    public final void onTileAdded() {
        super.onTileAdded();
        Tile it = getQsTile();
        if (it != null) {
            it.setState(Tile.STATE_INACTIVE);
            it.updateTile();
        }
    }
}
