/*
 * A click listener that runs one of two actions, chosen by kind, on the target and argument fixed
 * at construction. Kind 0 handles a tap on a completion entry of the chip input. The controller's
 * item-click listener is asked first, and the entry's title is taken out of the typed text only
 * when that listener returns true. Any other kind treats the target as a filter card and the
 * argument as a search string: it switches to the timeline page and sets that search.
 */
package app.chips;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.binding3.ImageTextBinding;
import app.chartdata.MainTabsPage;
import app.chartdata.SearchPresenter;
import app.filter.FilterCard;
import app.model2.ListItem;
import app.ui.BaseListItem;

import com.mirotra.design.view.inputChips.InputChipsController;
import com.mirotra.nq.R;

public final class ChipClickHandler implements View.OnClickListener {
    public final Object argument;
    public final int kind;
    public final Object target;

    public ChipClickHandler(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                InputChipsController.ChipAdapter adapter = (InputChipsController.ChipAdapter) target;
                ImageTextBinding binding = (ImageTextBinding) argument;
                InputChipsController.OnCompleteItemClickListener onCompleteItemClickListener = adapter.controller.completeItemClickListener;
                // With no completion listener the tap is ignored.
                if (onCompleteItemClickListener != null) {
                    ListItem item = (ListItem) binding.item;
                    // A false return leaves the typed text unchanged.
                    if (onCompleteItemClickListener.onItemClick(item.value)) {
                        InputChipsController controller = adapter.controller;
                        TextView textView = controller.inputView;
                        String text = controller.getText();
                        String model = item.title;
                        // drop the last occurrence of the picked label from the typed text
                        if (!TextUtils.isEmpty(text)) {
                            int lastIndexOf = text.lastIndexOf(model);
                            if (lastIndexOf > -1) {
                                // With text "red, blu" and title "blu", lastIndexOf gives 5, so
                                // the result is "red, ". Earlier matches and all other characters
                                // stay.
                                text = text.substring(0, lastIndexOf) + text.substring(model.length() + lastIndexOf, text.length());
                            }
                        }
                        textView.setText(text);
                        return;
                    }
                    return;
                }
                return;
            default:
                BaseListItem baseListItem = (FilterCard) target;
                String str = (String) argument;
                // The presenter is looked up on the card. If none is found, the click does
                // nothing, and the page does not switch either.
                SearchPresenter searchPresenter = (SearchPresenter) baseListItem.findComponent(SearchPresenter.class).orElse(null);
                if (searchPresenter != null) {
                    MainTabsPage.postPageEvent(R.id.menu_timeline);
                    searchPresenter.searchText.setValue(str);
                    return;
                }
                return;
        }
    }
}
