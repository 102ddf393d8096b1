/*
 * Long-click listener for list items whose kind picks the behavior: kind 0 starts drag-to-select
 * through a listener stored as a tag on the adapter's RecyclerView, and any other kind shows an
 * action menu for a filter card.
 */
package app.chartdata;

import android.view.View;

import com.mirotra.nq.R;

import app.filter.FilterCard;
import app.launcher.actions.DialogClickListener;
import app.ui.BaseListItem;
import app.ui.BindingListAdapter;

public final class LongClickHandler implements View.OnLongClickListener {
    public final int kind;
    public final BaseListItem target;

    public LongClickHandler(BaseListItem target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View it) {
        switch (kind) {
            case 0:
                {
                    // Starts drag-to-select from this item when the list has a listener attached.
                    BindingListAdapter listAdapter = target.owner;
                    if (listAdapter != null) {
                        View recyclerView = listAdapter.recyclerView;
                        if (recyclerView != null) {
                            Object tag = recyclerView.getTag(R.id.binding_adapter_rv_drag_to_select_listener);
                            if (tag != null) {
                                i4.b_2 listener;
                                if (tag instanceof i4.b_2) {
                                    listener = (i4.b_2) tag;
                                } else {
                                    listener = null;
                                }
                                if (listener != null) {
                                    listener.b(target.position);
                                    // Returning true consumes the long click, so the view does not
                                    // also run its normal click when the finger lifts.
                                    return true;
                                }
                            }
                        }
                    }
                    return false;
                }
            default:
                {
                    // This branch requires the target to be a FilterCard; any other BaseListItem
                    // would throw ClassCastException here.
                    FilterCard card = (FilterCard) target;
                    androidx.appcompat.app.AlertDialog.Builder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(androidx.appcompat.widget.t0_2.a(card));
                    builder.setTitle(androidx.appcompat.widget.t0_2.a(card).getString(R.string.title_rule_name, card.ruleName));
                    // The dialog reports the chosen entry by index, so the order of this array
                    // (file backup, clipboard backup, merge, delete) is the numbering that
                    // DialogClickListener of kind 5 receives for this card.
                    builder.setItems(new CharSequence[]{
                            androidx.appcompat.widget.t0_2.a(card).getText(R.string.btn_backup_backup_file),
                            androidx.appcompat.widget.t0_2.a(card).getText(R.string.btn_backup_backup_clip),
                            androidx.appcompat.widget.t0_2.a(card).getText(R.string.btn_merge_to),
                            androidx.appcompat.widget.t0_2.a(card).getText(R.string.btn_delete)
                    }, new DialogClickListener(5, card));
                    builder.show();
                    // The long click is always consumed here, because the menu is shown without
                    // any precondition.
                    return true;
                }
        }
    }
}
