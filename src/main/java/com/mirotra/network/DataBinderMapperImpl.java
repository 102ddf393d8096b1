/*
 * Data-binding mapper for the network module that defines no layouts itself, chaining to the
 * base-adapters mapper and the base module's mapper for all real bindings.
 */
package com.mirotra.network;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result =  new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.mirotra.base.DataBinderMapperImpl());
        return result;
    }

    /**
     * SparseIntArray.get returns 0 for missing keys, so with this empty table no layout demands a
     * tag.
     */
    public static final SparseIntArray viewTagIds = new SparseIntArray(0);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bifrostCom, View view, int layoutId) {
        // Throws only for a listed layout whose root view has no tag; in every other case the
        // result is null.
        if (viewTagIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bifrostCom, View[] views, int i) {
        // An empty array, an unlisted layout or an already tagged first view all yield null before
        // the throw is reached.
        if (views.length == 0 || viewTagIds.get(i) <= 0 || views[0].getTag() != null) return null;
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        // Every tag maps to 0, meaning no layout known to this mapper.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
