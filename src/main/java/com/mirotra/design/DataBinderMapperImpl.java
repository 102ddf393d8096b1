/*
 * Builds view bindings for eight layouts, including activity_dialog, by mapping each layout
 * resource id to a local index 1–8 in a static table. getDataBinder turns a layout id into that
 * index, checks the root view's tag string and builds the matching binding, and getLayoutId maps
 * those tag strings back to resource ids. collectDependencies adds the androidx base-adapters
 * mapper and the com.mirotra.base mapper. The View[] form of getDataBinder only checks the first
 * view's tag for null and returns null whenever it does not throw.
 */
package com.mirotra.design;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirotra.nq.R;

import java.util.ArrayList;
import java.util.List;

import app.binding3.ButtonsBinding;
import app.binding3.ChipBindingImpl;
import app.binding3.ChipCheckableBindingImpl;
import app.binding3.ChipIconBindingImpl;
import app.binding3.ChipItemBindingImpl;
import app.binding3.ChipListBindingImpl;
import app.binding3.FlexInputBindingImpl;
import app.binding3.ImageTextBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are R.layout ids and values are 1–8; a missing key reads as 0, which the callers use to
     * mean "not in this module".
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(8);

    static {
        // These indices must agree with the switch cases in getDataBinder, and every layout also
        // needs its tag case in getLayoutId.
        layoutIds.put(R.layout._auto_complete_item, 1);
        layoutIds.put(R.layout._immutable_chip, 2);
        layoutIds.put(R.layout._immutable_chip_icon_only, 3);
        layoutIds.put(R.layout._immutable_chips_icon_only, 4);
        layoutIds.put(R.layout._input_chip, 5);
        layoutIds.put(R.layout._input_chip_add, 6);
        layoutIds.put(R.layout._input_chips, 7);
        layoutIds.put(R.layout.activity_dialog, 8);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Unlike the componement mapper, this list leaves out the componement and design mappers,
        // so only these two are reached from here.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.mirotra.base.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Unknown layout ids give 0 and fall straight to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // A missing root tag throws a RuntimeException before the layout-specific check.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // For example, activity_dialog maps to 8, its root tag must equal
            // "layout/activity_dialog_0", and the result is a ButtonsBinding; a different tag
            // throws IllegalArgumentException.
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/_auto_complete_item_0".equals(tag)) {
                        return new ImageTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for _auto_complete_item is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/_immutable_chip_0".equals(tag)) {
                        return new ChipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for _immutable_chip is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/_immutable_chip_icon_only_0".equals(tag)) {
                        return new ChipIconBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for _immutable_chip_icon_only is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/_immutable_chips_icon_only_0".equals(tag)) {
                        return new ChipListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for _immutable_chips_icon_only is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/_input_chip_0".equals(tag)) {
                        return new ChipCheckableBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for _input_chip is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/_input_chip_add_0".equals(tag)) {
                        return new ChipItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for _input_chip_add is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/_input_chips_0".equals(tag)) {
                        return new FlexInputBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for _input_chips is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/activity_dialog_0".equals(tag)) {
                        return new ButtonsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dialog is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout is not in this table, because every case returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before views[0] is accessed.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is examined; for a known layout with a tag present, execution still
            // ends in the null return.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The reverse of the tag check in getDataBinder: the root tag names the layout.
        if (tag == null) {
            // A null tag gives 0, which is also the answer for any tag not listed below.
            return 0;
        }
        switch (tag) {
            case "layout/_auto_complete_item_0":
                return R.layout._auto_complete_item;
            case "layout/_immutable_chip_0":
                return R.layout._immutable_chip;
            case "layout/_immutable_chip_icon_only_0":
                return R.layout._immutable_chip_icon_only;
            case "layout/_immutable_chips_icon_only_0":
                return R.layout._immutable_chips_icon_only;
            case "layout/_input_chip_0":
                return R.layout._input_chip;
            case "layout/_input_chip_add_0":
                return R.layout._input_chip_add;
            case "layout/_input_chips_0":
                return R.layout._input_chips;
            case "layout/activity_dialog_0":
                return R.layout.activity_dialog;
        }
        // An unrecognised tag gives 0.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Gives null for any id.
        return null;
    }
}
