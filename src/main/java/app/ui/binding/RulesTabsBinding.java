/*
 * Binds a three-tab header to a RulesFragment pager. Each tab's text color and the alpha of both
 * indicators follow per-page interpolations taken from the ContentBinder's a_rules_vp_page tween.
 * The tabs' minimum widths are derived from their tracked widths and a 72 dp floor. Tab clicks
 * pass through three IndexedClickListeners with ids 1 to 3 into onItemClick. Changes only set bits
 * in dirtyFlags, and executeBindings snapshots those bits and updates just the views whose mask
 * they hit, with bit 64 standing for a full bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.actions.IndexedClickListener;
import app.animation.EasingType;
import app.animation.Interpolation;
import app.animation.Tween;
import app.chartdata.RulesFragment;
import app.model.ContentBinder;
import app.stats.FactoryCache;
import com.mirotra.base.util.IntMaxUtils;
import com.mirotra.nq.R;

public final class RulesTabsBinding extends RulesHeaderBinding implements IndexedClickListener.OnItemClickCallback {

	/**
	 * Bit 1 is the tween cache (also set by ContentBinder field 17), 2 is tabTwo's width, 4 the
	 * view model, 8 the pager, 16 tabOne's width, 32 tabThree's width and 64 a full bind.
	 */
	public long dirtyFlags = -1;
	public final IndexedClickListener secondTabClick;
	public final IndexedClickListener firstTabClick;
	public final IndexedClickListener thirdTabClick;

	public RulesTabsBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null));
	}

	private RulesTabsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// bindings[2] and bindings[4] are the indicators, bindings[1], bindings[3] and bindings[5]
		// the tabs, and bindings[0] the root frame, in the superclass's parameter order.
		super(bindingComponent, view, (View) bindings[2], (View) bindings[4], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[5]);
		indicatorOne.setTag(null);
		indicatorTwo.setTag(null);
		((FrameLayout) bindings[0]).setTag(null);
		tabOne.setTag(null);
		tabTwo.setTag(null);
		tabThree.setTag(null);
		view.setTag(R.id.dataBinding, this);
		// Ids 1, 2 and 3 are the cases that onItemClick tests, so each listener must stay on its
		// own tab.
		secondTabClick = new IndexedClickListener(this, 2);
		firstTabClick = new IndexedClickListener(this, 1);
		thirdTabClick = new IndexedClickListener(this, 3);
		invalidateAll();
	}

	/**
	 * Field id 0 marks the whole source. The ContentBinder's field 17 maps to bit 1, so it
	 * recomputes colors and alphas just as a tween-cache change does.
	 */
	@Override
	public final boolean onFieldChange(int i, Object obj, int i2) {
		boolean z = false;

        switch (i) {
		case 0:
			FactoryCache factoryCache = (FactoryCache) obj;
			if (i2 == 0) {
				synchronized (this) {
					this.dirtyFlags |= 1;
				}
                z = true;
			}
			return z;
		case 1:
			ObservableInt observableInt = (ObservableInt) obj;
			if (i2 == 0) {
				synchronized (this) {
					this.dirtyFlags |= 2;
				}
                z = true;
			}
			return z;
		case 2:
			ContentBinder contentBinder = (ContentBinder) obj;
			if (i2 == 0) {
				synchronized (this) {
					this.dirtyFlags |= 4;
				}
                z = true;
			} else if (i2 == 17) {
				synchronized (this) {
					this.dirtyFlags |= 1;
				}
                z = true;
			}
			return z;
		case 3:
			RulesFragment rulesFragment = (RulesFragment) obj;
			if (i2 == 0) {
				synchronized (this) {
					this.dirtyFlags |= 8;
				}
                z = true;
			}
			return z;
		case 4:
			ObservableInt observableInt2 = (ObservableInt) obj;
			if (i2 == 0) {
				synchronized (this) {
					this.dirtyFlags |= 16;
				}
                z = true;
			}
			return z;
		case 5:
			ObservableInt observableInt3 = (ObservableInt) obj;
			if (i2 == 0) {
				synchronized (this) {
					this.dirtyFlags |= 32;
				}
                z = true;
			}
			return z;
		default:
			return false;
		}
	}

	@Override
	public final boolean setVariable(int i, Object obj) {
		if (371 == i) setViewModel((ContentBinder) obj);
		else if (291 == i) setPager((RulesFragment) obj);
		else return false;
		return true;
	}

	/**
	 * Bit 8 appears in no executeBindings mask, so a new pager changes no view; the pager is read
	 * only when a tab is clicked.
	 */
	@Override
	public final void setPager(RulesFragment rulesFragment) {
		updateRegistration(3, rulesFragment);
		pager = rulesFragment;
		synchronized (this) {
			dirtyFlags |= 8;
		}
		notifyPropertyChanged(291);
		requestRebind();
	}

	/**
	 * Moving registration slot 2 to the new binder makes its changes set bit 4, which every mask
	 * in executeBindings contains.
	 */
	@Override
	public final void setViewModel(ContentBinder contentBinder) {
		updateRegistration(2, contentBinder);
		viewModel = contentBinder;
		synchronized (this) {
			dirtyFlags |= 4;
		}
		notifyPropertyChanged(371);
		requestRebind();
	}

	// Tab callbacks 1..3 switch the pager to pages 0..2.
	@Override
	public final void onItemClick(int i, View view) {
        // Clicks do nothing while no pager is set.
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    RulesFragment rulesFragment = pager;
                    if ((rulesFragment != null ? 1 : 0) != 0) {
                        rulesFragment.pager.setCurrentItem(2, true);
                    }
                }
            } else {
                RulesFragment rulesFragment2 = pager;
                if ((rulesFragment2 != null ? 1 : 0) != 0) {
                    rulesFragment2.pager.setCurrentItem(1, true);
                }
            }
        } else {
            RulesFragment rulesFragment = pager;
            if ((rulesFragment != null ? 1 : 0) != 0) {
                rulesFragment.pager.setCurrentItem(0, true);
            }
        }
    }

	@Override
	public final void executeBindings() {
		long j;
		synchronized (this) {
			// Snapshot and clear under the lock, so changes that arrive during this pass are kept.
			j = dirtyFlags;
			dirtyFlags = 0;
		}
		int i = 0;
		int i2 = 0;
        int tabMinWidth = 0;
        int tabThreeMinWidth = 0;
        float toPx = 0.0f;
        float f = 0.0f;
        int i3 = 0;
		ContentBinder contentBinder = viewModel;
		if ((119 & j) != 0) {
			int minWidth = 0;
			int tabOneWidth = 0;
			ObservableInt observableInt = null;
            // Mask 118 contains both width masks (86 and 116), so tabOneWidth and minWidth are
            // always fresh when those branches run.
            if ((118 & j) != 0) {
				float dpToPx;
				if (contentBinder != null) {
					dpToPx = contentBinder.dpToPx(72.0f);
					observableInt = ContentBinder.trackWidth(tabOne);
				} else {
					dpToPx = 0.0f;
				}
				updateRegistration(4, observableInt);
				// The 72 dp floor is truncated to whole pixels and is 0 without a ContentBinder.
				minWidth = (int) dpToPx;
				if (observableInt != null) tabOneWidth = observableInt.get();
			}

            if ((69 & j) != 0) {
				FactoryCache factoryCache;
				if (contentBinder != null) factoryCache = contentBinder.defaultFactory;
				else factoryCache = null;
				updateRegistration(0, factoryCache);
				Tween tween = null;
				if (factoryCache != null) {
					tween = (Tween) factoryCache.get(R.id.a_rules_vp_page);
				}
				Interpolation interpolation = null;
				Interpolation interpolation2 = null;
				Interpolation interpolation3 = null;
				if (tween != null) {
					// Key 0 drives tabOne, key 1 drives tabTwo and indicatorOne, and key 2 drives
					// tabThree and indicatorTwo. A missing key leaves that color and alpha at 0.
					interpolation3 = tween.forKey(1);
					interpolation = tween.forKey(0);
					interpolation2 = tween.forKey(2);
				}

				Interpolation withEasing = null;
				int tabTwoColor = 0;
				if (interpolation3 != null) {
					withEasing = interpolation3.withEasing(EasingType.Sin);
					tabTwoColor = interpolation3.blendInts(getColorFromResource(this.tabTwo, R.color.typo_secondary_text), getColorFromResource(this.tabTwo, R.color.typo_text_accent));
				}
				int tabOneColor = 0;
				if (interpolation != null) {
					tabOneColor = interpolation.blendInts(getColorFromResource(this.tabOne, R.color.typo_secondary_text), getColorFromResource(this.tabOne, R.color.typo_text_accent));
				}
				Interpolation withEasing2 = null;
				int tabThreeColor = 0;
				if (interpolation2 != null) {
					withEasing2 = interpolation2.withEasing(EasingType.Sin);
					tabThreeColor = interpolation2.blendInts(getColorFromResource(this.tabThree, R.color.typo_secondary_text), getColorFromResource(this.tabThree, R.color.typo_text_accent));
				}
				i = tabTwoColor;
				i2 = tabOneColor;
				i3 = tabThreeColor;
				// Indicator alpha is blended between 0.2 and 0.3 on a sine-eased copy of the page
				// interpolation.
				if (withEasing != null) toPx = (float) withEasing.blendDoubles(0.2d, 0.3d);
				if (withEasing2 != null) f = (float) withEasing2.blendDoubles(0.2d, 0.3d);
			}
			if ((j & 86) != 0) {
				ObservableInt observableInt2;
				if (contentBinder != null) observableInt2 = ContentBinder.trackWidth(tabTwo);
				else observableInt2 = null;
				updateRegistration(1, observableInt2);
				// tabThree's minimum is maxOf over tabOne's width, tabTwo's width and the floor.
				// For example, widths 180 and 240 with a 216 floor give 240 if maxOf picks the
				// largest.
				tabThreeMinWidth = IntMaxUtils.maxOf(tabOneWidth, observableInt2 != null ? observableInt2.get() : 0, minWidth);
			}
			if ((j & 116) != 0) {
				ObservableInt observableInt3;
				if (contentBinder != null) observableInt3 = ContentBinder.trackWidth(tabThree);
				else observableInt3 = null;
				updateRegistration(5, observableInt3);
				// The value applied to tabOne and tabTwo uses tabThree's width in place of
				// tabTwo's.
				tabMinWidth = IntMaxUtils.maxOf(tabOneWidth, observableInt3 != null ? observableInt3.get() : 0, minWidth);
			}
		}

		if ((69 & j) != 0) {
			// View.setAlpha needs API level 11, hence the guard; the text colors are set either
			// way.
			if (getBuildSdkInt() >= 11) {
				indicatorOne.setAlpha(toPx);
				indicatorTwo.setAlpha(f);
			}
			tabOne.setTextColor(i2);
			tabTwo.setTextColor(i);
			tabThree.setTextColor(i3);
		}

		// Runs on a full bind only, so the click listeners are attached once.
		if ((64 & j) != 0) {
			tabOne.setOnClickListener(firstTabClick);
			tabTwo.setOnClickListener(secondTabClick);
			tabThree.setOnClickListener(thirdTabClick);
		}

		if ((j & 116) != 0) {
			tabOne.setMinWidth(tabMinWidth);
			tabTwo.setMinWidth(tabMinWidth);
		}

		if ((j & 86) != 0) tabThree.setMinWidth(tabThreeMinWidth);

	}

	@Override
	public final boolean hasPendingBindings() {
		// True while any bit is waiting for executeBindings.
		synchronized (this) {
			if (dirtyFlags != 0) return true;
			else return false;
		}
	}

	@Override
	public final void invalidateAll() {
		// Resets to the full-bind bit alone. Every update block includes 64, so all of them run on
		// the next pass.
		synchronized (this) {
			dirtyFlags = 64;
		}
		requestRebind();
	}
}
