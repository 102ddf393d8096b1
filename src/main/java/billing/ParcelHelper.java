package billing;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads and writes the optional Parcelables of the billing binder calls: a leading int says
 * whether one follows (0 for null, 1 for present).
 */
public final class ParcelHelper {
    /** The flags a request Bundle is written with. */
    public static final int NO_FLAGS = 0;

    private ParcelHelper() {
    }

    /** Returns null when the parcel marks the value absent. */
    public static <T extends Parcelable> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }
}
