/*
 * Click listener that opens its fixed URL through IntentLauncher.openUrl, using the clicked view's
 * context and no target package. A plain http link therefore takes the custom-tab path, and the
 * boolean result is dropped.
 */
package com.mirotra.base.util;

import android.view.View;

public final class UrlClickListener implements View.OnClickListener {
    public final String url;

    public UrlClickListener(String str) {
        this.url = str;
    }

    @Override
    public final void onClick(View v) {
        String url = this.url;
        IntentLauncher.openUrl(v.getContext(), url, null);
    }
}
