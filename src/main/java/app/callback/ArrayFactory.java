/*
 * Maps an int to a value chosen by kind, for callers that need an IntFunction such as the
 * generator of Stream.toArray. Nearly every kind allocates an empty typed array of the requested
 * length; kind 10 instead returns the int as text. The kind is fixed at construction, so one
 * instance behaves the same on every call.
 */
package app.callback;

import com.mirotra.app_picker.AppPickerActivity;

import app.chartdata.RecyclerScreen;

import java.util.function.IntFunction;

import java.util.HashMap;
import java.util.Locale;

import app.lifecycle.ManagedComponent;
import app.notification5.NotificationRecord;
import app.notification5.Rule;
import app.notification.RuleManager;
import app.lormevia.NotificationDetailPresenter;
import app.notification4.NotificationHandler;

/**
 * Raw IntFunction, so callers get Object back and must cast the array to the element type of the
 * kind they built.
 */
public final class ArrayFactory implements IntFunction {
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;

    public ArrayFactory(int i) {
        this.kind = i;
    }

    @Override // j$.util.function.IntFunction
    public final Object apply(int i) {
        // For every array case a negative length makes the allocation throw
        // NegativeArraySizeException; zero gives an empty array.
        switch (this.kind) {
            case 0:
                int i2 = AppPickerActivity.NO_RESULT;
                return new String[i];
            case 1:
                return new ManagedComponent[i];
            case 2:
                return new Locale[i];
            case 3:
                return new String[i];
            case 4:
                return new Rule[i];
            case 5:
                return new Rule[i];
            case 6:
                return new String[i];
            case 7:
                return new String[i];
            case 8:
                HashMap hashMap = NotificationHandler.groupKeys;
                return new String[i];
            case 9:
                RuleManager ruleManager = RuleManager.INSTANCE;
                return new Rule[i];
            case 10:
                // The only non-array result: 42 becomes "42" and -7 becomes "-7".
                return String.valueOf(i);
            case 11:
                return new NotificationRecord[i];
            case 12:
                String str = NotificationDetailPresenter.ACTION_APP_NOTIFICATION_SETTINGS;
                return new Rule[i];
            case 13:
                return new RecyclerScreen.SwipeInfo[i];
            // Any kind not listed above, including values past 13, falls here and yields a
            // CharSequence array.
            default:
                return new CharSequence[i];
        }
    }
}
