/*
 * Carries either a call's result or the Throwable it raised through a Parcel; ShuttleProvider
 * builds one and puts it in its reply Bundle. writeToParcel and the Parcel constructor must keep
 * the same order: the throwable as a Serializable, then an int tag, then the payload.
 */
package com.mirotra.base.util.shuttle;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;
import java.util.Map;

@Keep
class Output<Result> implements Parcelable {
    /**
     * Tags written before the payload. Tag 0 covers any other value, null included, which is sent
     * with writeValue.
     */
    private static final int TYPE_LIST = 1;
    private static final int TYPE_MAP = 2;
    public static final Creator<Output> CREATOR = new Creator<Output>() {
        @Override
        public Output createFromParcel(Parcel source) {
            return new Output(source);
        }

        @Override
        public Output[] newArray(int size) {
            return new Output[size];
        }
    };
    public Throwable throwable;
    public Object result;

    public Output() {
    }

    public Output(Parcel source) {
        throwable = (Throwable) source.readSerializable();
        int type = source.readInt();
        switch (type) {
            case TYPE_LIST:
                // A List always comes back as an ArrayList and a Map as a HashMap, whatever
                // concrete type was written; elements resolve through this class's loader.
                result = source.readArrayList(getClass().getClassLoader());
                break;
            case TYPE_MAP:
                result = source.readHashMap(getClass().getClassLoader());
                break;
            default:
                result = source.readValue(getClass().getClassLoader());
                break;
        }
    }

    public Output(Result iResult) {
        this.result = iResult;

    }

    public Output(Result iResult, Throwable iThrowable) {
        this.result = iResult;
        this.throwable = iThrowable;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Unchecked cast: a result read from a Parcel has no generic check, so a wrong type fails only
     * where the caller uses it.
     */
    public Result getResult() {
        return (Result) this.result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(throwable);
        if (result instanceof List) {
            dest.writeInt(TYPE_LIST);
            dest.writeList((List) result);
        } else if (result instanceof Map) {
            dest.writeInt(TYPE_MAP);
            dest.writeMap((Map) result);
        } else {
            dest.writeInt(0);
            dest.writeValue(result);
        }
    }
}
