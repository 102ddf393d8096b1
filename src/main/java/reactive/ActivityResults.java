package reactive;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Starting an activity for its result under the name app.callback.ActionHandler kind 14 uses:
 * app.events.ResultFragment.create, an Observable of android.util.Pair(resultCode, data).
 */
public final class ActivityResults {
    private ActivityResults() {
    }

    public static io.reactivex.Observable startForResult(AppCompatActivity activity, Intent intent, Bundle options) {
        return app.events.ResultFragment.create(activity, intent, options);
    }
}
