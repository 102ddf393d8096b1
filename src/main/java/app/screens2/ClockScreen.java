/*
 * Shows a live clock by refreshing four observable text fields (zero-padded hours, minutes and
 * seconds, plus a formatted date) once per second while the screen runs. The constructor seeds
 * every field with an empty string, and onResume starts the ticking. Each tick resets the shared
 * Calendar to the current time and writes through setTextIfChanged, which skips the write when the
 * text is unchanged, so bound views are notified only when a value actually differs.
 */
package app.screens2;

import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.databinding.ObservableField;

import app.events.RxUtils;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import app.view.BaseActivity;

import kotlin.Unit;

import io.reactivex.Observable;

import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class ClockScreen extends ManagedComponent {
    public final ObservableField<CharSequence> date;
    public final ObservableField<CharSequence> hours;
    public final ObservableField<CharSequence> minutes;
    public final ObservableField<CharSequence> seconds;
    /**
     * Reused on every tick instead of allocating a new Calendar; it is reset to the current time
     * before any field is read.
     */
    public final Calendar calendar;

    public ClockScreen(BaseActivity activity) {
        super(activity);
        date = new ObservableField<>("");
        hours = new ObservableField<>("");
        minutes = new ObservableField<>("");
        seconds = new ObservableField<>("");
        calendar = Calendar.getInstance();
    }

    @Override
    public final int getLayoutId() {
        return 358;
    }

    @Override
    public final void onResume() {
        // Tick every second, starting immediately, until the screen stops.
        RxUtils.subscribe((ObservableSubscribeProxy) Observable.interval(1L, 1L, TimeUnit.SECONDS, Schedulers.io())
                .startWith(Observable.just(0L)).as(untilState(LifecycleEvent.Stop)), (obj) -> {
            // The first tick comes from startWith on the subscribing thread, and later ticks
            // arrive on a Schedulers.io thread from Observable.interval.
            calendar.setTimeInMillis(System.currentTimeMillis());
            setTextIfChanged(hours, padTwoDigits(calendar.get(Calendar.HOUR_OF_DAY)));
            setTextIfChanged(minutes, padTwoDigits(calendar.get(Calendar.MINUTE)));
            setTextIfChanged(seconds, padTwoDigits(calendar.get(Calendar.SECOND)));
            setTextIfChanged(date, DateUtils.formatDateTime(context, calendar.getTimeInMillis(), 18));
            return Unit.INSTANCE;
        });
    }

    public static void setTextIfChanged(ObservableField observableField, String text) {
        // TextUtils.equals compares content and treats two nulls as equal, so a String matching
        // the current CharSequence leaves the field untouched and sends no change notification.
        if (!TextUtils.equals(text, (CharSequence) observableField.get())) {
            observableField.set(text);
        }
    }

    /**
     * Values below 10 gain a leading zero (7 → "07") and larger values are returned as they are
     * (42 → "42"); callers pass hour, minute and second fields.
     */
    public static String padTwoDigits(int value) {
        if (value < 10) {
            return "0" + value;
        }
        return String.valueOf(value);
    }
}
