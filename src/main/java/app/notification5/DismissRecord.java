/*
 * Records one dismissal with its key, dismissal time and duration. It can be stored as JSON under
 * the fastjson names, or passed between Android components as a Parcelable through CREATOR.
 */
package app.notification5;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public final class DismissRecord implements Parcelable {

    @JSONField(name = "dismissTime")
    public long dismissTime;
    @JSONField(name = "key")
    public String key;
    @JSONField(name = "duration")
    public long duration;

    public DismissRecord() {
    }

    /**
     * Reads in the same order writeToParcel writes: key, then dismissTime, then duration. Changing
     * the order in either method scrambles the fields read back.
     */
    public DismissRecord(Parcel in) {
        key = in.readString();
        dismissTime = in.readLong();
        duration = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeLong(dismissTime);
        dest.writeLong(duration);
    }

    public static final Creator<DismissRecord> CREATOR = new Creator<DismissRecord>() {
        @Override
        public DismissRecord createFromParcel(Parcel in) {
            return new DismissRecord(in);
        }

        @Override
        public DismissRecord[] newArray(int size) {
            return new DismissRecord[size];
        }
    };
}
