package app.locale;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequenceScope;

/**
 * The block of the text sequence that NotificationUtils reads from an inflated notification
 * view: yields the text of every TextView under the view, depth first in layout order (nothing
 * for a null view).
 */
public final class ViewTextCollector implements Function2<SequenceScope<? super String>, Continuation<? super kotlin.Unit>, Object> {
    public final View view;

    public ViewTextCollector(View view, Continuation<?> completion) {
        this.view = view;
    }

    @Override
    public final Object invoke(SequenceScope<? super String> scope, Continuation<? super kotlin.Unit> continuation) {
        ArrayList<String> texts = new ArrayList<>();
        collect(this.view, texts);
        return scope.yieldAll(texts, continuation);
    }

    private static void collect(View view, ArrayList<String> texts) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
