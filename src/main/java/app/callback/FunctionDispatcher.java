/*
 * Bundles many small callbacks into one class and chooses the behaviour from the integer type
 * given to the constructor. The boolean callback and supplier write and read preference flags
 * through SettingsReader. The one-argument apply decodes Base64 responses, unwraps Optionals and
 * cache entries, flattens lists into observables, buckets notifications by time and copies
 * drawables. The one-argument test filters wrappers, floats and history items by type. The
 * two-argument apply and test ignore the type: the first returns 0, and the second accepts only a
 * -1 result code.
 */
package app.callback;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;

import app.chartdata.MainPagerFragment;
import app.chartdata.SearchAppFragment;
import app.codec.AppUtils;
import com.mirotra.base.util.CacheFunctionUtil;
import app.drawable.DrawableHelper;
import app.flow.BooleanObserverHost;
import notification.history.NotificationHistoryItem;
import app.notification5.NotificationRecord;
import app.notification.RemovedKeyTracker;
import app.notification.SettingsReader;
import app.ui.BaseListItem;
import app.wrapper.ParcelableWrapper;

import java.util.Optional;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.TimeZone;

public final class FunctionDispatcher
        implements io.reactivex.functions.Function, io.reactivex.functions.BiFunction, io.reactivex.functions.Predicate, java.util.function.BooleanSupplier,
        io.reactivex.functions.BiPredicate, BooleanObserverHost.BooleanCallback {

    public final int type;

    public FunctionDispatcher(int i) {
        this.type = i;
    }

    @Override // app.flow.BooleanObserverHost.BooleanCallback
    public final void onResult(boolean z) {
        switch (this.type) {
            case 14:
                SettingsReader.getPrefs().putBoolean(
                        AppUtils.textOf(-9811566531934L), z);
                return;
            case 15:
                SettingsReader.getPrefs().putBoolean(
                        AppUtils.textOf(-9966185354590L), z);
                return;
            case 20:
                // Both branches store z under the same key, so type 20 ends up writing the given
                // value like the other cases.
                if (z) {
                    SettingsReader.getPrefs().putBoolean(
                            AppUtils.textOf(-10464401560926L), true);
                    return;
                } else {
                    SettingsReader.getPrefs().putBoolean(
                            AppUtils.textOf(-10464401560926L), false);
                    return;
                }
            default:
                SettingsReader.getPrefs().putBoolean(
                        AppUtils.textOf(-10812293911902L), z);
                return;
        }
    }

    @Override // me.d_2
    public final boolean getAsBoolean() {
        // Type 7 and every other type read different keys, and both are false when unset.
        switch (this.type) {
            case 7:
                return SettingsReader.getPrefs().getBoolean(
                        AppUtils.textOf(-12208158283102L), false);
            default:
                return SettingsReader.getPrefs().getBoolean(
                        AppUtils.textOf(-10734984500574L), false);
        }
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                List it = (List) obj;
                return io.reactivex.Observable.fromIterable(it);
            case 2:
                return ((CacheFunctionUtil.CacheEntry) obj).value;
            case 3:
                String it2 = (String) obj;
                // Null or empty text is rejected before decoding; otherwise flag 0
                // (Base64.DEFAULT) decodes it and the bytes are read as UTF-8.
                if (TextUtils.isEmpty(it2)) {
                    throw new IllegalStateException("Response is empty!");
                }
                return new String(Base64.decode(it2, 0), StandardCharsets.UTF_8);
            case 4:
                Throwable it3 = (Throwable) obj;
                return Boolean.FALSE;
            case 5:
                Optional optional = (Optional) obj;
                // Optional.get throws NoSuchElementException on an empty Optional.
                return (NotificationRecord) optional.get();
            case 8:
                java.util.Optional it4 = (java.util.Optional) obj;
                // Gives the same result as type 5 through orElse: an empty Optional raises
                // NoSuchElementException with the standard "No value present" message.
                Object t = it4.orElse(null);
                if (t != null) {
                    return (NotificationRecord) t;
                }
                throw new NoSuchElementException("No value present");
            case 9:
                List it5 = (List) obj;
                // Types 9 and 10 discard the input and return the constant 0, and type 12 returns
                // a fresh Object, so the output carries no data from the input.
                return 0;
            case 10:
                Long it6 = (Long) obj;
                return 0;
            case 12:
                Long it7 = (Long) obj;
                return new Object();
            case 16:
                SearchAppFragment it8 = (SearchAppFragment) obj;
                return it8;
            case 17:
                List it9 = (List) obj;
                return it9;
            case 18:
                NotificationRecord notificationRecord = (NotificationRecord) obj;
                return notificationRecord.getEffectiveAppUID();
            case 23:
                List it10 = (List) obj;
                return io.reactivex.Observable.fromIterable(it10);
            case 24:
                List it11 = (List) obj;
                return io.reactivex.Observable.fromIterable(it11);
            case 26:
                NotificationRecord notificationRecord2 = (NotificationRecord) obj;
                // Example: postTime 7,200,000 ms with a raw offset of +3,600,000 ms gives
                // 10,800,000 / 3,600,000 = 3 local hours since the epoch, and 3 / 2 = bucket 1.
                // getRawOffset leaves out daylight saving, and the result is a long.
                long j = notificationRecord2.postTime;
                // two-hour bucket of the post time in local time
                return ((TimeZone.getDefault().getRawOffset() + j) / 3600000) / 2;
            case 27:
                List it12 = (List) obj;
                return io.reactivex.Observable.fromIterable(it12);
            case 28:
                Drawable d = (Drawable) obj;
                // A null drawable maps to null.
                if (d == null) {
                    return null;
                }
                Drawable newDrawable;
                // ConstantState.newDrawable gives a separate instance; without a constant state,
                // newDrawable stays null and d is passed to DrawableHelper.valueOrDefault as the
                // alternative.
                Drawable.ConstantState constantState = d.getConstantState();
                if (constantState != null) {
                    newDrawable = constantState.newDrawable();
                } else {
                    newDrawable = null;
                }
                return (Drawable) DrawableHelper.valueOrDefault(newDrawable, d);
            default:
                List it13 = (List) obj;
                return io.reactivex.Observable.fromIterable(it13);
        }
    }

    @Override // io.reactivex.functions.BiFunction
    public final Object apply(Object obj, Object obj2) {
        // Both arguments are cast, so wrong types throw ClassCastException, but neither is used;
        // the result is the constant 0.
        stages.ActivityStage request = (stages.ActivityStage) obj;
        MainPagerFragment fragment = (MainPagerFragment) obj2;
        return 0;
    }

    @Override // pd.b_2
    public final boolean test(Object obj, Object obj2) {
        Integer num = (Integer) obj;
        Intent intent = (Intent) obj2;
        // -1 is Activity.RESULT_OK; the intent is not inspected, so a null intent still passes.
        if (num.intValue() == -1) {
            return true;
        }
        return false;
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        switch (this.type) {
            case 6:
                ParcelableWrapper parcelableWrapper = (ParcelableWrapper) obj;
                // Keeps only wrappers that hold a value.
                if (parcelableWrapper.value != null) {
                    return true;
                }
                return false;
            case 11:
                // Passes only an exact 0.0f.
                return ((Float) obj).floatValue() == 0.0f;
            default:
                BaseListItem baseListItem = (BaseListItem) obj;
                // The default keeps history items whose notification key is not in
                // RemovedKeyTracker's dismissed set; any other list item type is dropped.
                if ((baseListItem instanceof NotificationHistoryItem) && !RemovedKeyTracker.INSTANCE.dismissedKeys.contains(((NotificationHistoryItem) baseListItem).notification.key)) {
                    return true;
                }
                return false;
        }
    }
}
