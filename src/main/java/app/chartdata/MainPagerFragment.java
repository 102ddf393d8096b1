/*
 * Drives the main screen's three-page ViewPager for rules, analytics and settings. initScope wires
 * the pager from MainBinding, installs MainPagerAdapter, registers this object as the page
 * listener and builds one TabModel per page. It has to run before any page callback, because those
 * callbacks read adapter. Page selection and scrolling update currentPage and lastPosition, notify
 * bound properties, sync MainTabsPage and drive the a_drawer_select tween for each page key. Pages
 * 0, 1 and 2 follow the same order in onPageSelected, getItemLayout and the TabModel indexes.
 */
package app.chartdata;

import androidx.viewpager.widget.ViewPager;

import com.mirotra.nq.R;

import app.animation.Tween;
import app.binding.PayCodes;
import app.lifecycle.ManagedComponent;
import app.notification2.ActionClickListener;
import app.pager.LayoutPagerAdapter;
import app.tabs.TabModel;
import app.ui.binding.MainBinding;
import app.view.BaseActivity;
import app.widget.ViewHelper;

public final class MainPagerFragment extends ManagedComponent implements ViewPager.OnPageChangeListener {
    /**
     * Property ids sent through notifyProperty when the scrolled position or the selected page
     * changes.
     */
    final static int PAGER_STATE_CHANGED = 337;
    final static int PAGE_SELECT_CHANGED = 302;

    public ViewPager pager;
    public MainPagerAdapter adapter;
    /**
     * currentPage follows selections, while lastPosition follows the left-hand page reported
     * during scrolling.
     */
    public int currentPage, lastPosition;
    public TabModel rulesItem, settingsItem;
    public TabModel analyticsItem;

    public MainPagerFragment(BaseActivity activity) {
        super(activity);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        // currentPage is stored before the notification so bindings read the new page.
        currentPage = position;
        notifyProperty(PAGE_SELECT_CHANGED);
        MainTabsPage tabsPage = findFirst(MainTabsPage.class).get();
        final int pageResId;
        // Positions outside 0 to 2 throw, matching the adapter's count of three.
        switch (position) {
            case 0:
                pageResId = R.id.menu_rules;
                break;
            case 1:
                pageResId = R.id.menu_analytics;
                break;
            case 2:
                pageResId = R.id.menu_settings;
                break;
            default:
                throw new IllegalStateException();
        }
        tabsPage.setCurrentPage(pageResId);
        Tween tweenDrawerSelect = context.lifecycleHelper.defaultFactory.get(R.id.a_drawer_select);
        // Each page key animates toward 1 if it is the selected page and toward 0 otherwise;
        // selecting page 1 sends keys 0 and 2 to 0 and key 1 to 1.
        for (int i = 0; i < adapter.getCount(); i++) {
            tweenDrawerSelect.forKey(i).animateTo(i == position ? 1f : 0f);
        }

    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The notification fires only when the left-hand page changes, not on every scroll frame.
        if (lastPosition != position) {
            lastPosition = position;
            notifyProperty(PAGER_STATE_CHANGED);
        }
        Tween tweenDrawerSelect = context.lifecycleHelper.defaultFactory.get(R.id.a_drawer_select);
        // The left page and its right neighbour share the progress: position 0 with offset 0.25
        // sets key 0 to 0.75 and key 1 to 0.25, and the loop animates key 2 to 0.
        tweenDrawerSelect.forKey(position).setProgress(1f - positionOffset);
        final int tabNext = position + 1;
        tweenDrawerSelect.forKey(tabNext).setProgress(positionOffset);
        for (int i = 0; i < adapter.getCount(); i++) {
            if (i != position && i != tabNext) {
                tweenDrawerSelect.forKey(i).animateTo(0f);
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return 35;
    }

    @Override
    public final void initScope() {
        super.initScope();
        // The pager gets its adapter before this listener is added, and the tab models are built
        // afterwards.
        MainBinding binding = getBindingAs(MainBinding.class);
        pager = binding.navBinding.pager;
        adapter = new MainPagerAdapter();
        pager.setAdapter(adapter);
        ViewHelper.setup(pager);
        pager.addOnPageChangeListener(this);
        // Each tab's index equals its pager position, and all three share the select and open
        // tweens and the accent tint; the click handler class differs per tab.
        rulesItem = new TabModel(this);
        rulesItem.title = context.getString(R.string.menu_rules);
        rulesItem.icon = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_filter_list_24);
        rulesItem.index = 0;
        rulesItem.selectTweenId = R.id.a_drawer_select;
        rulesItem.openTweenId = R.id.a_drawer_open;
        rulesItem.tintColor = androidx.core.content.ContextCompat.getColor(context, R.color.typo_text_accent);
        rulesItem.clickHandler = new MenuClickListener(0);
        analyticsItem = new TabModel(this);
        analyticsItem.title = context.getString(R.string.menu_analytics);
        analyticsItem.icon = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_equalizer_24);
        analyticsItem.index = 1;
        analyticsItem.selectTweenId = R.id.a_drawer_select;
        analyticsItem.openTweenId = R.id.a_drawer_open;
        analyticsItem.tintColor = androidx.core.content.ContextCompat.getColor(context, R.color.typo_text_accent);
        analyticsItem.clickHandler = new InfoClickListener(0);
        settingsItem = new TabModel(this);
        settingsItem.title = context.getString(R.string.menu_settings);
        settingsItem.icon = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_settings_24);
        settingsItem.index = 2;
        settingsItem.selectTweenId = R.id.a_drawer_select;
        settingsItem.openTweenId = R.id.a_drawer_open;
        settingsItem.tintColor = androidx.core.content.ContextCompat.getColor(context, R.color.typo_text_accent);
        settingsItem.clickHandler = new ActionClickListener(1);
        // notifyChange runs after all fields are set so bindings read the finished tab models at
        // once.
        notifyChange();
    }

    /**
     * Maps each pager position to the layout included for that page.
     */
    public final class MainPagerAdapter extends LayoutPagerAdapter {

        public MainPagerAdapter() {
            super(MainPagerFragment.this);
        }

        @Override
        public final int getCount() {
            return 3;
        }

        @Override
        public final int getItemLayout(int position) {
            // Unknown positions throw with a message built from the position.
            switch (position) {
                case 2:
                    return R.layout.include_main_settings;
                case 1:
                    return R.layout.include_main_analytics;
                case 0:
                    return R.layout.include_main_rules;
                default:
                    throw new IllegalStateException(PayCodes.concatIntSuffix("Unknown layout position: ", position));
            }

        }
    }
}
