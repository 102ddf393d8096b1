package app.chartdata;

import android.content.Context;

import app.lifecycle.BindableBase;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of connected devices: its entries, the context its toasts use, and the shared event
 * subject. A failed connection removes its entry and notifies property 338 (see
 * app.flow.ActionDispatcher kind 6).
 */
public final class ConnectionListModel extends BindableBase {
    public static final io.reactivex.subjects.PublishSubject<Object> events = io.reactivex.subjects.PublishSubject.create();
    public final Context context;
    public final List<Object> items = new ArrayList<>();

    public ConnectionListModel(Context context) {
        this.context = context;
    }
}
