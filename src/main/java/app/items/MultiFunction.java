/*
 * Packs several small stream and lookup lambdas into one Function. The kind, fixed at
 * construction, selects the branch that apply runs, and payload is the captured object that this
 * branch casts to its own type. Each branch also casts param to the type it expects, so pairing a
 * kind with the wrong payload or input throws ClassCastException. Kinds 0 to 9 have their own
 * branches, and every other kind builds a chip list item. andThen and compose use the Function
 * defaults whatever the kind.
 */
package app.items;

import android.app.Notification;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Pair;

import app.chartdata.RecyclerScreen;
import app.chips.ListItem;
import app.extras.NotificationExtras;
import app.notification.PackageListStore;
import app.notification.RuleManager;
import app.notification.RuleMap;
import notification.history.NotificationHistoryItem;
import app.notification5.NotificationRecord;
import app.notification5.PieChartEntry;
import app.notify.hint.ActionUtils;
import app.pkg.PackageUser;
import app.ranking.ScoredEntry;
import app.rule.ChipLongClickListener;
import app.rule.TextConditionPage;
import app.scoring.Scorer;
import app.screens.SmartSshScreen;
import app.ui.BaseListItem;

import com.mirotra.base.util.CacheFunctionUtil;
import com.mirotra.base.util.JsonSerializer;

import filter.NotificationFilter;
import filter.NotificationFilters;

import java.util.function.Function;
import java.util.function.Function;

import popup.PopupMenuHelper;

public final class MultiFunction implements Function {
    public final int kind;
    public final Object payload;

    public MultiFunction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Function andThen(Function function) {
        switch (kind) {
            default:
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                return Function.super.andThen(function);
        }
    }

    @Override
    public final Object apply(Object param) {
        switch (kind) {
            // Maps an adapter position to a VisibleItem using the tracker's layout manager;
            // returns null when that manager has no view for the position, such as one not laid
            // out.
            case 0: {
                VisibleItemsTracker tracker = (VisibleItemsTracker) payload;
                int position = (int) param;

                VisibleItemsTracker.VisibleItem visibleItem = new VisibleItemsTracker.VisibleItem();
                visibleItem.position = position;

                visibleItem.view = tracker.layoutManager.findViewByPosition(position);
                if (visibleItem.view != null) {
                    visibleItem.view.getX();
                    visibleItem.offset = visibleItem.view.getY() - tracker.edgeBounds[1];
                    return visibleItem;
                }
                return null;
            }
            case 1: {
                Notification notification = (Notification) payload;
                String param1 = (String) param;
                CacheFunctionUtil.CachedFunction extrasCache = NotificationExtras.cache;
                // Pairs the extras key with its value; Bundle.get gives null for an absent key, so
                // the second slot of the pair may be null.
                return Pair.create(param1, notification.extras.get(param1));
            }
            case 2: {
                StatusBarNotification statusBarNotification = (StatusBarNotification) payload;
                NotificationFilter notificationFilter = (NotificationFilter) param;
                NotificationFilters notificationFilters = NotificationFilters.INSTANCE;
                // Runs the captured notification through whichever filter the stream supplies.
                return notificationFilter.parseNotification(statusBarNotification);
            }
            case 3: {
                NotificationRecord notificationRecord = (NotificationRecord) payload;
                String[] args = (String[]) param;
                return ActionUtils.collectTexts(notificationRecord, args);
            }
            case 4: {
                RuleMap ruleMap = (RuleMap) payload;
                PackageUser packageUser = (PackageUser) param;

                // The user's JSON form is the preference key, so a lookup depends on serialize
                // producing the same text for equal users.
                String string = JsonSerializer.serialize(packageUser);
                String string2 = ruleMap.prefs.getString(string, null);

                // A missing or empty stored string gives a null entry without calling deserialize.
                RuleMap.RuleEntry entry = !TextUtils.isEmpty(string2) ?
                        (RuleMap.RuleEntry) JsonSerializer.deserialize(RuleMap.RuleEntry.class, string2) :
                        null;

                return new androidx.core.util.Pair(packageUser, entry);
            }
            case 5: {
                RuleManager ruleManager = (RuleManager) payload;
                String string = (String) param;
                // Cases 5 and 6 return the stored string for the key, passing null as the fallback
                // for a missing key.
                return ruleManager.prefs.getString(string, null);
            }
            case 6: {
                PackageListStore packageListStore = (PackageListStore) payload;
                String string = (String) param;
                return packageListStore.store.getString(string, null);
            }
            case 7: {
                Scorer scorer = (Scorer) payload;
                PieChartEntry pieChartEntry = (PieChartEntry) param;
                // The scorer's result is cast to Integer and unboxed, so a null or non-Integer
                // score throws.
                return new ScoredEntry(((Integer) scorer.apply(pieChartEntry)).intValue(), pieChartEntry);
            }
            case 8: {
                RecyclerScreen.SwipeHandler swipeHandler = (RecyclerScreen.SwipeHandler) payload;
                VisibleItemsTracker.VisibleItem visibleItem = (VisibleItemsTracker.VisibleItem) param;

                RecyclerScreen.SwipeInfo swipeInfo = new RecyclerScreen.SwipeInfo();
                // Only NotificationHistoryItem rows produce swipe info; any other row type maps to
                // null.
                BaseListItem item = swipeHandler.outer.adapter.getItem(visibleItem.position);
                if (item instanceof NotificationHistoryItem) {
                    // The offset is how far the row's bottom sits above the threshold, capped at
                    // 0: offset -30, height 100 and threshold 80 give -10, while offset 10 gives
                    // 30, which becomes 0.
                    swipeInfo.offset = Math.min(0.0f, visibleItem.offset + (float) visibleItem.view.getHeight() - swipeHandler.threshold);
                    swipeInfo.item = (NotificationHistoryItem) item;
                    return swipeInfo;
                }
                return null;
            }
            case 9: {
                SmartSshScreen smartSshScreen = (SmartSshScreen) payload;
                int index = ((Integer) param).intValue();
                // Pairs the index with the screen's phone-state label to make a popup entry.
                return new PopupMenuHelper.PopupMenuItem(index, smartSshScreen.getPhoneStateLabel(index));
            }
            default: {
                TextConditionPage.ChipBridge chipBridge = (TextConditionPage.ChipBridge) payload;
                String string = (String) param;

                ListItem<String> listItem = new ListItem<String>(string);
                listItem.label = string;
                // The listener receives the bridge, the item and the string, so a long press on
                // the chip can act on this exact entry.
                listItem.longClickListener = new ChipLongClickListener(chipBridge, listItem, string);
                return listItem;
            }
        }
    }

    @Override
    public final Function compose(Function function) {
        switch (kind) {
            default:
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                return Function.super.compose(function);
        }
    }
}
