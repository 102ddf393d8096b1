/*
 * Forwards every SeekBar progress change to a data binding InverseBindingListener so the bound
 * value is read back. The start and end of touch tracking are ignored.
 */
package app.binding;

import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.InverseBindingListener;


/**
 * 用于监听 SeekBar 的变更。
 * <p><br/>
 */
public final class SeekBarChangeAdapter implements SeekBar.OnSeekBarChangeListener {
	public final @NonNull
	InverseBindingListener changeListener;

	public SeekBarChangeAdapter(@NonNull InverseBindingListener changeListener) {
		this.changeListener = changeListener;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// fromUser is not checked, so changes set from code also trigger onChange.
		this.changeListener.onChange();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// pass
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// pass
	}
}
