package app.rxutil;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.events.ResultFragment;

/**
 * Starts an activity for its result as an Observable of android.util.Pair(resultCode, data)
 * (app.events.ResultFragment does the work).
 */
public final class ActivityResultHelper {
    private ActivityResultHelper() {
    }

    public static io.reactivex.Observable create(AppCompatActivity activity, Intent intent, Bundle options) {
        return ResultFragment.create(activity, intent, options);
    }
}
