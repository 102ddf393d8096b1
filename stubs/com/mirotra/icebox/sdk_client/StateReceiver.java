package com.mirotra.icebox.sdk_client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Ice Box SDK client's StateReceiver, the receiver whose PendingIntent authorizes
 * the client's queries to Ice Box. Nothing sends to it where Ice Box is absent.
 */
public class StateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
