/*
 * Keeps a ViewGroup of chip views in step with an ObservableList of chip items, and feeds an
 * AutoCompleteTextView with suggestions produced by a pluggable transformer. observeChips attaches
 * a list callback and rebuilds the container; later inserts and removals are applied per index
 * through consumer objects, while changes and moves rebuild everything. Typed text flows through
 * the Filter, which blocks on the transformer's Observable, then publishResults copies the list
 * into ChipAdapter and notifies the dropdown. An optional trailing add chip, driven by
 * addChipEnabled and addChipState, is appended after the real chips on every rebuild.
 */
package com.mirotra.design.view.inputChips;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.ObservableList;
import androidx.databinding.DataBindingUtil;

import app.binding3.ChipItemBinding;
import app.binding3.ChipSelectBinding;
import app.binding3.ImageTextBinding;
import app.chips.AddOffsetOperator;
import app.chips.ChipClickHandler;
import app.chips.ChipEditorActionListener;
import app.chips.ClickHandler;
import app.chips.ConstantIntOperator;
import app.chips.IndexConsumer;
import app.chips.ListItem;
import app.chips.RemoveChildConsumer;

import com.mirotra.nq.R;

import io.reactivex.functions.Function;

import java.util.Optional;
import java.util.stream.IntStream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import listeners.ObservableListenerAdapter;


import io.reactivex.Observable;

public final class InputChipsController {
    public final LayoutInflater inflater;
    public final ViewGroup container;
    public final AutoCompleteTextView inputView;
    /**
     * Field initialisers run before the constructor body, so the adapter already exists when
     * setAdapter is called below.
     */
    public final ChipAdapter adapter = new ChipAdapter();

    /**
     * Null until observeChips runs; refreshChips reads chips.size(), so a list must be observed
     * before any rebuild.
     */
    public ObservableList<ListItem> chips;
    private ChipIndexListener chipsListener;
    /**
     * Replaced wholesale by InputChipsView.setAddClickMode; it is only drawn while addChipEnabled
     * is true.
     */
    public ListItem<Boolean> addChipState = new ListItem<Boolean>(false);
    public boolean addChipEnabled = false;

    public Function<String, Observable<app.model2.ListItem>> adapterTransformer;
    public OnCompleteItemClickListener completeItemClickListener;
    public OnSubmitClickListener submitClickListener;

    public InputChipsController(ViewGroup container, AutoCompleteTextView inputView) {
        this.inflater = LayoutInflater.from(inputView.getContext());
        this.container = container;
        this.inputView = inputView;

        inputView.setAdapter(adapter);
        // A threshold of 1 starts filtering as soon as one character is typed.
        inputView.setThreshold(1);
        inputView.setOnEditorActionListener(new ChipEditorActionListener(this));
    }

    public final String getText() {
        // Yields null when the view reports no text, otherwise the current text as a String.
        return Optional.ofNullable(inputView.getText()).map(CharSequence::toString).orElse(null);
    }

    /**
     * index is the container position, which matches the chip's position in the list as long as
     * the add chip stays last.
     */
    public final void addChipView(ListItem item, int index) {
        ChipItemBinding binding = (ChipItemBinding) DataBindingUtil.inflate(inflater, R.layout._input_chip, container, false, null);
        binding.setItem(item);
        // The close icon gets a ClickHandler of kind 0 bound to this controller and the chip item.
        binding.chipView.setOnCloseIconClickListener(new ClickHandler(0, this, item));
        container.addView(binding.getRoot(), index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public final void observeChips(ObservableList<ListItem> chips) {
        // Compared by identity: re-passing the same list is ignored, which prevents a second
        // callback being registered on it.
        if (this.chips == chips) return;

        // Detach from the previous list so its later changes stop editing this container.
        if (this.chips != null && chipsListener != null) {
            this.chips.removeOnListChangedCallback(chipsListener);
        }
        this.chips = chips;
        chipsListener = new ChipIndexListener() {
            @Override
            public final void onChanged(ObservableList<ListItem> sender) {
                refreshChips();
            }

            @Override
            public final void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
                // Range changes are not patched in place; they fall back to a full rebuild.
                onChanged(sender);
            }

            //handler when you add an item
            @Override
            public final void onItemRangeInserted(ObservableList<ListItem> sender, int positionStart, int itemCount) {
                super.onItemRangeInserted(sender, positionStart, itemCount);

                // Each of the itemCount steps is mapped through AddOffsetOperator built from
                // positionStart and then handed to IndexConsumer kind 0 with this listener.
                IntStream.range(0, itemCount).map(new AddOffsetOperator(positionStart))
                    .forEach(new IndexConsumer(0, this));
            }

            @Override
            public final void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
                // Moves also rebuild everything instead of reordering child views.
                onChanged(sender);
            }

            //handler when you remove an item
            @Override
            public final void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
                super.onItemRangeRemoved(sender, positionStart, itemCount);

                // Each of the itemCount steps is mapped through ConstantIntOperator built from
                // positionStart and passed to RemoveChildConsumer.
                IntStream.range(0, itemCount).map(new ConstantIntOperator(positionStart))
                    .forEach(new RemoveChildConsumer(this));
            }
        };
        chips.addOnListChangedCallback(chipsListener);
        // Builds the container at once so it matches the new list without waiting for a change
        // event.
        refreshChips();
    }

    public final void refreshChips() {
        // This also drops the add chip, which is why it is re-inflated at the end of every
        // rebuild.
        container.removeAllViews();

        for (int index = 0; index < chips.size(); index++) {
            addChipView(chips.get(index), index);
        }

        if (addChipEnabled) {
            ChipSelectBinding binding = (ChipSelectBinding) DataBindingUtil.inflate(inflater, R.layout._input_chip_add, container, false, null);
            binding.setItem(addChipState);
            binding.chipView.setOnCloseIconClickListener(addChipState.clickListener);
            // An index of -1 appends, so the add chip always ends up after every real chip.
            container.addView(binding.getRoot(), -1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public interface OnCompleteItemClickListener {
        boolean onItemClick(Object object);
    }

    public interface OnSubmitClickListener {
    }

    /**
     * Android runs performFiltering on a worker thread and publishResults on the UI thread, so the
     * blocking call below does not stall the UI.
     */
    public final Filter filter = new Filter() {
        @Override
        public final FilterResults performFiltering(CharSequence filterText) {
            FilterResults results = new FilterResults();

            // Empty text or no transformer leaves values null, which publishResults turns into an
            // empty dropdown.
            if (!TextUtils.isEmpty(filterText) && adapterTransformer != null) {
                try {
                    // toList gathers every emitted item and blockingGet waits for the Observable
                    // to complete; any failure is rethrown unchecked.
                    results.values = adapterTransformer.apply(String.valueOf(filterText)).toList().blockingGet();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            return results;
        }

        @Override
        public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
            List<app.model2.ListItem> result = Collections.emptyList();

            if (filterResults.values != null) {
                result = (List<app.model2.ListItem>) filterResults.values;
            }

            // Cleared first so suggestions from the previous query never mix with new ones.
            adapter.items.clear();
            if (result == null || result.isEmpty()) {
                // With no results the data set is invalidated instead of changed, which lets the
                // dropdown close.
                adapter.notifyDataSetInvalidated();
            } else {
                adapter.items.addAll(result);
                adapter.notifyDataSetChanged();
            }
        }
    };

    public final class ChipAdapter extends BaseAdapter implements Filterable {
        public final ArrayList items = new ArrayList();
        /**
         * Maps each inflated row root to its binding, so a recycled convertView can be rebound
         * without inflating again.
         */
        public final HashMap viewBindings = new HashMap();
        public final InputChipsController controller = InputChipsController.this;

        @Override
        public final int getCount() {
            return items.size();
        }

        @Override
        public final Filter getFilter() {
            return filter;
        }

        @Override
        public final Object getItem(int pos) {
            return items.get(pos);
        }

        @Override
        public final long getItemId(int i) {
            // Every suggestion reports id 0, so ids cannot tell rows apart.
            return 0;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            ImageTextBinding binding;
            Context context = parent.getContext();

            if (convertView == null) {
                binding = (ImageTextBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout._auto_complete_item, parent, false, null);
                // The click handler is attached only when a row is first inflated; recycled rows
                // keep it and receive their new item through setItem below.
                binding.getRoot().setOnClickListener(new ChipClickHandler(0, this, binding));
                viewBindings.put(binding.getRoot(), binding);
            } else {
                binding = (ImageTextBinding) viewBindings.get(convertView);
            }

            app.model2.ListItem item = (app.model2.ListItem) getItem(position);

            binding.setItem(item);
            // The title row is shown only when the item has a summary, and the icon only when an
            // icon is present.
            binding.titleView.setVisibility(item.summary != null ? View.VISIBLE : View.GONE);
            binding.iconView.setVisibility(item.icon == null ? View.GONE : View.VISIBLE);

            return binding.getRoot();
        }
    }

    /**
     * The chips list's change callback (observeChips): the inserted and removed chips reach the
     * controller through it (app.chips.IndexConsumer kind 0, RemoveChildConsumer).
     */
    public abstract class ChipIndexListener extends ObservableListenerAdapter<ListItem> {
        /**
         * Lets the anonymous listener and the index consumers reach the outer controller.
         */
        public final InputChipsController controller = InputChipsController.this;
    }
}
