/*
 * Handles a picked time in one of two ways chosen by kind, first turning hour and minute into
 * milliseconds since midnight. Kind 0 passes the value to an IntConsumer and refreshes the
 * TimeRangePage's labels. Any other kind edits a LaterTimeEffect's chip list: it removes the chip
 * being edited, if there is one, then appends a chip for the new time unless a chip with that
 * value already exists.
 */
package app.rule;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import androidx.appcompat.widget.t0_2;
import androidx.databinding.ObservableList;

import app.chips.ListItem;
import app.lifecycle.BindableBase;
import app.rule.effect.EffectClickListener;
import app.rule.effect.LaterTimeEffect;

import com.mirotra.base.util.TimeUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import java.util.function.IntConsumer;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int kind;
    public final BindableBase target;
    public final Object target2;

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        switch (this.kind) {
            case 0: {
                // target and target2 must match the kind, because the casts fail with
                // ClassCastException otherwise.
                TimeRangePage timeRangePage = (TimeRangePage) this.target;
                IntConsumer setter = (IntConsumer) this.target2;
                // Time of day in milliseconds
                setter.accept((int) (minute * 60000L + hourOfDay * 3600000L));

                timeRangePage.refreshLabels();
                return;
            }
            default: {
                ListItem listItem = (ListItem) this.target;
                LaterTimeEffect laterTimeEffect = (LaterTimeEffect) this.target2;
                // A null listItem means a new time is being added rather than an existing chip
                // being edited.
                if (listItem != null) {
                    ObservableList observableList = (ObservableList) laterTimeEffect.chips.chips;
                    observableList.remove(listItem);
                }

                // For 7:30 this gives 30 × 60000 + 7 × 3600000 = 27,000,000. The largest value,
                // 23:59, is 86,340,000, well inside int range.
                int time = (int) (minute * 60000L + hourOfDay * 3600000L);
                ObservableList observableList2 = (ObservableList) laterTimeEffect.chips.chips;
                // The edited chip was removed first, so picking its old time again re-adds it
                // instead of counting as a duplicate. Values are compared as boxed Integers with
                // Objects.equals.
                boolean isNew = true;
                if (!observableList2.isEmpty()) {
                    Iterator it = observableList2.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        if (Objects.equals(((ListItem) it.next()).model, Integer.valueOf(time))) {
                            isNew = false;
                            break;
                        }
                    }
                }
                if (isNew) {
                    List list = (ObservableList) laterTimeEffect.chips.chips;
                    ListItem newItem = new ListItem<>(time);
                    newItem.label = TimeUtil.formatTimeOfDay(t0_2.a(laterTimeEffect), time);
                    newItem.clickListener = new EffectClickListener(1, newItem, laterTimeEffect);
                    // New chips go to the end, so the list stays in insertion order, not time
                    // order.
                    list.add(newItem);
                }
                return;
            }
        }
    }

    public TimeSetListener(int kind, BindableBase target, Object target2) {
        this.kind = kind;
        this.target = target;
        this.target2 = target2;
    }
}
