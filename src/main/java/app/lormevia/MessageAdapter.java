package app.lormevia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.notification.IconCache;
import app.notification.item.ActionItem;
import app.notification5.NotificationRecord;
import app.ui.BaseListItem;
import app.ui.BindingListAdapter;
import app.ui.SimpleListItem;

import com.mirotra.nq.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of MessageListViewModel: the row about the shown notification (rv_notification_version_info,
 * bound to the detail presenter), then every record shown so far (shownRecords, in the order shown),
 * each as a version card (ActionItem, with the pictures the listener cached for it), then the spam
 * score card. currentRecord is the one shown last;
 * loadItems() (after showMessage) rebuilds the rows. bindingState is the adapter's item-count state
 * and listState its loading flag. While not enabled the list is empty; refresh() reloads it after
 * enabled changes.
 */
public final class MessageAdapter extends BindingListAdapter {
    public final MessageListViewModel viewModel;
    public NotificationRecord currentRecord;
    public final ArrayList<NotificationRecord> shownRecords = new ArrayList<>();
    public final ObservableInt bindingState = this.state;
    public final ObservableBoolean listState = this.loading;
    public boolean enabled = true;
    /** The row with the shown notification's app, status and buttons. */
    public final SimpleListItem infoItem;

    public MessageAdapter(MessageListViewModel viewModel) {
        super(viewModel);
        this.viewModel = viewModel;
        this.infoItem = new SimpleListItem(viewModel, R.layout.rv_notification_version_info);
    }

    @Override
    public final Observable<Object> createItemsSource() {
        if (!this.enabled) {
            return Observable.empty();
        }
        ArrayList<Object> rows = new ArrayList<Object>();
        rows.add(this.infoItem);
        rows.addAll(this.shownRecords);
        // The spam score card of the record shown (LormeViaPresenter binds it, and hides it where
        // the score is not supported).
        if (!this.shownRecords.isEmpty()) {
            rows.add(new SimpleListItem(this, R.layout.rv_notification_info_machine_learning));
        }
        return Observable.fromIterable(rows);
    }

    public final void refresh() {
        loadItems();
    }

    @Override
    public final io.reactivex.ObservableTransformer<Object, List<BaseListItem>> createItemsStream() {
        return new RecordItems(this);
    }

    /**
     * Makes the version card of each record, with its big picture, large icon and album art from
     * IconCache (null where none was cached); rows already made pass through unchanged.
     */
    public static final class RecordItems extends BindingListAdapter.ItemFetcher {
        public final MessageAdapter adapter;

        public RecordItems(MessageAdapter adapter) {
            super(adapter);
            this.adapter = adapter;
        }

        @Override
        public final BaseListItem fetchItem(Object value) {
            if (value instanceof BaseListItem) {
                return (BaseListItem) value;
            }
            NotificationRecord record = (NotificationRecord) value;
            Context context = this.adapter.getContext();
            return new ActionItem(this.adapter, record, drawable(context, IconCache.loadPicture(context, record)),
                    drawable(context, IconCache.loadLargeIcon(context, record)), drawable(context, IconCache.loadMediaAlbum(context, record)));
        }

        private static BitmapDrawable drawable(Context context, Bitmap bitmap) {
            return bitmap != null ? new BitmapDrawable(context.getResources(), bitmap) : null;
        }
    }
}
