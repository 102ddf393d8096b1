/*
 * RecyclerView scroll listener whose two callbacks do nothing; ViewPagerRecyclerView adds one to
 * itself during construction.
 */
package com.mirotra.base.view;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollStateListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

}
