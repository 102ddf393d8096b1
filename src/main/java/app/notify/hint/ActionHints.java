/*
 * Maps rule action type codes to user-visible hint text, button labels and icons, and builds the
 * list of action codes this device offers. minActionCode reduces one or more rules to the smallest
 * action type among all their actions. getButtonText and getActionIcon use that reduced code,
 * while getHintText and getIconForCode take codes directly. Every lookup covers the same nine
 * codes (-1001, 257, 5, 4, 3, 2, 1, 0, -1). Any other code gives the unknown hint string, or null
 * for buttons and icons.
 */
package app.notify.hint;

import app.notification.SettingsReader;
import app.notification5.Rule;
import androidx.core.content.ContextCompat;
import app.strings.StringDecoder;
import app.view.BaseActivity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.CrashReporter;
import com.mirotra.base.util.MiuiVersionChecker;
import com.mirotra.nq.R;

import java.util.Arrays;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import java.util.List;
import java.util.Objects;

public final class ActionHints {
    /**
     * Action codes offered on this device, in display order; computed once when the class is
     * initialised, so later preference changes do not alter it.
     */
    public static final List<Integer> actionCodes;

    static {
        // Each conditional entry becomes null when its device check fails, and the filter drops
        // the nulls. For example, on SDK 24 without MIUI 13/14 the list is [0, 1, 2, 5, 257]. Code
        // -1 appears on SDK 26 to 29 whatever the preference says, and on SDK 30+ only when the
        // decoded-key boolean preference is true (default true).
        actionCodes = Stream.of(null, 0, MiuiVersionChecker.isMiui13Or14() ? null : 1,
                (BuildUtil.isSdkAtLeast(26) && (SettingsReader.getPreferences()
                        .getBoolean(StringDecoder.decode(-11216020837726L), true) || BuildUtil.isSdkBelow(30)))
                        ? -1 : null,
                (BuildUtil.isSdkAtLeast(29) && !MiuiVersionChecker.isMiui13Or14()) ? 3 : null,
                BuildUtil.isSdkAtLeast(24) ? 2 : null, 5, BuildUtil.isSdkAtLeast(26) ? 4 : null,
                257, null)
                .filter(Objects::nonNull).collect(Collectors.toList());
    }

    /**
     * Flattens the actions of all given rules and takes the smallest type, so a rule with actions
     * of type 5 and 0 yields 0. With no rules or no actions the result is Integer.MIN_VALUE, which
     * matches no code in the lookups.
     */
    public static int minActionCode(Rule... rule) {
        return Stream.of(rule).flatMap((Function<Rule, Stream<Rule.Action>>) t -> Arrays.stream(t.actions))
                .mapToInt(action -> action.type).min().orElse(Integer.MIN_VALUE);
    }

    /**
     * Produces "<label> <hint>", where only the label prefix gets the primary text colour and
     * medium typeface; the inclusive flags extend those styles to text inserted at the prefix
     * edges.
     */
    public static SpannableString buildHintSpan(Context context, int actionCode) {
        String hintName = context.getString(R.string.hint_name_action);
        String hintContent = getHintText(context, actionCode);
        SpannableString string = new SpannableString(hintName + " " + hintContent);
        string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.typo_primary_text)), 0,
                hintName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // If the typeface span fails, the error is reported and the coloured but unstyled string
        // is still returned.
        try {
            string.setSpan(new TypefaceSpan("sans-serif-medium"), 0,
                    hintName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } catch (Throwable e) {
            CrashReporter.reportError(e);
        }
        return string;
    }

    public static String getHintText(Context context, int actionCode) {
        // Checks codes in the same order as getButtonText and getIconForCode; codes outside the
        // nine known ones fall through to hint_unknown.
        return context.getString(actionCode == -1001 ?
                R.string.hint_type_action_webhook : actionCode == 257 ?
                R.string.hint_type_action_trigger_button : actionCode == 5 ?
                R.string.hint_type_action_tts : actionCode == 4 ?
                R.string.hint_type_action_notify : actionCode == 3 ?
                R.string.hint_type_action_sound : actionCode == 2 ?
                R.string.hint_type_action_hide : actionCode == 1 ?
                R.string.hint_type_action_mute : actionCode == 0 ?
                R.string.hint_type_action_dismiss : actionCode == -1 ?
                R.string.hint_type_action_later : R.string.hint_unknown
        );
    }

    public static String getButtonText(BaseActivity activity, Rule... rule) {
        int actionCode = minActionCode(rule);
        // A resource id of 0 marks an unknown code here, and the check below turns it into a null
        // result.
        int textRes = actionCode == -1001 ?
                R.string.btn_webhook : actionCode == 257 ?
                R.string.btn_trigger_btn : actionCode == 5 ?
                R.string.btn_tts : actionCode == 4 ?
                R.string.btn_notify : actionCode == 3 ?
                R.string.btn_sound : actionCode == 2 ?
                R.string.btn_hide : actionCode == 1 ?
                R.string.btn_muted : actionCode == 0 ?
                R.string.btn_dismissed : actionCode == -1 ?
                R.string.btn_later : 0;
        // unknown action types have no button text
        if (textRes == 0) {
            return null;
        }
        return activity.getString(textRes);
    }

    public static Drawable getActionIcon(Activity activity, Rule... rule) {
        // With several rules, the icon reflects the smallest action type across all of them.
        int type = minActionCode(rule);
        return getIconForCode(activity, type);
    }

    public static Drawable getIconForCode(Context context, int... type) {
        // Varargs are reduced to their minimum; an empty call gives Integer.MIN_VALUE and so a
        // null icon.
        int typeCode = IntStream.of(type).min().orElse(Integer.MIN_VALUE);
        int iconRes = (typeCode == -1001)
                ? R.drawable.ic_developer_mode_24 : typeCode == 257
                ? R.drawable.ic_click_24 : typeCode == 5
                ? R.drawable.ic_record_voice_over_24 : typeCode == 4
                ? R.drawable.ic_add_alert_24 : typeCode == 3
                ? R.drawable.ic_music_24 : typeCode == 2
                ? R.drawable.ic_notifications_24 : typeCode == 1
                ? R.drawable.ic_notifications_paused_24 : typeCode == 0
                ? R.drawable.ic_notifications_off_24 : typeCode == -1
                ? R.drawable.ic_notifications_none_24 : 0;
        // unknown action types have no icon
        if (iconRes == 0) {
            return null;
        }
        return ContextCompat.getDrawable(context, iconRes);
    }
}
