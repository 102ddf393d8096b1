/*
 * Shows a list of chips as a wrapping flex row, inflating one data-bound chip layout per ChipItem
 * and attaching it to this view. setChips replaces every existing child with a fresh chip for each
 * item in order, while the static addChip appends a single chip and keeps what is already there.
 * Both go through bindChip, which inflates the layout and hands the item to its binding.
 */
package com.mirotra.design.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding3.ChipBinding;
import app.lifecycle.BindableBase;

import com.mirotra.nq.R;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import java.util.Collections;

public class ImmutableChips extends FlexboxLayout {
    public ImmutableChips(Context context) {
        this(context, null);
    }

    public ImmutableChips(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImmutableChips(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Wrapping lets chips that overflow the width flow onto further lines instead of being
        // squeezed into one row.
        setFlexWrap(FlexWrap.WRAP);
    }

    public void setChips(@Nullable List<ChipItem> chipItems) {
        // A null list is treated as empty, so the call then just clears every chip.
        if (chipItems == null) {
            chipItems = Collections.emptyList();
        }
        // Clearing first makes repeated calls replace the chips rather than append to them.
        removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        chipItems.stream().forEach(chipItem -> bindChip(this, layoutInflater, chipItem));
    }

    /** bindChip for the callers outside this class (DispatchConsumer kind 1). */
    public static void addChip(ImmutableChips view, LayoutInflater layoutInflater, ChipItem chipItem) {
        // Unlike setChips, nothing is removed first, so each call adds one more chip after the
        // current ones.
        bindChip(view, layoutInflater, chipItem);
    }

    private static void bindChip(ViewGroup viewGroup, LayoutInflater layoutInflater, ChipItem chipItem) {
        // Passing true attaches the inflated chip to viewGroup at once, so no addView call
        // follows; the cast requires the chip layout's generated binding to be ChipBinding.
        ChipBinding binding = (ChipBinding) androidx.databinding.DataBindingUtil.inflate(
                layoutInflater, R.layout._immutable_chip, viewGroup, true, null);
        binding.setChip(chipItem);
    }

    /**
     * Plain holder read by the chip layout's binding; the no-argument constructor leaves label,
     * icon and clickListener all null.
     */
    @SuppressWarnings("WeakerAccess")
    public static final class ChipItem extends BindableBase {
        public ChipItem() {
        }

        public ChipItem(String label) {
            this.label = label;
        }

        public String label;

        public Drawable icon;

        public View.OnClickListener clickListener;
    }
}
