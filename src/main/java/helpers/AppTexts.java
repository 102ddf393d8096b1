package helpers;

import android.content.Context;
import android.text.TextUtils;

/**
 * Shape only: the description of an app row in NotificationTasks' BiFunction apply (no site
 * builds that branch). Plainest reading: the text, or the title when there is no text.
 */
public final class AppTexts {

    public static String describe(Context context, String text, String title) {
        return TextUtils.isEmpty(text) ? title : text;
    }
}
