/*
 * Decides on start whether the rule counts as all day, using the sibling TimeRangePage and
 * WeekDaysPage, and stores the answer in allDay before raising a property change.
 */
package app.rule;

import java.util.Arrays;

import app.lifecycle.ManagedComponent;
import app.view.BaseActivity;
import popup.PopupMenuHelper;

import com.mirotra.nq.R;


public final class AllDayMenuPage extends ManagedComponent {

    public boolean allDay;

    @Override
    public final void onStart() {
        TimeRangePage timeRangePage = (TimeRangePage) findComponent(TimeRangePage.class).get();
        // Both pages are taken with get(), so they must already exist. The check below compares
        // days to 1 through 7 in that order, which relies on WeekDaysPage keeping its array
        // sorted; equal start and end with days 1 to 6 gives false.
        WeekDaysPage weekDaysPage = (WeekDaysPage) findComponent(WeekDaysPage.class).get();

        java.util.List.of(
                new PopupMenuHelper.PopupMenuItem(1, this.context.getString(R.string.menu_all_day)),
                new PopupMenuHelper.PopupMenuItem(2, this.context.getString(R.string.menu_all_day_specified))
        );
        // All day: empty time range on every day of the week
        this.allDay = timeRangePage.rangeStart == timeRangePage.rangeEnd && Arrays.equals(weekDaysPage.days, new int[]{1, 2, 3, 4, 5, 6, 7});
        notifyPropertyChanged(139);
    }

    public AllDayMenuPage(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    public final int getLayoutId() {
        return 353;
    }

}
