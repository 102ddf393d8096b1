/*
 * Managed component that drives a 30 ms tick and keeps a start timestamp that excludes paused
 * time. onPause records when the pause began. onStop adds the paused span to totalElapsed and
 * clears the mark. It then starts ticks, plus one immediate tick, that pass this presenter and a
 * four-colour palette to CallbackConsumer kind 1, bound by untilState(Pause). isSticky performs
 * the close click on the binding root.
 */
package app.chartdata;

import android.annotation.SuppressLint;

import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import app.listeners.ErrorConsumer;
import app.listeners.MenuClickListener;
import app.lormevia.CallbackConsumer;
import app.view.BaseActivity;

import com.mirotra.nq.R;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class TimedPresenter extends ManagedComponent implements BaseActivity.BackStackItem {

    public boolean running = false;
    public int tickCount;
    public int pauseCount;
    public MenuClickListener clickListener = new MenuClickListener(4, this);
    @SuppressLint("ClickableViewAccessibility")
    public DelayedTouchListener touchListener = new DelayedTouchListener(0, this);
    public final AtomicLong totalElapsed = new AtomicLong(System.currentTimeMillis());    // 起始时间戳，暂停的时长会累加进来
    public final AtomicLong pauseStart = new AtomicLong(0);                               // 上次页面 pause 的时间戳

    public TimedPresenter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return 93;
    }

    @Override
    public int measure(int force) {
        return force + 100;
    }

    @Override
    public boolean isSticky() {
        // Performs the close click on the binding's root view, then reports false.
        clickListener.onClick(this.getBinding().getRoot());
        return false;
    }

    @Override
    public void initScope() {
        super.initScope();
    }

    @Override
    public void onPause() {
        this.pauseStart.set(System.currentTimeMillis());
    }

    @Override
    public void onStop() {
        // 把暂停的时长累加到起始时间戳
        long pauseStamp = this.pauseStart.get();
        // The zero check skips the adjustment when no pause is recorded, and resetting to 0
        // afterward stops the same pause being added twice.
        if (pauseStamp != 0) {
            // E.g. paused at 1000 and stopped at 1500: totalElapsed grows by 500, so elapsed time
            // measured from it leaves out those 500 ms.
            this.totalElapsed.getAndAdd(System.currentTimeMillis() - pauseStamp);
            this.pauseStart.set(0);
        }
        // 每 30ms 刷新一次
        int[] palette = new int[]{
                androidx.core.content.ContextCompat.getColor(this.context, R.color.yellow_800),
                androidx.core.content.ContextCompat.getColor(this.context, R.color.green_600),
                androidx.core.content.ContextCompat.getColor(this.context, R.color.blue_600),
                androidx.core.content.ContextCompat.getColor(this.context, R.color.red_700)};
        // interval first fires after 30 ms, so the merged just(0L) supplies an immediate first
        // value; ticks run on the computation scheduler.
        io.reactivex.Observable tickObs = io.reactivex.Observable.interval(30L, 30L, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.computation())
                .mergeWith(io.reactivex.Observable.just(0L));
        ((com.uber.autodispose.ObservableSubscribeProxy) tickObs.as(this.untilState(LifecycleEvent.Pause))).subscribe(new CallbackConsumer(1, this, palette)
                , new ErrorConsumer(13));
    }
    /* The name the drawer binding gives clickListener. */
    public final MenuClickListener closeClickListener = clickListener;

    /**
     * Whether the back drop is open (property 30; MenuClickListener kind 4 sets it). While it is, the
     * main binding's intercept view takes the touches (touchListener).
     */
    public boolean drawerOpen;
    /** How far the bottom bar moves down as the back drop opens (property 61): its drawer view's height. */
    public int offset;
}
