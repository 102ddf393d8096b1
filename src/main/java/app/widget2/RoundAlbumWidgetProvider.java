/*
 * A round variant of the album widget. It overrides the three layout hooks of AlbumWidgetProvider:
 * a 999 dp corner radius, its own empty layout, and one layout chosen for each range of action
 * counts.
 */
package app.widget2;

import android.annotation.SuppressLint;

import com.mirotra.nq.R;

@SuppressLint("Registered")
public class RoundAlbumWidgetProvider extends AlbumWidgetProvider {
    public final int roundEmptyLayoutId;
    public final int roundCornerRadiusDp;

    public RoundAlbumWidgetProvider() {
        roundEmptyLayoutId = R.layout.remote_widget_media_round_album_empty;
        roundCornerRadiusDp = 999;
    }

    @Override
    public final int getCornerRadiusDp() {
        return roundCornerRadiusDp;
    }

    @Override
    public final int getEmptyLayoutId() {
        return roundEmptyLayoutId;
    }

    @Override
    public final int getLayoutForCount(int i) {
        // Counts 1 to 3 map to _1_3, 4 maps to _4, and 5 to 99 map to _5. Everything else,
        // including the 0 passed when actions are hidden, maps to _0.
        return (1 <= i && i < 4)
                ? R.layout.remote_widget_media_round_album_1_3
                : i == 4
                ? R.layout.remote_widget_media_round_album_4
                : (5 <= i && i < 100)
                ? R.layout.remote_widget_media_round_album_5
                : R.layout.remote_widget_media_round_album_0;
    }
}
