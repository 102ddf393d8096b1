/*
 * Single click listener that serves many screens: the action code chosen at construction decides
 * what the payload is cast to and what a click does. Codes 0 to 8, 10 and 11 each have their own
 * case, and any other code, including 9, launches the preferences demo. A payload of the wrong
 * type for its code fails with ClassCastException on click. Most cases toggle an observable,
 * change a presenter or screen, or post a page event; code 6 builds the analytics row popup menu.
 */
package app.ui.click;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.t0_2;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.menu.MenuModel;
import app.callback.ActionDispatcher2;
import app.callback.ActionHandler;
import app.chartdata.HomeScreen;
import app.chartdata.MainPresenter;
import app.chartdata.MainTabsPage;
import app.chartdata.NotificationFilterViewModel;
import app.chartdata.StatusPollScreen;
import app.codec.AppUtils;
import androidx.core.content.ContextCompat;
import app.events.SubjectRegistry;
import app.filter.FilterCard;
import app.lormevia.DetailSheet;
import app.model.ContentBinder;
import app.notification5.AdvancedFilter;
import app.notification5.Rule;
import app.notifications.FeedbackMailer;
import app.notify2.SpanUtils;
import app.rule.TextConditionPage;
import app.rule.effect.EffectDetailModel;
import app.rule.effect.PrefTextBinding;
import app.stats.FactoryCache;
import app.stats.ScaledItem;
import app.ui.binding.ActionBarBinding;
import app.view.BaseActivity;
import app.widget.BlurDialogBuilder;

import com.mirotra.base.util.JsonSerializer;
import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;

import notification.history.ParallaxRateItem;

import java.text.BreakIterator;

public final class ClickActionHandler implements View.OnClickListener {
   public final Object payload;
   public final int action;

   public ClickActionHandler(int action, Object payload) {
      this.action = action;
      this.payload = payload;
   }

   @Override
   public final void onClick(View v) {
      int action = this.action;
      String args = null;
      Object drawable5 = null;
      switch (action) {
         // Flips the holder's shared state, so any binding that watches it updates.
         case 0:
            DrawableHolder drawableHolder = (DrawableHolder) this.payload;
            ObservableBoolean state = drawableHolder.state;
            state.set(!state.get());
            return;
         case 1:
            DetailSheet detailSheet = (DetailSheet) payload;
            // When pendingExpand is set, a click finishes the sheet's activity; otherwise it only
            // collapses the sheet.
            if (detailSheet.pendingExpand) {
               detailSheet.context.finish();
            } else {
               detailSheet.setExpanded(false);
            }
            return;
         case 2:
            ((MainPresenter) payload).setSortMode(1);
            return;
         case 3:
            BaseActivity baseActivity = ((HomeScreen) payload).context;
            AlertDialog.Builder builder = new BlurDialogBuilder(baseActivity);
            builder.setTitle(R.string.dialog_title_order_id);
            builder.setMessage(R.string.message_order_id);
            builder.setPositiveButton(17039370, null);
            builder.show();
            return;
         case 4:
            ((StatusPollScreen) payload).context.controller.perform();
            return;
         case 5:
            NotificationFilterViewModel notificationFilterViewModel = (NotificationFilterViewModel) payload;
            // Makes the rules menu visible before posting the page event for the rules tab.
            notificationFilterViewModel.rulesMenuVisible.set(true);
            MainTabsPage.postPageEvent(R.id.menu_rules);
            return;
         case 6:
            MenuModel menuModel = (MenuModel) payload;
            Activity activity = t0_2.a(menuModel);
            ContentBinder contentBinder = t0_2.b(menuModel);
            ViewDataBinding menuBinding = menuModel.binding;

            ActionBarBinding actionBarBinding = (ActionBarBinding) (menuBinding != null ? menuBinding : drawable5);
            // Window position of the row's root view; only the Y coordinate, location[1], is used.
            int[] location = new int[2];
            actionBarBinding.getRoot().getLocationInWindow(location);
            // Room between the anchor and this item, less headerState.bottom. Example: anchor 1200,
            // item at 500 and inset 100 give 600 px.
            float availHeight = contentBinder.anchorPosition[1] - location[1] - contentBinder.headerState.bottom;

            FactoryCache factory;
            View anchor;
            // Uses contentView as the popup anchor when the room exceeds 280 dp, and headerView
            // otherwise; the row's ScaledItem gets progress 1 or -1 to match. Example: at density
            // 2 the limit is 560 px, so the 600 px above picks contentView.
            if (availHeight > AppUtils.dpToPx(t0_2.a(menuModel), 280.0f)) {
               factory = contentBinder.factory;
               ((ScaledItem) factory.get(R.id.s_analytic_overflow_open)).itemFor(menuModel).applyProgress(1.0F);
               anchor = actionBarBinding.contentView;
            } else {
               factory = contentBinder.factory;
               ((ScaledItem) factory.get(R.id.s_analytic_overflow_open)).itemFor(menuModel).applyProgress(-1.0f);
               anchor = actionBarBinding.headerView;
            }

            PopupMenu popupMenu = new PopupMenu(activity, anchor, 0, 0, R.style.PopupMenu_NoOffset);
            android.view.Menu menu = popupMenu.getMenu();
            // Target width in grapheme clusters: the longer of label and detail, counted in chars,
            // plus 4. Example: a 10-char label and a 14-char detail give 18. The builder starts at
            // 14 with the four added spaces, so the loop appends four more.
            int len = Math.max(menuModel.label.length(), menuModel.detail.length()) + 4;
            StringBuilder stringBuilder = new StringBuilder(menuModel.label.concat("    "));

            // Pad the label with spaces until it is at least len characters (grapheme clusters) long
            while (true) {
               String text = stringBuilder.toString();
               int count;
               if (TextUtils.isEmpty(text)) {
                  count = 0;
               } else {
                  // Counts the grapheme boundaries after the start, so an emoji made of several
                  // chars counts once; next() returns BreakIterator.DONE, which is -1, at the end.
                  BreakIterator iterator = BreakIterator.getCharacterInstance();
                  iterator.setText(text);
                  count = 0;

                  while (iterator.next() != -1) {
                     ++count;
                  }
               }

               if (count >= len) {
                  break;
               }

               stringBuilder.append(" ");
            }

            t0_2.a(menuModel);
            // The padded label goes in first as an accent-coloured item added without an id. Its
            // width therefore follows the longer of label and detail.
            menu.add(SpanUtils.colored(
                    ContextCompat.getColor(t0_2.a(menuModel), R.color.typo_text_accent),
                    stringBuilder.toString()
            ));
            // Each action item uses its string resource as its item id, so the click dispatcher
            // can tell the items apart by id.
            menu.add(0, R.string.analytics_item_show_notifications, 0, R.string.analytics_item_show_notifications);
            menu.add(0, R.string.analytics_item_filter, 0, R.string.analytics_item_filter);
            menu.add(0, R.string.analytics_item_exclude, 0, R.string.analytics_item_exclude);
            menu.add(0, R.string.analytics_item_app_info, 0, R.string.analytics_item_app_info);
            // Item clicks go to ActionDispatcher2 with code 14 and dismissal goes to ActionHandler
            // with code 16; both carry the same row model.
            popupMenu.setOnMenuItemClickListener(new ActionDispatcher2(14, menuModel));
            popupMenu.setOnDismissListener(new ActionHandler(16, menuModel));
            popupMenu.show();
            return;
         case 7:
            FilterCard filterCard = ((FilterCard) payload);
            Rule rule = filterCard.rule;
            // Publishes a selection of this card's rule, flagged true, to the registry subject
            // under that key, then switches to the timeline tab.
            SubjectRegistry registry = SubjectRegistry.getForKey(299);
            registry.subject.onNext(new NotificationFilterViewModel.Selection(rule, true));
            MainTabsPage.postPageEvent(R.id.menu_timeline);
            return;
         case 8:
            ParallaxRateItem parallaxRateItem = (ParallaxRateItem) payload;
            // Sends the feedback mail from the activity behind the clicked view, then runs the
            // item's own dismiss action with the same view.
            FeedbackMailer.sendFeedbackMail(BaseActivity.from(v.getContext()));
            parallaxRateItem.dismissAction.onClick(v);
            return;
         case 10:
            TextConditionPage textConditionPage = (TextConditionPage) payload;
            AdvancedFilter advancedFilter = textConditionPage.advancedFilter;
            // Without an advanced filter the editor opens with null; otherwise it opens with the
            // filter serialized to JSON.
            if (advancedFilter != null) {
               args = JsonSerializer.serialize(advancedFilter);
               drawable5 = args;
            }

            textConditionPage.showAdvancedEditor(args);
            return;
         case 11:
            EffectDetailModel effectDetailModel = (EffectDetailModel) payload;
            ObservableBoolean checked = effectDetailModel.checked;
            checked.set(!checked.get());
            return;
         default:
            // Reached for code 9 and for every code not listed; starts E.Z with the demoMode extra
            // set to true.
            PrefTextBinding prefTextBinding = (PrefTextBinding) payload;
            Activity context = t0_2.a(prefTextBinding);
            Intent intent = (new Intent(context, E.Z.class)).putExtra("demoMode", true);
            ContextCompat.startActivity(t0_2.a(prefTextBinding), intent, null);
            return;
      }
   }
}
