/*
 * Vertical LinearLayout whose first child is a header inflated from _pref_group_label through data
 * binding; views added after it form the group's body. setExpand stores the flag, sends it to the
 * header binding as its checked state and shows or hides every child after index 0, and
 * onExpandClick toggles that flag.
 */
package com.mirotra.componement.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.mirotra.nq.R;

import app.binding.list.PrefGroupBinding;

@Deprecated
public class PrefGroupView extends LinearLayout {
    private PrefGroupBinding mBinding;

    /**
     * The group starts expanded, so a first setExpand(true) does nothing.
     */
    private boolean isExpand = true;

    public PrefGroupView(Context context) {
        this(context, null);
    }

    public PrefGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrefGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The four-argument LinearLayout constructor applies R.style.PrefGroupView as the default
        // style resource.
        super(context, attrs, defStyleAttr, R.style.PrefGroupView);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The header is inflated with no parent and without attaching, then added explicitly so
        // that it is always child 0.
        mBinding = (PrefGroupBinding) DataBindingUtil.inflate(inflater, R.layout._pref_group_label, null, false, null);
        addView(mBinding.getRoot());
    }

    public void onExpandClick(){
        setExpand(!isExpand);
    }

    public void setExpand(boolean expand) {
        // Returns early when the state is unchanged, so the visibility of children is only
        // rewritten on a real change.
        if (expand == isExpand) {
            return;
        }

        isExpand = expand;
        mBinding.setChecked(isExpand);
        int childCount = getChildCount();
        // Starts at 1 to skip the header. Children added while the group is collapsed stay visible
        // until the next change of state.
        for (int i = 1; i < childCount; i++) {
            getChildAt(i).setVisibility(isExpand ? VISIBLE : GONE);
        }
    }

    public void setTitle(CharSequence title) {
        mBinding.setTitle(title);
    }
}
