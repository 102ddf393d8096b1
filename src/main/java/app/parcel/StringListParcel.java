/*
 * Parcelable wrapper for a list of strings. writeToParcel writes the list with writeStringList,
 * and CREATOR rebuilds it through the Parcel constructor, which reads it back with
 * createStringArrayList. The two calls must stay paired so the read matches the written layout.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class StringListParcel implements Parcelable {
    public static final Parcelable.Creator<StringListParcel> CREATOR = new Parcelable.Creator<StringListParcel>() {
        @Override
        public StringListParcel createFromParcel(Parcel source) {
            return new StringListParcel(source);
        }

        @Override
        public StringListParcel[] newArray(int size) {
            return new StringListParcel[size];
        }
    };
    public final List<String> items;

    public StringListParcel(Parcel source) {
        items = source.createStringArrayList();
    }

    public StringListParcel(List<String> items) {
        this.items = items;
    }

    /**
     * 0 means the contents hold no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(items);
    }
}
