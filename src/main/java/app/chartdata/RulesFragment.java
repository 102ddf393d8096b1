/*
 * Hosts a three-tab pager of rule screens and keeps page state in two ObservableInt fields.
 * initScope creates the TabAdapter, then maps every ItemKey posted to the default SubjectRegistry
 * through ConfigDispatcher and hands each result to an ActionConsumer holding onPageChanged. That
 * subscription lasts until the Destroy event, and errors go to ErrorConsumer.
 */
package app.chartdata;

import androidx.databinding.ObservableInt;
import androidx.viewpager.widget.ViewPager;

import com.mirotra.base.util.ConfigDispatcher;
import com.mirotra.nq.R;

import app.events.SubjectRegistry;
import app.flow.ErrorConsumer;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import app.pager.LayoutPagerAdapter;
import app.ui.ActionConsumer;
import app.view.BaseActivity;

public final class RulesFragment extends ManagedComponent {
    public TabAdapter adapter;
    public ViewPager pager;
    public final ObservableInt onPageChanged = new ObservableInt(1);
    public final ObservableInt onPageScrolled = new ObservableInt(0);

    public RulesFragment(BaseActivity context) {
        super(context);
    }

    @Override
    public final void initScope() {
        super.initScope();

        adapter = new TabAdapter();

        ((com.uber.autodispose.ObservableSubscribeProxy) new io.reactivex.internal.operators.observable.ObservableMap<>(SubjectRegistry.getDefault().observe(ItemKey.class), new ConfigDispatcher(16))
                .as(untilState(LifecycleEvent.Destroy)))
                .subscribe(new ActionConsumer(11, onPageChanged), new ErrorConsumer(23));
    }

    @Override
    public final int getLayoutId() {
        return 291;
    }

    public final class TabAdapter extends LayoutPagerAdapter {
        public TabAdapter() {
            super(RulesFragment.this);
        }

        @Override
        public final int getCount() {
            // Fixed at 3 to match the three cases in getItemLayout.
            return 3;
        }

        @Override
        public final int getItemLayout(int tab) {
            switch (tab) {
                case 0:
                    return R.layout.include_main_suggest_rules;
                case 1:
                    return R.layout.include_main_filter;
                case 2:
                    return R.layout.include_main_enhance;
                default:
                    // A position outside 0 to 2 throws IllegalStateException, so getCount and this
                    // switch must change together.
                    throw new IllegalStateException();
            }
        }
    }

    public static final class ItemKey {
        public final int id;

        public ItemKey(int id) {
            this.id = id;
        }
    }
}
