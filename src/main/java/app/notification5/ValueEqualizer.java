/*
 * String equality by TextUtils.equals, with two nulls counting as equal;
 * TriggerButtonAction.equals compares action names with it.
 */
package app.notification5;

import android.text.TextUtils;

import com.mirotra.base.util.ArrayMatchUtil;

public final class ValueEqualizer implements ArrayMatchUtil.Equality {

    @Override
    public final boolean areEqual(Object s1, Object s2) {
        return TextUtils.equals((String) s1, (String) s2);
    }
}
