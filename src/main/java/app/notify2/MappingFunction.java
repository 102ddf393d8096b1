/*
 * Collects stateless conversions for streams and sort comparators, picked by an integer type code
 * given at construction. There is no captured target, so each branch works only on its argument
 * and static helpers. Every branch casts the argument to the type it expects, so the code and the
 * stream's element type must match. Several branches yield negated numbers that act as descending
 * sort keys, and some turn records and package users into JSON text and back.
 */
package app.notify2;

import android.app.Notification;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.service.notification.StatusBarNotification;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Pair;

import app.chips.ListItem;
import app.filter.FilterCard;
import app.filter.FilterViewModel;
import app.launcher.actions.FilterRuleEditActivity;
import androidx.core.app.NotificationCompat;
import app.notification5.NotificationRecord;
import app.notification5.PieChartEntry;
import app.notification5.Rule;
import app.notification5.RuleStats;
import app.notifications.NotificationInfos;
import app.notify.hint.ActionHints;
import app.pkg.PackageUser;
import app.sort.SortOrders;
import com.mirotra.base.util.CacheFunctionUtil;
import com.mirotra.base.util.JsonSerializer;
import com.mirotra.base.util.OptionalUtil;

import java.util.Collection;
import java.util.Arrays;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Function;
import java.util.stream.LongStream;

import java.text.Collator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class MappingFunction implements Function {
    /**
     * Chooses the conversion in apply; codes above 28, or negative ones, reach the FilterCard
     * branch.
     */
    public final int type;

    public MappingFunction(int type) {
        this.type = type;
    }

    @Override
    public final Function andThen(Function function) {
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            default:
                return Function.super.andThen(function);
        }
    }

    @Override
    public final Function compose(Function function) {
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            default:
                return Function.super.compose(function);
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return ((LauncherActivityInfo) obj).getApplicationInfo();
            case 1:
                return ((List) obj).stream();
            case 2:
                return ((Locale) obj).toLanguageTag();
            case 3:
                return ((CharSequence) obj).toString();
            case 4:
                // Null or empty strings become the fixed "00000000"; any other string passes
                // through unchanged.
                return TextUtils.isEmpty((String) obj) ? "00000000" : (String) obj;
            case 5:
                return ((Editable) obj).toString();
            case 6:
                // Reading the field makes sure FilterRuleEditActivity is initialised.
                // This yields null when the intent lacks the extra.
                return ((Intent) obj).getStringExtra("0xbb62e9");
            case 7:
                // Turns a long[] into a LongStream; a null array throws.
                return LongStream.of((long[]) obj);
            case 8: {
                Pair pair = (Pair) obj;
                // Reading the field makes sure NotificationInfos is initialised.
                CacheFunctionUtil.CacheHandle cache = NotificationInfos.cache;
                // Keeps only the second half of the pair.
                return pair.second;
            }
            case 9: {
                Map.Entry entry = (Map.Entry) obj;
                // Reading the field makes sure NotificationInfos is initialised.
                CacheFunctionUtil.CacheHandle cache = NotificationInfos.cache;
                // Null values and values whose text is empty both map to the empty string, so the
                // result is never null.
                Object value = entry.getValue();
                if (value != null) {
                    String text = String.valueOf(value);
                    if (!TextUtils.isEmpty(text)) {
                        return text;
                    }
                }
                return "";
            }
            case 10:
                RuleStats ruleStats = (RuleStats) obj;
                Collator collator = SortOrders.collator;
                // Negated entry count, so an ascending sort puts the rule with the most entries
                // first: sizes 3 and 5 become -3 and -5, and -5 comes first.
                return Integer.valueOf(-ruleStats.nhList.size());
            case 11:
                return OptionalUtil.streamOf((Notification.Action) obj);
            case 12:
                Rule rule2 = (Rule) obj;
                List<Integer> actionCodes = ActionHints.actionCodes;
                // Streams the rule's actions array element by element.
                return Arrays.stream(rule2.actions);
            case 13:
                return OptionalUtil.streamOfArray((String[]) obj);
            case 14:
                return ((StatusBarNotification) obj).getNotification();
            case 15:
                return ((NotificationRecord) obj).getEffectiveAppUID();
            case 16:
                // Code 16 parses a PackageUser from JSON text and code 17 writes one back.
                return (PackageUser) JsonSerializer.deserialize(PackageUser.class, (String) obj);
            case 17:
                return JsonSerializer.serialize((PackageUser) obj);
            case 18:
                return (NotificationRecord) obj;
            case 19:
                // Parses a NotificationRecord from JSON text through deserializeOrNull; code 21
                // performs the reverse.
                return (NotificationRecord) JsonSerializer.deserializeOrNull(NotificationRecord.class, (String) obj);
            case 20:
                return (NotificationRecord) JsonSerializer.deserializeOrNull(NotificationRecord.class, (String) obj);
            case 21:
                return JsonSerializer.serialize((NotificationRecord) obj);
            case 22:
                NotificationCompat.MessagingStyle.Message itemHolder2 = (NotificationCompat.MessagingStyle.Message) obj;
                // Builds a text key by appending the message text to its timestamp, so 1000 and
                // "hi" give "1000hi"; a null text is appended as "null".
                return String.valueOf(itemHolder2.getTimestamp()) + itemHolder2.getText();
            case 23:
                NotificationRecord record = (NotificationRecord) obj;
                // Reading the field makes sure RecentList is initialised.
                // Negating the post time makes an ascending sort put the newest first. For
                // example, 2000 becomes -2000, which sorts ahead of -1000.
                return Long.valueOf(-record.postTime);
            case 24:
                // Unwraps the Optional; an empty one throws NoSuchElementException, so empties
                // must be filtered out before this step.
                return (Rule) ((Optional) obj).get();
            case 25:
            case 26:
                // Codes 25 and 26 share this branch and return the list item's model.
                return ((ListItem) obj).model;
            case 27:
                return ((PieChartEntry) obj).colors.primary;
            case 28:
                return ((List) obj).stream();
            default:
                FilterCard filterCard = (FilterCard) obj;
                // Reading the field makes sure FilterViewModel is initialised.
                Rule rule3 = filterCard.rule;
                long lastModifyTime = rule3.lastModifyTime;
                // Newest edit first: a rule edited at 5000 gets -5000 and sorts ahead of one
                // edited at 3000 (-3000). A rule with no positive edit time falls back to its
                // negated id, so id 7 gives -7.
                return lastModifyTime > 0 ? Long.valueOf(-lastModifyTime) : Long.valueOf(-rule3.id);
        }
    }
}
