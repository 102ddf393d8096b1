/*
 * Empty ScrollListener that setupWithTabLayout registers on the pager.
 */
package com.mirotra.base.view;

public final class TabScrollListener implements ViewPagerRecyclerView.ScrollListener {
}
