/*
 * A data-binding class for a test-result card. It keeps view refreshes in the bit set mDirtyFlags:
 * setVariable registers a RuleListPage in slot 5 or a TextConditionPage in slot 8, onFieldChange
 * sets bits when registered objects report changes, and executeBindings takes and clears the bits
 * under the object lock, then updates only the views whose masks match. The list page drives the
 * result text, the progress bar and the button's visibility. The condition page's type switches
 * between the status text and the status layout. A button click goes through mCallback to
 * onItemClick, which builds a filter rule from the page, refreshes the page's adapter and listens
 * for loading to finish.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableInt;

import app.actions.IndexedClickListener;
import app.listeners.ActionConsumer;
import app.listeners.ErrorConsumer;
import app.lifecycle.LifecycleEvent;
import app.model.ContentBinder;
import app.binding.LayoutBindings;
import app.binding2.Observables;
import app.notification5.Rule;
import app.rule.AppConditionPage;
import app.rule.RuleEditPage;
import app.rule.RuleListPage;
import app.rule.TextConditionPage;
import app.rule.TimeRangePage;
import app.rule.TransitionPage;
import app.rule2.RuleEditModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.mirotra.base.util.DispatchingFunction;
import com.mirotra.nq.R;

public final class TestResultBinding extends CardBinding implements IndexedClickListener.OnItemClickCallback {
    /**
     * Puts R.id.description in slot 7 of the array from mapBindings, so the constructor can pass
     * it to the base binding as its second view.
     */
    public static final SparseIntArray sViewsWithIds;
    public final IndexedClickListener mCallback;
    public final ProgressBar mProgressBar;
    public final TextView mResultText;
    public final ConstraintLayout mStatusLayout;
    public final TextView mStatusText;
    /**
     * Bits that mark which view updates are pending. Each write shown happens inside synchronized
     * (this), because changes can arrive while executeBindings is reading the bits.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put((R.id.description), (7));
    }

    public TestResultBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 8 slots, indices 0 to 7, filled from the view tags in the layout plus the
        // sViewsWithIds entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // Views are mapped once and handed to the base binding by their layout index
    private TestResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((Button) bindings[3]), ((TextView) bindings[7]), ((TextView) bindings[5]));
        // -1 sets every bit for the moment; invalidateAll at the end of the constructor overwrites
        // it with 4096.
        mDirtyFlags = -1L;
        ((Button) button).setTag((null));
        ((FrameLayout) bindings[0]).setTag((null));
        mStatusText = ((TextView) bindings[1]);
        mStatusText.setTag((null));
        mStatusLayout = ((ConstraintLayout) bindings[2]);
        mStatusLayout.setTag((null));
        mProgressBar = ((ProgressBar) bindings[4]);
        mProgressBar.setTag((null));
        mResultText = ((TextView) bindings[6]);
        mResultText.setTag((null));
        ((TextView) title).setTag((null));
        // Tags the root view with this binding so the binding can be found from the view.
        root.setTag((R.id.dataBinding), (this));
        // Id 1 is given to the listener, and clicks on the button end up in onItemClick on this
        // object.
        mCallback = (new IndexedClickListener(this, (1)));
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = true;
        switch (localFieldId) {
            case 0: {
                ObservableInt chipsObservable = (ObservableInt) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 1: {
                ContentBinder content = (ContentBinder) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 2: {
                RuleEditPage editPage = (RuleEditPage) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 3: {
                AppConditionPage appCondition = (AppConditionPage) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 4: {
                TimeRangePage timeRange = (TimeRangePage) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 16L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 5: {
                RuleListPage stateUi = (RuleListPage) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 32L;
                    }
                } else if (fieldId == 166) {
                    synchronized (this) {
                        mDirtyFlags |= 512L;
                    }
                } else if (fieldId == 318) {
                    synchronized (this) {
                        mDirtyFlags |= 1_024L;
                    }
                } else if (fieldId == 182) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                } else if (fieldId == 109) {
                    synchronized (this) {
                        mDirtyFlags |= 64L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 6: {
                ObservableInt textObservable = (ObservableInt) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 64L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 7: {
                TransitionPage transitionPage = (TransitionPage) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 128L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 8: {
                TextConditionPage uriUi = (TextConditionPage) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 256L;
                    }
                } else if (fieldId == 366) {
                    synchronized (this) {
                        mDirtyFlags |= 2_048L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (371 == variableId) {
            ContentBinder content = (ContentBinder) variable;
        } else if (289 == variableId) {
            RuleEditPage edit = (RuleEditPage) variable;
        } else if (22 == variableId) {
            AppConditionPage appCondition = (AppConditionPage) variable;
        } else if (352 == variableId) {
            TimeRangePage screenSize = (TimeRangePage) variable;
        } else if (339 == variableId) {
            RuleListPage stateUi = (RuleListPage) variable;
            // Moves the slot-5 listener to the new page so onFieldChange hears it. The page is
            // kept in secondaryAction, where executeBindings and onItemClick read it back.
            updateRegistration(5, stateUi);
            secondaryAction = stateUi;
            synchronized (this) {
                // Bit 32 is in masks 5729, 4193, 5152 and 4640, so every list-driven view is
                // refreshed.
                mDirtyFlags |= 32L;
            }
            notifyPropertyChanged(339);
            requestRebind();
        } else if (162 == variableId) {
            TransitionPage transition = (TransitionPage) variable;
        } else {
            // An unknown id returns false, telling the caller that the variable does not belong to
            // this layout.
            if (345 != variableId) {
                return false;
            }
            TextConditionPage uriUi = (TextConditionPage) variable;
            updateRegistration(8, uriUi);
            // The page is kept in image, where executeBindings reads it back. Bit 256 below is in
            // mask 6400.
            image = uriUi;
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            notifyPropertyChanged(345);
            requestRebind();
        }
        return true;
    }

    @Override
    public final void onItemClick(int position, View anchor) {
        boolean visible;
        Rule filterRule;
        RuleListPage stateUi = (RuleListPage) secondaryAction;
        // When no RuleListPage has been set, the click does nothing.
        visible = (stateUi != null ? (1) : (0)) != 0;
        if (visible) {
            // The rule is built before it is assigned to the adapter's filterRule and the adapter
            // is refreshed, so refresh sees the new filter.
            filterRule = ((RuleEditPage) stateUi.findComponent((RuleEditPage.class))
                                                .get())
                    .buildRule((false));
            RuleEditModel model = stateUi.adapter;
            model.filterRule = (filterRule);
            model.refresh();
            io.reactivex.Observable loadingStates = Observables.mapToList(stateUi.adapter.loading);
            DispatchingFunction notLoading = new DispatchingFunction(4);
            // The page hears on the main thread each time the list's loading flag turns false,
            // until the page's Destroy event.
            io.reactivex.Observable loaded = loadingStates.filter(notLoading);
            ((com.uber.autodispose.ObservableSubscribeProxy) loaded
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(stateUi.bindUntilEvent(LifecycleEvent.Destroy)))
                    .subscribe(new ActionConsumer(17, stateUi), new ErrorConsumer(24));
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int chipsSize;
        RuleListPage stateUi;
        TextConditionPage uriUi;
        String resultMessage;
        boolean loaded;
        boolean isWorking;
        boolean isDone;
        boolean isRegex;
        boolean loaded2;
        boolean isWorking2;
        ObservableInt textObservable;
        synchronized ((this)) {
            // Taking and clearing the bits together under the lock means a change during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        resultMessage = null;
        loaded = false;
        isWorking = false;
        isDone = false;
        isRegex = false;
        loaded2 = false;
        isWorking2 = false;
        stateUi = (RuleListPage) secondaryAction;
        uriUi = (TextConditionPage) image;
        // 5729 is 4096, 1024, 512, 64, 32 and 1 combined: the union of the three list masks below.
        // The whole block is skipped when only bits 256 or 2048 are dirty.
        if ((dirtyFlags & (5_729L)) != 0L) {
            // 4193 is 4096, 64, 32 and 1: the page changed, or its chips count or text count
            // changed.
            if ((dirtyFlags & (4_193L)) != 0L) {
                ObservableInt chipsObservable = null;
                if (stateUi != null) {
                    chipsObservable = (stateUi.chipsObservable);
                    textObservable = (stateUi.textObservable);
                } else {
                    textObservable = null;
                }
                // Registering again on each pass moves the slot 0 and slot 6 listeners to the
                // current page's observables. A null value drops them when there is no page.
                updateRegistration((0), chipsObservable);
                updateRegistration((6), textObservable);
                // A missing observable counts as 0. With chips at 3 and no text observable, the
                // message is formatted with 3 and 0.
                int size = 0;
                if (chipsObservable != null) {
                    size = chipsObservable.get();
                }
                int size2 = 0;
                if (textObservable != null) {
                    size2 = textObservable.get();
                }
                resultMessage = mResultText.getResources()
                                            .getString((R.string.description_test_result_message),
                                                       ((Integer) size),
                                                       ((Integer) size2));
            }
            // 5152 is 4096, 1024 and 32. Loaded stays false when there is no page.
            if ((dirtyFlags & (5_152L)) != 0) {
                if (stateUi != null) {
                    loaded = (stateUi.loaded);
                }
            }
            // 4640 is 4096, 512 and 32. With no page, isWorking is false and isDone is true, so
            // the button shows and the progress bar hides.
            if ((dirtyFlags & (4_640L)) != 0) {
                if (stateUi != null) {
                    isWorking = (stateUi.pending);
                }
                isDone = !(isWorking);
            }
        }
        // 6400 is 4096, 2048 and 256. A condition type of 4 shows the status text and hides the
        // status layout. Any other value does the reverse, including 0 when there is no page.
        if ((dirtyFlags & (6_400L)) != 0L) {
            chipsSize = 0;
            if (uriUi != null) {
                chipsSize = (uriUi.conditionType);
            }
            isRegex = (chipsSize == (4)) ? (true) : (false);
            loaded2 = isRegex;
            isWorking2 = !(isRegex);
        }
        if ((dirtyFlags & (4_640L)) != 0L) {
            LayoutBindings.setVisible(((Button) button), (isDone));
            LayoutBindings.setShown(mProgressBar, (isWorking));
        }
        // Only bit 4096, set by invalidateAll, attaches the click listener; mCallback is final, so
        // once is enough.
        if ((dirtyFlags & (4_096L)) != 0L) {
            ((Button) button).setOnClickListener((mCallback));
        }
        if ((dirtyFlags & (6_400L)) != 0L) {
            LayoutBindings.setShown(mStatusText, (loaded2));
            LayoutBindings.setShown(mStatusLayout, (isWorking2));
        }
        // The result text and the description view share one loaded flag, so they appear and hide
        // together.
        if ((dirtyFlags & (5_152L)) != 0L) {
            LayoutBindings.setVisible(mResultText, (loaded));
            LayoutBindings.setVisible(((TextView) title), (loaded));
        }
        // This uses the same mask as the computing block, so resultMessage is always freshly built
        // when it is applied here.
        if ((dirtyFlags & (4_193L)) != 0L) {
            TextViewBindingAdapter.setText(mResultText, (resultMessage));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized ((this)) {
            // Any set bit counts as a pending update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Flag 4096 marks every binding as dirty
        synchronized ((this)) {
            mDirtyFlags = 4_096L;
        }
        // Asks ViewDataBinding to run executeBindings later, which then applies all views because
        // each mask includes 4096.
        requestRebind();
    }
}
