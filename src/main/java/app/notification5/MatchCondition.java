package app.notification5;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * One condition of an advanced filter: the value of field compared with value by matchType.
 * field is "package", "channel", "category", "group", "ongoing" or an extras key (for example
 * "android.title"). matchType is one of the MATCH_* names; negate inverts the result.
 */
public final class MatchCondition implements NotificationMatcher {
    public static final String MATCH_EQUALS = "equals";
    public static final String MATCH_CONTAINS = "contains";
    public static final String MATCH_STARTS_WITH = "startsWith";
    public static final String MATCH_ENDS_WITH = "endsWith";
    public static final String MATCH_REGEX = "regex";
    public static final String MATCH_EXISTS = "exists";

    @JSONField(name = "field") public String field;
    @JSONField(name = "match") public String matchType = MATCH_CONTAINS;
    @JSONField(name = "value") public String value;
    @JSONField(name = "ignoreCase") public boolean ignoreCase = true;
    @JSONField(name = "not") public boolean negate;

    @Override
    public final boolean matches(StatusBarNotification sbn) {
        return negate != test(fieldValue(sbn));
    }

    private boolean test(String actual) {
        if (MATCH_EXISTS.equals(matchType)) {
            return !TextUtils.isEmpty(actual);
        }
        if (actual == null || value == null) {
            return false;
        }
        if (MATCH_REGEX.equals(matchType)) {
            try {
                return Pattern.compile(value, ignoreCase ? Pattern.CASE_INSENSITIVE | Pattern.MULTILINE : Pattern.MULTILINE).matcher(actual).find();
            } catch (PatternSyntaxException e) {
                // Invalid patterns never match, like unknown match types.
                return false;
            }
        }
        String a = ignoreCase ? actual.toLowerCase() : actual;
        String v = ignoreCase ? value.toLowerCase() : value;
        if (MATCH_EQUALS.equals(matchType)) {
            return a.equals(v);
        }
        if (MATCH_STARTS_WITH.equals(matchType)) {
            return a.startsWith(v);
        }
        if (MATCH_ENDS_WITH.equals(matchType)) {
            return a.endsWith(v);
        }
        if (MATCH_CONTAINS.equals(matchType)) {
            return a.contains(v);
        }
        // Unknown match types never match.
        return false;
    }

    private String fieldValue(StatusBarNotification sbn) {
        Notification notification = sbn.getNotification();
        if (field == null) {
            return null;
        }
        switch (field) {
            case "package":
                return sbn.getPackageName();
            case "channel":
                return notification.getChannelId();
            case "category":
                return notification.category;
            case "group":
                return notification.getGroup();
            case "ongoing":
                return String.valueOf(sbn.isOngoing());
            default: {
                Bundle extras = notification.extras;
                Object extra = extras != null ? extras.get(field) : null;
                return extra != null ? extra.toString() : null;
            }
        }
    }
}
