/*
 * Rx consumer whose int tag picks one of several reactions; in every case the emitted value is
 * ignored and owner and target carry the state. The cases record a key and finish the detail
 * screen, compute one frame of a cycling color, run a callback at most once, or remove a history
 * item from a selection.
 */
package app.lormevia;

import android.graphics.Color;

import app.chartdata.RecyclerScreen;
import app.chartdata.TimedPresenter;
import app.notification.StringSetHolder;
import notification.history.NotificationHistoryItem;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CallbackConsumer implements io.reactivex.functions.Consumer {

    public final int actionType;
    public final Object owner;
    public final Object target;

    public CallbackConsumer(int actionType, Object owner, Object target) {
        this.actionType = actionType;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.actionType) {
            case 0: {
                NotificationDetailPresenter notificationDetailPresenter = (NotificationDetailPresenter) this.owner;
                String publicKey = (String) this.target;
                // Adds the key to the shared set in StringSetHolder.INSTANCE before the detail
                // screen is closed.
                StringSetHolder.INSTANCE.values.add(publicKey);
                notificationDetailPresenter.context.finish();
                return;
            }
            case 1: {
                TimedPresenter timedPresenter = (TimedPresenter) this.owner;
                int[] rainbowColors = (int[]) this.target;
                // Each color gets a 2100 ms slot: 1200 ms solid, then 900 ms blending into the
                // next. E.g. with 3 colors, an offset of 5000 ms gives 5000 % 6300 = 5000, index 2
                // and 800 ms into the slot, so color 2 shows solid. An empty array makes the
                // modulus zero and throws ArithmeticException.
                int curIndex = (int) ((System.currentTimeMillis() - timedPresenter.totalElapsed.get()) % (rainbowColors.length * 2100));
                int index = curIndex / 2100;
                int indexFlag = curIndex % 2100;
                if (indexFlag < 1200) {
                    timedPresenter.pauseCount = rainbowColors[index];
                }
                else {
                    // cross-fade each channel from the current color into the next one
                    float fraction = (indexFlag - 1200.0F) / 900.0F;
                    // At 1650 ms into a slot the fraction is (1650 - 1200) / 900 = 0.5, giving
                    // each channel the midpoint of the two colors.
                    int startColor = rainbowColors[index];
                    // The modulo makes the last color blend back into the first.
                    int endColor = rainbowColors[(index + 1) % rainbowColors.length];
                    float inverse = 1.0F - fraction;
                    int alpha = (int) (Color.alpha(endColor) * fraction + Color.alpha(startColor) * inverse);
                    int red = (int) (Color.red(endColor) * fraction + Color.red(startColor) * inverse);
                    int green = (int) (Color.green(endColor) * fraction + Color.green(startColor) * inverse);
                    int blue = (int) (Color.blue(endColor) * fraction + Color.blue(startColor) * inverse);
                    // Channels are packed back as ARGB, stored in pauseCount and published as
                    // property 156 below.
                    timedPresenter.pauseCount = blue | (alpha << 24 | red << 16 | green << 8);
                }
                timedPresenter.notifyPropertyChanged(156);
                return;
            }
            case 2: {
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.owner;
                Runnable runnable = (Runnable) this.target;
                // getAndSet flips the flag atomically, so only the first emission runs the
                // runnable, even across threads; a null runnable still sets the flag.
                if (!atomicBoolean.getAndSet(true) && runnable != null) {
                    runnable.run();
                }
                return;
            }
            default: {
                RecyclerScreen recyclerPage = (RecyclerScreen) this.owner;
                NotificationHistoryItem notificationHistory = (NotificationHistoryItem) this.target;
                // Removes the item from the selection and fires property 338 so bound views
                // refresh.
                recyclerPage.selectedItems.remove(notificationHistory);
                recyclerPage.notifyPropertyChanged(338);
                return;
            }
        }
    }
}
