package app.launcher.actions;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.notification5.Rule;
import app.notify.hint.ActionHints;
import app.rule.RuleEditPage;
import app.rule2.RuleEditModel;
import app.ui.binding.ButtonListBinding;

import com.mirotra.componenttypes.E;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Opens the rule editor E$A as the app starts it and finds its views. */
public final class RuleEditorHarness {
    private RuleEditorHarness() {
    }

    /** Starts the editor from the given screen as the app does and returns it once its lists load. */
    public static E.A open(app.view.BaseActivity from, Rule rule) throws InterruptedException {
        FilterRuleEditActivity.startFilterRuleEdit(from, rule, false, null);
        return openStarted(from);
    }

    /** The editor that the given screen has just started. */
    public static E.A openStarted(Activity from) throws InterruptedException {
        Intent started = shadowOf(from).getNextStartedActivity();
        if (started == null || !E.A.class.getName().equals(started.getComponent().getClassName())) {
            throw new AssertionError("the editor was not started: " + started);
        }
        E.A editor = Robolectric.buildActivity(E.A.class, started).setup().get();
        settle();
        return editor;
    }

    /** Picks the row with the given title in the popup menu that has just opened. */
    public static void pick(String title) throws InterruptedException {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView rows = views(popup.getContentView(), ListView.class).get(0);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (title.contentEquals(String.valueOf(rows.getAdapter().getItem(i)))) {
                rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, rows.getAdapter().getItemId(i));
                settle();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Runs the main looper through the lists' debounces and the worker threads' answers. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(30);
        }
    }

    public static RuleEditPage page(E.A editor) {
        return (RuleEditPage) editor.getBinding().findFirst(RuleEditPage.class).get();
    }

    /** The bottom bar's last button: save while the rule has changed, close otherwise. */
    public static void save(E.A editor) throws InterruptedException {
        ((ButtonListBinding) editor.getBinding().getBinding()).thirdButton.performClick();
        settle();
    }

    /** Scrolls the editor's list to its end, where the effect cards follow the rule's rows. */
    public static void showEffects(E.A editor) throws InterruptedException {
        for (RecyclerView list : views(editor.getWindow().getDecorView(), RecyclerView.class)) {
            if (list.getAdapter() instanceof RuleEditModel) {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            }
        }
        settle();
    }

    /** The effect card of the given action type (its header, title, description and options). */
    public static ViewGroup card(E.A editor, int actionType) throws InterruptedException {
        showEffects(editor);
        String title = ActionHints.getHintText(editor, actionType);
        for (TextView text : views(editor.getWindow().getDecorView(), TextView.class)) {
            if (title.contentEquals(text.getText())) {
                return (ViewGroup) text.getParent();
            }
        }
        throw new AssertionError("no card " + title);
    }

    /** Switches the card's effect on or off, as a tap on its header does. */
    public static void toggle(ViewGroup card) throws InterruptedException {
        card.getChildAt(0).performClick();
        settle();
    }

    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, found);
            }
        }
    }
}
