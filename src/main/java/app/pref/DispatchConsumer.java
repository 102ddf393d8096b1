/*
 * A single Consumer whose behaviour is chosen by kind at construction. The target and argument are
 * captured then, and accept applies that pair to each element it is given, as a stream's forEach
 * does. Kind 0 turns a SelectItem option into a popup menu entry, as SelectItem.showPopupMenu uses
 * it. Kind 1 adds a chip, kind 2 forwards a notification and its rule to a callback, and kind 3
 * hands a notification with its ranking map to a handler. Any other kind adds a mode entry to a
 * PopupMenu.
 */
package app.pref;

import android.content.Context;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;

import androidx.appcompat.widget.PopupMenu;

import com.mirotra.design.view.ImmutableChips;
import com.mirotra.nq.R;

import app.launcher.actions.PriorityNotifyActivity;
import app.notification4.NotificationHandler;
import app.notification5.Rule;
import androidx.core.content.ContextCompat;
import app.screens2.NotificationCallback;
import app.theme.ThemeSettingsPage;

import java.util.function.Consumer;
import java.util.function.Consumer;

import java.util.HashMap;

public final class DispatchConsumer implements Consumer {
    /**
     * Kinds 0 to 3 each have their own branch in accept; every other value falls through to the
     * default popup-mode branch.
     */
    public final int kind;

    /**
     * The types of target and argument depend on kind and are only cast inside accept, so a
     * mismatched pair fails with ClassCastException at the first accept call, not in the
     * constructor.
     */
    public final Object target;

    public final Object argument;

    public DispatchConsumer(int n, Object target, Object argument) {
        this.kind = n;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0: {
                SelectItem selectItem = (SelectItem) this.target;
                Menu menu = (Menu) this.argument;
                SelectItem.Option option = (SelectItem.Option) object;
                Object selected = selectItem.selected;
                Object value = option.value;
                int hashCode;
                CharSequence title;
                // The selected option is found by reference equality (==), not equals. In both
                // branches the menu item id is the value's hashCode, which ItemPredicate kind 0
                // compares against when a menu item is clicked.
                if (selected == value) {
                    hashCode = value.hashCode();
                    Context context = selectItem.context;
                    String text = option.title;
                    title = text;
                    // Highlight the selected option with the accent color.
                    if (!TextUtils.isEmpty(title)) {
                        SpannableString string = SpannableString.valueOf(title);
                        int color = ContextCompat.getColor(context, R.color.colorAccent);
                        // The span runs from 0 to the title's length, so the whole title takes the
                        // accent colour.
                        string.setSpan(new ForegroundColorSpan(color), 0, text.length(), 17);
                        title = string;
                    }
                } else {
                    hashCode = value.hashCode();
                    title = option.title;
                }
                // Each option becomes one entry whose id is its value's hashCode, so two values
                // with equal hash codes get the same id.
                menu.add(0, hashCode, 0, title);
                return;
            }
            case 1: {
                ImmutableChips.addChip((ImmutableChips) this.target, (LayoutInflater) this.argument,
                        (ImmutableChips.ChipItem) object);
                return;
            }
            case 2: {
                StatusBarNotification notification = (StatusBarNotification) this.target;
                Rule.HideTemplate rule = (Rule.HideTemplate) this.argument;
                NotificationCallback callback = (NotificationCallback) object;
                int mode = PriorityNotifyActivity.DEFAULT_MODE;
                callback.onNotificationPosted(notification, rule);
                return;
            }
            case 3: {
                NotificationHandler handler = (NotificationHandler) this.target;
                NotificationListenerService.RankingMap rankingMap =
                        (NotificationListenerService.RankingMap) this.argument;
                StatusBarNotification notification = (StatusBarNotification) object;
                HashMap cache = NotificationHandler.groupKeys;
                handler.processNotification(notification, rankingMap);
                return;
            }
            default: {
                ThemeSettingsPage page = (ThemeSettingsPage) this.target;
                PopupMenu popupMenu = (PopupMenu) this.argument;
                Integer integer = (Integer) object;
                // The Integer element is both the menu item id and the key passed to getModeTitle
                // for the entry's text.
                popupMenu.getMenu().add(0, integer, 0, page.getModeTitle(integer));
                return;
            }
        }
    }

    /**
     * Every kind delegates to the interface default, so composing with andThen behaves the same
     * whatever kind is.
     */
    @Override
    public Consumer andThen(Consumer consumer) {
        switch (this.kind) {
            default: {
                return Consumer.super.andThen(consumer);
            }
            case 3: {
                return Consumer.super.andThen(consumer);
            }
            case 2: {
                return Consumer.super.andThen(consumer);
            }
            case 1: {
                return Consumer.super.andThen(consumer);
            }
            case 0:
        }
        return Consumer.super.andThen(consumer);
    }
}
