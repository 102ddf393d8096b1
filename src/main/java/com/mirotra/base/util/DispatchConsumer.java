/*
 * One consumer class, usable with both RxJava and java.util.function, whose mOrdinal picks the
 * action and whose receiver and attachment are cast to match it. Kind 0 completes a
 * CacheFunctionUtil.fetchAsync call, and kind 1 pushes a notification record onto a cache's
 * updates subject. Kind 2 copies header insets into a visible-items tracker, and any other kind
 * adds or removes a back-stack item depending on an Optional.
 */
package com.mirotra.base.util;

import io.reactivex.functions.Consumer;
import app.listeners.ErrorConsumer;
import app.items.VisibleItemsTracker;
import app.lifecycle.LifecycleEvent;
import app.notification5.NotificationRecord;
import app.notification.NotificationTracker;
import app.chartdata.MuteStatusPage;
import app.chartdata.RecyclerScreen;
import app.stats.InsetsState;
import app.ui.ActionConsumer;
import app.view.BaseActivity;

import com.mirotra.nq.R;

import java.util.Optional;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DispatchConsumer implements Consumer, java.util.function.Consumer {
  public final int mOrdinal;
  public final Object mReceiver;
  public final Object mAttachment;

  public DispatchConsumer(int ordinal, Object receiver, Object attachment) {
    mOrdinal = ordinal;
    mReceiver = receiver;
    mAttachment = attachment;
  }

  @Override
  public final void accept(Object o) {
    switch (mOrdinal) {
      case 0:
        CacheFunctionUtil.CacheInstance cacheInstance = (CacheFunctionUtil.CacheInstance) mReceiver;
        String cacheKey = (String) mAttachment;
        // The result goes into results before the event fires, so a waiter whose deferred lookup
        // runs after this point finds it in the map instead of missing the event.
        cacheInstance.results.put(cacheKey, o);
        cacheInstance.events.onNext(new CacheFunctionUtil.CacheEntry(cacheKey, o));
        break;

      case 1:
        NotificationTracker.NotificationCache receiver = (NotificationTracker.NotificationCache) mReceiver;
        NotificationRecord notificationRecord = (NotificationRecord) mAttachment;
        final List<NotificationRecord> rs = (List<NotificationRecord>) o;
        // This emits the attachment record, not the consumed list.
        receiver.updates.onNext(notificationRecord);
        break;

      case 2:
        RecyclerScreen screen = (RecyclerScreen) mReceiver;
        VisibleItemsTracker tracker = (VisibleItemsTracker) mAttachment;
        InsetsState insets = screen.activity.lifecycleHelper.headerState;
        // The order is left, top, right, bottom, read from the activity's header state at the
        // moment of the call.
        tracker.edgeBounds = new float[]{insets.left, insets.top, insets.right, insets.bottom};
        if (IntArrayUtils.containsFlags(new int[]{1}, tracker.orientation)) {
          tracker.updateVisibleItems();
        }
        IntArrayUtils.containsFlags(new int[]{2}, tracker.orientation);
        break;

      default:
        MuteStatusPage page = (MuteStatusPage) mReceiver;
        BaseActivity.BackStackItem item = (BaseActivity.BackStackItem) mAttachment;
        Optional optional = (Optional) o;
        if (optional.isPresent()) {
          page.activity.addItem(item);
          // Act on the item again after three seconds, unless the page is destroyed first.
          io.reactivex.Observable timer = io.reactivex.Observable.timer(3L, TimeUnit.SECONDS);
          ((com.uber.autodispose.ObservableSubscribeProxy) timer.as(page.bindUntil(LifecycleEvent.Destroy)))
              .subscribe(new ActionConsumer(15, page), new ErrorConsumer(27));
        } else {
          page.activity.removeItem(item);
        }
        break;
    }
  }
}
