/*
 * Builds view bindings for ten layouts by mapping each layout resource id to a local index 1–10 in
 * a static table. getDataBinder turns a layout id into that index, checks the root view's tag
 * string and builds the matching binding class, and getLayoutId maps the same tag strings back to
 * resource ids. collectDependencies lists three further mappers, from androidx base adapters,
 * com.mirotra.base and com.mirotra.design. The View[] form of getDataBinder only checks the first
 * view's tag and returns null on every path that does not throw.
 */
package com.mirotra.componement;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirotra.nq.R;

import app.binding.list.ContentBindingImpl;
import app.binding.list.ConstraintTextBinding;
import app.binding.list.AnchoredItemBinding;
import app.binding.list.ExpandableRowBinding;
import app.binding.list.ItemBindingImpl;
import app.binding.list.ListBindingImpl;
import app.binding.list.SpaceBinding;
import app.binding.list.SwitchRowBinding;
import app.binding.list.TabItemBinding;
import app.binding.list.TextRowBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are R.layout ids and values are the local indices 1–10; SparseIntArray.get yields 0 for
     * an absent key, which is why callers test for a value above 0.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(10);

    static {
        // Each index here must match a case in getDataBinder, and each layout also needs a tag
        // case in getLayoutId; adding a layout means touching all three places.
        layoutIds.put(R.layout._extend_fab, 1);
        layoutIds.put(R.layout._extend_fab_group, 2);
        layoutIds.put(R.layout._pref_click_item, 3);
        layoutIds.put(R.layout._pref_group_label, 4);
        layoutIds.put(R.layout._pref_label, 5);
        layoutIds.put(R.layout._pref_label1, 6);
        layoutIds.put(R.layout._pref_select_items, 7);
        layoutIds.put(R.layout._pref_switch_items, 8);
        layoutIds.put(R.layout._space_height_8dp, 9);
        layoutIds.put(R.layout._tab_item, 10);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each returned mapper covers its own module's layouts, so a layout absent from this table
        // can still be bound through one of them.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.mirotra.base.DataBinderMapperImpl());
        result.add(new com.mirotra.design.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout that is not in the table gives 0, skips the block and ends in the null return
        // below.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // A null tag throws a RuntimeException before any case is tried, so a view of a known
            // layout must carry its tag.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the tag "layout/<name>_0". For example, R.layout._pref_label
            // maps to 5, its tag must be "layout/_pref_label_0", and the result is a
            // ConstraintTextBinding; any other tag throws IllegalArgumentException.
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/_extend_fab_0".equals(tag)) {
                        return new ItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for _extend_fab is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/_extend_fab_group_0".equals(tag)) {
                        return new ListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for _extend_fab_group is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/_pref_click_item_0".equals(tag)) {
                        return new ContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for _pref_click_item is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/_pref_group_label_0".equals(tag)) {
                        return new ExpandableRowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for _pref_group_label is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/_pref_label_0".equals(tag)) {
                        return new ConstraintTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for _pref_label is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/_pref_label1_0".equals(tag)) {
                        return new TextRowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for _pref_label1 is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/_pref_select_items_0".equals(tag)) {
                        return new AnchoredItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for _pref_select_items is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/_pref_switch_items_0".equals(tag)) {
                        return new SwitchRowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for _pref_switch_items is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/_space_height_8dp_0".equals(tag)) {
                        return new SpaceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for _space_height_8dp is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/_tab_item_0".equals(tag)) {
                        return new TabItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for _tab_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layouts that are not in the table, because every case either returns or
        // throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before views[0] is read, so it cannot throw an index error.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and only for null; even a known layout with a
            // valid tag falls through to the null return.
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
            // A null tag gives 0, the same value as an unknown tag, so callers cannot tell the two
            // cases apart.
            return 0;
        }
        switch (tag) {
            case "layout/_extend_fab_0":
                return R.layout._extend_fab;
            case "layout/_extend_fab_group_0":
                return R.layout._extend_fab_group;
            case "layout/_pref_click_item_0":
                return R.layout._pref_click_item;
            case "layout/_pref_group_label_0":
                return R.layout._pref_group_label;
            case "layout/_pref_label_0":
                return R.layout._pref_label;
            case "layout/_pref_label1_0":
                return R.layout._pref_label1;
            case "layout/_pref_select_items_0":
                return R.layout._pref_select_items;
            case "layout/_pref_switch_items_0":
                return R.layout._pref_switch_items;
            case "layout/_space_height_8dp_0":
                return R.layout._space_height_8dp;
            case "layout/_tab_item_0":
                return R.layout._tab_item;
        }
        // Tags that are not listed, including tags with a suffix other than _0, give 0.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id, so no id is ever turned into a name here.
        return null;
    }
}
