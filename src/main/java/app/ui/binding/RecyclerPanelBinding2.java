/*
 * Binds a panel holding a RecyclerView, an image, a divider and a caption TextView to a
 * ScrollBarFragment item, a ContentBinder view model and a SearchPresenter header, plus
 * observables reached through them. Each setter registers its object under a local slot, stores it
 * in the superclass and sets a dirty bit; onFieldChange maps later property changes to further
 * bits, and invalidateAll sets 32768, which every mask contains. executeBindings snapshots the
 * flags, derives values in dependency order, records chosen branches in scratch bits from 65536
 * up, then writes each view only when one of its source bits is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PayCodes;
import app.binding.ViewFadeBindings;
import app.animation.Interpolation;
import app.animation.Tween;
import app.chartdata.MuteStatusPage;
import app.chartdata.RecyclerScreen;
import app.chartdata.RecyclerSetup;
import app.chartdata.ScrollBarFragment;
import app.chartdata.SearchPresenter;
import app.chartdata.TargetBinder;
import com.mirotra.nq.R;
import app.model.ContentBinder;
import app.stats.FactoryCache;
import app.stats.ScaledItem;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RecyclerPanelBinding2 extends RecyclerCardBinding {
    /**
     * Bits 1 to 512 track the ten observable slots 0 to 9, 1024 to 16384 five fragment properties
     * and 32768 a full rebind; 65536 to 524288 are only set on the local copy inside
     * executeBindings.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public final TextView textView;

    public RecyclerPanelBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    private RecyclerPanelBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] callbacks) {
        super(bindingComponent, view, (View) callbacks[3], (RecyclerView) callbacks[1], (ImageView) callbacks[2]);

        (dividerView).setTag(null);

        // Slot 0 is the root ConstraintLayout, whose alpha and translation follow the open
        // animation, and slot 4 is the caption TextView.
        this.rootLayout = (ConstraintLayout) callbacks[0];
        (this.rootLayout).setTag(null);
        this.textView = (TextView) callbacks[4];
        (this.textView).setTag(null);
        (recyclerView).setTag(null);
        (imageView).setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observable, int observableId) {
        boolean changed = true;
        switch (fieldId) {
            case 0:
                ScrollBarFragment fragment = (ScrollBarFragment) observable;
                if (observableId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                } else if (observableId == 293) {
                    synchronized (this) {
                        dirtyFlags |= 1024L;
                    }
                } else if (observableId == 292) {
                    synchronized (this) {
                        dirtyFlags |= 2048L;
                    }
                } else if (observableId == 149) {
                    synchronized (this) {
                        dirtyFlags |= 4096L;
                    }
                } else if (observableId == 138) {
                    synchronized (this) {
                        dirtyFlags |= 8192L;
                    }
                } else if (observableId == 303) {
                    synchronized (this) {
                        dirtyFlags |= 16384L;
                    }
                } else {
                    // Any other fragment property returns false without touching the flags.
                    changed = false;
                }

                return changed;

            case 1:
                ObservableInt trackHeight = (ObservableInt) observable;
                if (observableId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                } else {
                    changed = false;
                }

                return changed;
            case 2:
                FactoryCache animations = (FactoryCache) observable;
                if (observableId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }

                return changed;
            case 3:
                FactoryCache scales = (FactoryCache) observable;
                if (observableId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                } else {
                    changed = false;
                }

                return changed;
            case 4:
                ObservableBoolean fullyOpen = (ObservableBoolean) observable;
                if (observableId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16L;
                    }
                } else {
                    changed = false;
                }

                return changed;
            case 5:
                ContentBinder binder = (ContentBinder) observable;
                if (observableId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32L;
                    }
                } else if (observableId == 17) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                } else if (observableId == 326) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                } else {
                    changed = false;
                }

                return changed;
            case 6:
                RecyclerScreen screen = (RecyclerScreen) observable;
                if (observableId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64L;
                    }
                } else {
                    changed = false;
                }

                return changed;

            case 7:
                ObservableInt dataFields = (ObservableInt) observable;
                if (observableId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 128L;
                    }
                } else {
                    changed = false;
                }

                return changed;
            case 8:
                SearchPresenter presenter = (SearchPresenter) observable;
                if (observableId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 256L;
                    }
                } else {
                    changed = false;
                }

                return changed;
            case 9:
                MuteStatusPage statusPage = (MuteStatusPage) observable;
                if (observableId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 512L;
                    }
                } else {
                    changed = false;
                }

                return changed;

            // Slots without a case here report no change.
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int fieldId, Object fieldValue) {
        boolean variableSet = true;
        // The ids match the notifyPropertyChanged ids used by the setters: 297 item, 371 view
        // model, 300 header; 362 and 357 go to the status and footer setters.
        if (297 == fieldId) {
            setItemModel((ScrollBarFragment) fieldValue);

        } else if (371 == fieldId) {
            setViewModel((ContentBinder) fieldValue);

        } else if (362 == fieldId) {
            setStatusModel((RecyclerScreen) fieldValue);

        } else if (300 == fieldId) {
            setHeaderModel((SearchPresenter) fieldValue);

        } else if (357 == fieldId) {
            setFooterModel((MuteStatusPage) fieldValue);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setItemModel(ScrollBarFragment fragmentScrollbar) {
        // Registering under slot 0 replaces the listener on any previously bound fragment, so only
        // the current one reports changes.
        updateRegistration(0, fragmentScrollbar);
        super.itemModel = fragmentScrollbar;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(297);
        requestRebind();
    }

    @Override
    public final void setHeaderModel(SearchPresenter searchPresenter) {
        // The header is observed at slot 8, and its fullyOpen flag at slot 4 only while the
        // caption may be visible.
        updateRegistration(8, searchPresenter);
        super.headerModel = searchPresenter;
        synchronized (this) {
            dirtyFlags |= 256L;
        }
        notifyPropertyChanged(300);
        requestRebind();
    }

    @Override
    public final void setFooterModel(MuteStatusPage muteStatusPage) {

    }

    @Override
    public final void setStatusModel(RecyclerScreen recyclerScreen) {

    }

    @Override
    public final void setViewModel(ContentBinder contentBinder) {
        // The view model is observed at slot 5; its animation and scale caches are registered
        // separately at slots 2 and 3 during binding.
        this.updateRegistration(5, contentBinder);
        super.viewModel = contentBinder;
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(371);
        requestRebind();
    }


    @Override
    public final void executeBindings() {
        long _dirtyFlags;

        // Flags are read and cleared under the lock; later writes to _dirtyFlags only affect this
        // pass.
        synchronized (this) {
            _dirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        ScrollBarFragment scrollbar = super.itemModel;
        ContentBinder view = super.viewModel;
        SearchPresenter header = super.headerModel;

        TargetBinder imagePair = null;
        CharSequence itemCaption = null;
        boolean dividerVisible = false;
        RecyclerSetup recyclerSetup = null;

        boolean isDragging = false;
        boolean bounceScrollEnabled = false;

        // 64913 is 1 | 16 | 128 | 256 | 1024 | 2048 | 4096 | 8192 | 16384 | 32768, every bit whose
        // block reads the fragment.
        if ((_dirtyFlags & 64913L) != 0L) {
            // Each inner mask is 32768 | 1 plus its property bits: 34817 adds 2048 for the image's
            // listener, 49153 adds 16384 for the caption, 32897 adds 128 for the divider, 33793
            // adds 1024 for the recycler setup.
            if ((_dirtyFlags & 34817L) != 0L) {
                if (scrollbar != null) {
                    imagePair = scrollbar.sortListener;
                }
            }
            if ((_dirtyFlags & 49153L) != 0L) {
                long millis = 0L;
                if (scrollbar != null) {
                    millis = scrollbar.lastScrollTime;
                }

                if (scrollbar != null) {
                    // The caption is the adapter's dates entry for lastScrollTime; with no
                    // fragment it stays null and the text is cleared.
                    itemCaption = scrollbar.adapter.dates.get(millis);
                }
            }
            if ((_dirtyFlags & 32897L) != 0L) {

                ObservableInt _statuses = null;

                if (scrollbar != null) {
                    _statuses = scrollbar.dataFields;
                }
                // Registering dataFields at slot 7 on every pass follows the fragment to whichever
                // ObservableInt it currently holds, or unregisters on null.
                updateRegistration(7, _statuses);
                if (_statuses != null) {
                    // The divider shows when the count is positive; a count of 0 or a missing
                    // counter hides it.
                    dividerVisible = _statuses.get() > 0;
                }
            }
            if ((_dirtyFlags & 33793L) != 0L) {
                if (scrollbar != null) {
                    recyclerSetup = scrollbar.scrollListener;
                }
            }
            // 45329 is 32768 | 8192 | 4096 | 256 | 16 | 1, the inputs of the caption's visibility.
            if ((_dirtyFlags & 45329L) != 0L) {
                if (scrollbar != null) {
                    isDragging = scrollbar.settling;
                }

                if ((_dirtyFlags & 45329L) != 0L) {
                    // 524288 records that the fragment was settling and 262144 that it was not,
                    // which later makes scrollPending worth reading.
                    if (isDragging) {
                        _dirtyFlags |= 524288L;
                    } else {
                        _dirtyFlags |= 262144L;
                    }
                }
            }
        }

        float cardTranslationX = 0;

        float cardAlpha = 0;
        float shadowTranslationX = 0;
        float recyclerPadding = 0;

        // 32814 is 32768 | 32 | 8 | 4 | 2, covering the three view-model driven blocks below.
        if ((_dirtyFlags & 32814L) != 0L) {
            if ((_dirtyFlags & 32802L) != 0L) {
                float pad = 0.0F;
                ObservableInt _padding = null;

                if (view != null) {
                    // trackHeight is only looked up with a view model present; otherwise padding
                    // is 0 and slot 1 is unregistered.
                    ObservableInt snapping = ContentBinder.trackHeight(recyclerView);
                    _padding = snapping;

                    float margin = view.dpToPx(-1.0F);
                    pad = margin;
                }
                updateRegistration(1, _padding);

                int dim = 0;
                if (_padding != null) {
                    dim = _padding.get();
                }
                // Integer division halves the track height before it is added, e.g. a height of 41
                // adds 20, not 20.5, to the dpToPx(-1) offset.
                pad += dim / 2;
                recyclerPadding = (pad);
            }

            if ((_dirtyFlags & 32804L) != 0L) {
                FactoryCache _drawExtender = null;
                float interlace = 0.0F;

                if (view != null) {
                    _drawExtender = view.defaultFactory;
                    interlace = view.dpToPx(40.0F);
                }

                updateRegistration(2, _drawExtender);

                Tween _spec = null;
                if (_drawExtender != null) {
                    // If the cache has no tween under that id, alpha and translation stay 0.
                    _spec = (Tween) _drawExtender.get(R.id.a_tl_scroll_open);
                }
                if (_spec != null) {
                    // Both card values come from the same tween, with 40 dp and 0 as the
                    // translation arguments and 0 and 1 as the alpha arguments.
                    cardTranslationX = _spec.blendWithInt(interlace, 0);
                    cardAlpha = (_spec.blendIntPair(0, 1));
                }
            }
            if ((_dirtyFlags & 32808L) != 0L) {
                FactoryCache scales = null;
                float interlace = 0.0F;

                if (view != null) {
                    scales = view.factory;
                    interlace = view.dpToPx(16.0F);
                }
                updateRegistration(3, scales);

                ScaledItem anim = null;
                if (scales != null) {
                    anim = (ScaledItem) scales.get(R.id.s_tl_scroll_bar_error);
                }
                if (anim != null) {
                    // The caption's horizontal shift comes from the scale item with 0 and minus 16
                    // dp as its ends.
                    shadowTranslationX = anim.lerp(0, -interlace);
                }
            }
        }

        // 262144 is only set above when the fragment was not settling, so scrollPending is
        // consulted only in that case.
        if ((_dirtyFlags & 262144L) != 0L) {
            if (scrollbar != null) {
                bounceScrollEnabled = scrollbar.scrollPending;
            }
        }
        if ((_dirtyFlags & 45329L) != 0L) {
            // bounceScrollEnabled ends up as settling or scrollPending, and its result is recorded
            // as 131072 for true or 65536 for false.
            if (isDragging) {
                bounceScrollEnabled = true;
            }
            if ((_dirtyFlags & 45329L) != 0L) {
                if (bounceScrollEnabled) {
                    _dirtyFlags |= 131072L;
                } else {
                    _dirtyFlags |= 65536L;
                }
            }
        } else {
            bounceScrollEnabled = false;
        }

        boolean _visible = false;

        // Only with scrolling active is the header's fullyOpen registered at slot 4 and read;
        // _visible is its negation.
        if ((_dirtyFlags & 131072L) != 0L) {
            ObservableBoolean statusCategory = null;

            if (header != null) {
                statusCategory = header.fullyOpen;
            }
            updateRegistration(4, statusCategory);

            boolean value = false;
            if (statusCategory != null) {
                value = statusCategory.get();
            }
            _visible = !value;
        }
        // The caption only shows while scrolling and the header is not fully open
        if ((_dirtyFlags & 45329L) == 0L || !bounceScrollEnabled) {
            _visible = false;
        }
        if ((_dirtyFlags & 32897L) != 0L) {
            ViewFadeBindings.setVisibleAnimated(dividerView, dividerVisible, 0L);
        }
        if ((_dirtyFlags & 32804L) != 0L) {
            // setAlpha and setTranslationX exist from API 11, hence the guard.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                rootLayout.setAlpha(cardAlpha);
                rootLayout.setTranslationX(cardTranslationX);
            }
        }
        if ((_dirtyFlags & 49153L) != 0L) {
            TextViewBindingAdapter.setText(textView, itemCaption);
        }
        if ((_dirtyFlags & 32808L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                textView.setTranslationX(shadowTranslationX);
            }
        }
        if ((_dirtyFlags & 45329L) != 0L) {
            // Example: settling false, scrollPending true and fullyOpen false give bits 262144 and
            // 131072, bounceScrollEnabled true and _visible true, so the caption is shown with a
            // 600 ms argument.
            ViewFadeBindings.setVisibleAnimated(textView, _visible, 600L);
        }
        if ((_dirtyFlags & 33793L) != 0L) {
            // The recycler receives the fragment's scrollListener and the image its sortListener,
            // each through PayCodes.applyIfPresent.
            PayCodes.applyIfPresent(recyclerView, recyclerSetup);
        }
        if ((_dirtyFlags & 32802L) != 0L) {
            ViewBindingAdapter.setPaddingTop(recyclerView, recyclerPadding);
            ViewBindingAdapter.setPaddingBottom(recyclerView, recyclerPadding);
        }
        if ((_dirtyFlags & 34817L) != 0L) {
            PayCodes.applyIfPresent(imageView, imagePair);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        // Bit 0x8000 marks every binding as dirty
        synchronized (this) {
            dirtyFlags = 32768L;
        }

        requestRebind();
    }
}
