/*
 * Wraps one Parcelable so it can travel through a Parcel under the wrapper's own type.
 * writeToParcel stores the value with writeParcelable. CREATOR rebuilds the wrapper through the
 * Parcel constructor, which reads the value back using this class's class loader.
 */
package app.wrapper;

import android.os.Parcel;
import android.os.Parcelable;
import android.service.notification.StatusBarNotification;

public final class ParcelableWrapper<T extends Parcelable> implements Parcelable {

    public ParcelableWrapper(StatusBarNotification value) {
        this.value = (T) value;
    }

    public ParcelableWrapper(Parcel in) {
        this.value = in.readParcelable(ParcelableWrapper.class.getClassLoader());
    }

    public final T value;
    public static final Creator<ParcelableWrapper> CREATOR = new Creator<ParcelableWrapper>() {
        @Override
        public ParcelableWrapper createFromParcel(Parcel in) {
            return new ParcelableWrapper(in);
        }

        @Override
        public ParcelableWrapper[] newArray(int size) {
            return new ParcelableWrapper[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns zero, so no special contents such as file descriptors are declared.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.value, flags);
    }
}
