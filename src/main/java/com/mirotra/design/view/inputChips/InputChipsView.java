/*
 * Custom FrameLayout that inflates the chip input layout into itself and builds an
 * InputChipsController over its chip group and edit text. Public setters mostly write controller
 * fields or forward to bound views, so the controller does the chip and suggestion work while this
 * class exposes a simple API. The add-chip mode swaps the text input for a trailing clickable chip
 * and then asks the controller to rebuild.
 */
package com.mirotra.design.view.inputChips;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;
import androidx.databinding.DataBindingUtil;

import app.binding3.FlexInputBinding;
import app.chips.ListItem;

import com.mirotra.nq.R;

import io.reactivex.functions.Function;

import io.reactivex.Observable;


import app.util.ColorUtils;

public class InputChipsView extends FrameLayout {

    private final FlexInputBinding mBinding;
    private final InputChipsController mRelationship;

    public InputChipsView(@NonNull Context context) {
        this(context, null);
    }

    public InputChipsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputChipsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public InputChipsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // attachToParent is true, so the inflated layout becomes a child of this view.
        mBinding = (FlexInputBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout._input_chips, this, true, null);
        mRelationship = new InputChipsController(mBinding.chipGroup, mBinding.editText);
        // Posting defers enabling the edit text until the root's message queue runs it, after
        // construction has finished.
        mBinding.getRoot().post(this::enableEditText);
    }

    public FlexInputBinding childBinding() {
        return mBinding;
    }

    public String getInputString() {
        return mRelationship.getText();
    }

    private void enableEditText() {
        mBinding.editText.setEnabled(true);
    }

    public void requestInputFocus() {
        mBinding.editText.requestFocus();
    }

    public void setAdapterTransformer(Function<String, Observable<app.model2.ListItem>> adapterTransformer) {
        mRelationship.adapterTransformer = adapterTransformer;
    }

    /**
     * Static form taking the view as its first argument; it only delegates to the instance method.
     */
    public static void setAddClickMode(InputChipsView view, String text, View.OnClickListener onClickListener) {
        view.setAddClickMode(text, onClickListener);
    }

    public void setAddClickMode(String text, View.OnClickListener onClickListener) {
        // The text input is visible only when no add listener is given, so add-click mode hides
        // typing.
        mBinding.textInputLayout.setVisibility(onClickListener == null ? VISIBLE : GONE);
        InputChipsController relationship = mRelationship;
        if (onClickListener == null) {
            // The old addChipState stays in place but is no longer drawn.
            relationship.addChipEnabled = false;
        } else {
            relationship.addChipEnabled = true;
            // A fresh state item replaces the previous one on each call; refreshChips binds its
            // label and attaches clickListener to the chip's close icon.
            ListItem<Boolean> addChipState = new ListItem<>(true);
            relationship.addChipState = addChipState;
            addChipState.label = text;
            addChipState.enabled = false;
            addChipState.clickListener = onClickListener;
        }
        // Rebuilding reads the chip list, so setChips must have been called before this method.
        relationship.refreshChips();
    }

    public void setChips(ObservableList<ListItem> chips) {
        mRelationship.observeChips(chips);
    }

    public void setHint(CharSequence hint) {
        mBinding.editText.setHint(hint);
    }

    public void setInputString(String newText) {
        // Skipping identical text avoids resetting the field and its cursor when nothing changed.
        if (TextUtils.equals(newText, getInputString())) return;

        // AutoCompleteTextView's setText with filter set to true also runs the suggestion filter
        // on the new text.
        mBinding.editText.setText(newText, true);
    }

    public void setOnCompleteItemClickListener(InputChipsController.OnCompleteItemClickListener onCompleteItemClickListener) {
        mRelationship.completeItemClickListener = onCompleteItemClickListener;
    }

    public void setOnSubmitClickListener(InputChipsController.OnSubmitClickListener onSubmitClickListener) {
        mRelationship.submitClickListener = onSubmitClickListener;
    }

    public void setTextColor(int textColor) {
        // The placeholder uses the same colour passed through ColorUtils.withAlpha with 0.8, while
        // the typed text uses it unchanged.
        mBinding.textInputLayout.setPlaceholderTextColor(ColorStateList.valueOf(ColorUtils.withAlpha(.8f, textColor)));
        mBinding.editText.setTextColor(textColor);
    }

}
