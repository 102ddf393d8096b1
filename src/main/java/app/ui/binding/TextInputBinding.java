/*
 * Binds a text-input row: one view takes its click listener from a ContentModel, the clear button
 * takes its listener from a LauncherPage, and the edit field is two-way bound to the model's
 * detail text. Setters and change callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and refreshes only the views
 * whose mask they hit, while TextChangeListener carries user edits back into the model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.mirotra.nq.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding2.StringObservable;
import app.binding3.TextItemBinding;
import app.listeners.ActionClickListener;
import app.listeners.SettingsClickListener;
import app.model.ContentBinder;
import app.rule.LauncherPage;
import app.rule.RuleEditPage;
import app.rule.TransitionPage;
import app.rule.effect.ContentDetail;
import app.rule.effect.ContentModel;

public final class TextInputBinding extends TextItemBinding  {
	final public ImageButton clearButton;
	/**
	 * Puts the edit layout's id in slot 4 of the array mapBindings fills, the slot the constructor
	 * casts to TextInputLayout.
	 */
	final public static SparseIntArray VIEW_IDS = new SparseIntArray();	
	/**
	 * Starts as all ones, but the constructor's invalidateAll replaces it with 0x200; lower bits
	 * mark single changes, 0x200 a full refresh.
	 */
	public long dirtyFlags = -1L;
	public TextChangeListener textWatcher = new TextChangeListener();

	static {
		VIEW_IDS.put(R.id.edit, 4);
	}
	
	public TextInputBinding(final DataBindingComponent bindingComponent, final View root) {
		// Maps five view slots once: 0 is the root ConstraintLayout, 1 the edit text, 2 a Button,
		// 3 the clear button, 4 the TextInputLayout.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
	}

	// Views are mapped once and handed over so the super constructor can receive them
	private TextInputBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent, root,
                (Button) bindings[2],
                (TextInputLayout) bindings[4],
                (TextInputEditText) bindings[1]);
		((View) this.firstView).setTag(null);
		((View) this.thirdView).setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.clearButton = (ImageButton) bindings[3];
		this.clearButton.setTag(null);
		// Stores this binding on the root under R.id.dataBinding; invalidateAll then sets 0x200 so
		// the first pass binds every view.
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}
	
	/**
	 * Turns a change notification into a dirty bit: localFieldId picks the observed object,
	 * fieldId 0 means all its properties changed, and a few other ids get bits of their own. A
	 * true result lets the base class schedule a rebind. Example: the model reporting id 365 sets
	 * 0x80, which only the text masks 0x3b0 and 0x2b0 contain, so only the edit text is refreshed.
	 */
	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		boolean refreshed = false;
		switch (localFieldId) {
			case 0:
				final LauncherPage launcher6 = (LauncherPage) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    refreshed = true;
                } else if (fieldId == 189) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                    }
                    refreshed = true;
                }
				break;
			case 1:
				final ContentBinder detail6 = (ContentBinder) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                    refreshed = true;
                }
				break;
			case 2:
				final RuleEditPage launcherRuleInfo = (RuleEditPage) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                    }
                    refreshed = true;
                }
				break;
			case 3:
				final TransitionPage launcherSetupInfo = (TransitionPage) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                    }
                    refreshed = true;
                }
				break;
			case 4:
				final ContentModel settingsModel6 = (ContentModel) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                    refreshed = true;
                } else if (fieldId == 365) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x80L;
                    }
                    refreshed = true;
                } else if (fieldId == 255) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x100L;
                    }
                    refreshed = true;
                }
				break;
			case 5:
				final StringObservable text = (StringObservable) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                    }
                    refreshed = true;
                }
				break;
		}
		return refreshed;
	}
	
	/**
	 * Returns false for ids it does not handle. Only the launcher (284) and the model (294) are
	 * registered as observed local fields 0 and 4 and marked dirty. Setting the model sets 0x10,
	 * which lies in the text and click masks but not in 0x241, so the clear button keeps its
	 * listener.
	 */
	@Override
	public final boolean setVariable(final int variableId, final Object object) {
		boolean variableSet = true;
		switch (variableId) {
			case 284:
				this.updateRegistration(0, (LauncherPage) object);
                this.firstText = (LauncherPage) object;
				synchronized (this) {
					this.dirtyFlags |= 0x1L;
				}
				super.notifyPropertyChanged(284);
				super.requestRebind();
			break;
			case 371:
                this.fourthView = (ContentBinder) object;
			break;
			case 289:
                this.fifthView = (RuleEditPage) object;
			break;
			case 162:
                this.sixthView = (TransitionPage) object;
			break;
			case 294:
				this.updateRegistration(4, (ContentModel) object);
                this.secondText = (ContentModel) object;
				synchronized (this) {
					this.dirtyFlags |= 0x10L;
				}
				super.notifyPropertyChanged(294);
				super.requestRebind();
			break;
			default:
				variableSet = false;
			break;
		}
		return variableSet;
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0x00L;
		}
	}
	
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// 0x200 is in every mask in executeBindings, so it refreshes every view and attaches
			// the text watcher.
			this.dirtyFlags = 0x200L;
		}
		super.requestRebind();
	}
	
	@Override
	public final void executeBindings() {
		long dirtyFlags;
		String text;
		ActionClickListener dialogClickListener;
		SettingsClickListener clickListener;
		// Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
		// for another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0x0L;
		}
		
		final LauncherPage launcher = (LauncherPage) this.firstText;
		final ContentModel model = (ContentModel) this.secondText;
		text = null;
		
		// 0x241 covers a full refresh, a new launcher or the launcher's id 189; a null launcher
		// yields a null listener for the clear button.
		if ((dirtyFlags & 0x241L) != 0x00L && launcher != null) {
			dialogClickListener = launcher.listener;
		} else {
			dialogClickListener = null;
		}
		
		if ((dirtyFlags & 0x3b0L) != 0x00L) {
			if ((dirtyFlags & 0x2b0L) != 0x00L) {
				// Walks model.detail.text with null checks; any missing link leaves text null.
				final ContentDetail contentDetail = (model != null) ? model.detail : null;
				final ObservableField<String> text2 = (contentDetail != null) ? contentDetail.text : null;

				// Points local field 5 at the current text observable, so its later changes arrive
				// as case 5, set 0x20 and rebind the text.
				this.updateRegistration(5, text2);
				if (text2 != null) {
					text = text2.get();
				}
			}

			if ((dirtyFlags & 0x310L) != 0x00L && model != null) {
				clickListener = model.clickListener;
			} else {
				clickListener = null;
			}
		} else {
			clickListener = null;
		}
		
		if ((dirtyFlags & 0x310L) != 0x00L) {
			((View) this.firstView).setOnClickListener(clickListener);
		}
		
		if ((dirtyFlags & 0x2b0L) != 0x00L) {
			TextViewBindingAdapter.setText((TextInputEditText) this.thirdView, text);
		}
		
		if ((dirtyFlags & 0x200L) != 0x00L) {
			// Attached only on a full refresh, so it depends on invalidateAll having run; the same
			// watcher instance is reused.
			TextViewBindingAdapter.setTextWatcher((TextInputEditText) this.thirdView, null, null, null, this.textWatcher);
		}
		
		if ((dirtyFlags & 0x241L) != 0x00L) {
			this.clearButton.setOnClickListener(dialogClickListener);
		}
	}
	
	/**
	 * Inverse side of the two-way text binding: copies the edit field's text into
	 * model.detail.text and does nothing if any link is null. That write returns through case 5 as
	 * bit 0x20, and the next pass writes the same string back into the field.
	 */
	private class TextChangeListener implements InverseBindingListener {
		@Override
		public final void onChange() {
			final String textToSet = TextViewBindingAdapter.getTextString((TextInputEditText) TextInputBinding.this.thirdView);
			final ContentModel model = (ContentModel) TextInputBinding.this.secondText;
			if (model != null) {
				ContentDetail contentDetail = model.detail;
				if (contentDetail != null) {
					StringObservable text = contentDetail.text;
					if (text != null) {
						text.set(textToSet);
					}
				}
			}
		}
	}
}
