/*
 * Function that builds a UserHandle for the user id given at construction and ignores the argument
 * passed to apply, which lets it serve as the mapping function of computeIfAbsent.
 */
package com.mirotra.base.util;

import android.os.Parcel;
import android.os.UserHandle;

public final class UserHandleFactory implements java.util.function.Function {

    public final int userId;

    public UserHandleFactory(int userId) {
        this.userId = userId;
    }

    @Override
    public final java.util.function.Function andThen(java.util.function.Function function) {
        return java.util.function.Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        int userId = this.userId;
        UserHandle handle;
        if (BuildUtil.isSdkAtLeast(24)) {
            // Android gives each user a uid range of 100000, so user 10 maps to uid 1000000 and
            // back to user 10; the product must fit in an int, which holds up to user id 21474.
            handle = CompatUtils.getUserHandleForUid(userId * 100000);
        } else {
            // Build the handle by reading the user id back from a parcel
            Parcel parcel = Parcel.obtain();
            parcel.writeInt(userId);
            // Rewinding is required; otherwise the read would start after the int just written.
            parcel.setDataPosition(0);
            handle = UserHandle.readFromParcel(parcel);
            // The handle has already been read, so the parcel can go back to the pool.
            parcel.recycle();
        }
        return handle;
    }

    @Override
    public final java.util.function.Function compose(java.util.function.Function function) {
        return java.util.function.Function.super.compose(function);
    }
}
