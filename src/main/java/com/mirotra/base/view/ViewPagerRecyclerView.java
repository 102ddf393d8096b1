/*
 * Horizontal RecyclerView that behaves like a ViewPager. A PagerSnapHelper settles on one page at
 * a time, a PagerBinder supplies the page count, layout, titles and binding, and an optional
 * TabLayout shows the pages as tabs. setPagerBinder must be called before setupWithTabLayout,
 * because building the tabs reads the binder's count and titles. Locking works through the layout
 * manager, which then refuses horizontal scrolling.
 */
package com.mirotra.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.google.android.material.tabs.TabLayout;

import java.util.stream.IntStream;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerRecyclerView extends RecyclerView {
    private PagerBinder mPagerBinder;
    private LinearLayoutManager mLayoutManager;
    /**
     * Width in pixels, read by a posted call; it stays 0 until that call runs.
     */
    private int mWidth;
    private boolean mLock;
    private SnapHelper mSnapHelper;
    private PagerAdapter mPageAdapter;
    private LayoutInflater mLayoutInflater;
    private TabLayout mTabLayout;
    private int mCurrentPagerIndex = 0;
    /**
     * Listeners are kept in add order; remove drops only the first equal entry.
     */
    private final List<ScrollListener> mScrollListenerList = new ArrayList<ScrollListener>();

    public ViewPagerRecyclerView(Context context) {
        super(context);
        init(context, null);
    }

    public ViewPagerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ViewPagerRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    
    public static void addTabItem(ViewPagerRecyclerView view, int index) {
        view.addTabForPage(index);
    }
    
    private void addTabForPage(int index) {
        TabLayout tabItem = mTabLayout;
        TabLayout.Tab tab = tabItem.newTab();
        // Titles come from the binder, so a null mPagerBinder here throws.
        tab.setText(this.mPagerBinder.getTabTitle(index));
        tabItem.addTab(tab);
    }
    
    public static void updateWidth(ViewPagerRecyclerView view) {
        view.measureWidth();
    }
    
    private void measureWidth() {
        mWidth = getWidth();
    }
    
    private void init(Context context, AttributeSet attrs) {
        mLayoutInflater = LayoutInflater.from(context);
        // An anonymous subclass lets canScrollHorizontally read mLock on every query; vertical
        // scrolling is always refused.
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {

            @Override
            public boolean canScrollHorizontally() {
                return !mLock;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        setLayoutManager(mLayoutManager);
        // getWidth returns 0 before layout, so the read is queued until the posted work runs.
        post(() -> updateWidth(this));
        mSnapHelper = new PagerSnapHelper();
        // Snapping makes each drag or fling end on a single page.
        mSnapHelper.attachToRecyclerView(this);
        addOnScrollListener(new ScrollStateListener());
    }
    
    public void addScrollListener(ScrollListener scrollListener) {
        mScrollListenerList.add(scrollListener);
    }
    
    public PagerAdapter getPageAdapter() {
        return mPageAdapter;
    }
    
    public boolean isLock() {
        return mLock;
    }
    
    public void removeScrollListener(ScrollListener scrollListener) {
        mScrollListenerList.remove(scrollListener);
    }
    
    public void setLock(boolean flag) {
        mLock = flag;
    }
    
    public void setPagerBinder(PagerBinder factory) {
        mPagerBinder = factory;
        // Each call creates a new adapter, so changing binders rebuilds every page; tabs are
        // rebuilt only when setupWithTabLayout runs again.
        mPageAdapter = new PagerAdapter();
        setAdapter(mPageAdapter);
    }
    
    public void setupWithTabLayout(TabLayout tabLayout) {
        mTabLayout = tabLayout;
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Jumps without animation; reselecting the current tab jumps back to its page as
                // well.
                mLayoutManager.scrollToPosition(position);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                mLayoutManager.scrollToPosition(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
        addScrollListener(new TabScrollListener());
        initTabState();
    }
    
    private void initTabState() {
        // Clearing first keeps a repeated setup from duplicating tabs; one tab is then added for
        // each index from 0 to count minus 1.
        mTabLayout.removeAllTabs();
        IntStream.range(0, mPagerBinder.getCount()).forEach(index -> addTabItem(this, index));


        // getTabAt returns null for an index outside the tabs, for example when the binder has
        // zero pages, and then no tab is selected.
        TabLayout.Tab currentTab = mTabLayout.getTabAt(mCurrentPagerIndex);
        if (currentTab != null) {
            currentTab.select();
        }
    }
    
    public interface PagerBinder {
        void bindPage(PageViewHolder holder, int position);

        int getCount();

        /**
         * The value is used as the layout resource id passed to DataBindingUtil.inflate, so every
         * page shares one layout.
         */
        int getPageViewType();

        String getTabTitle(int index);
    }

    public static final class PageViewHolder extends RecyclerView.ViewHolder {
        public PageViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
        }
    }
    
    /**
     * Marker type with no methods; implementations are only held in the listener list.
     */
    public interface ScrollListener {
    }
    
    public final class PagerAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            return mPagerBinder.getCount();
        }

        @Override
        public int getItemViewType(int position) {
            return mPagerBinder.getPageViewType();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only creates PageViewHolder instances.
            PageViewHolder pageHolder = (PageViewHolder) holder;
            mPagerBinder.bindPage(pageHolder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            // viewType carries the binder's layout id. The page is inflated without attaching it
            // to the parent, which RecyclerView adds itself.
            ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, viewType, parent, false, null);
            return new PageViewHolder(binding);
        }
    }
}
