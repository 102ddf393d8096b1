/*
 * Kotlin one-argument callback: given a non-empty list, it shows the template notice with links
 * handled by ActionDispatcher kind 24 over that list. An empty list leaves the view unchanged.
 */
package app.rule;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import app.branovel.ActionDispatcher;
import widget.TextLinks;

import com.mirotra.nq.R;

import java.util.List;

public final class NoticeTextBinder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final TextView view;
    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        if (!list.isEmpty()) {
            // The notice must be set first, because linkify reads the text back from the view.
            this.view.setText(R.string.message_template_notice);
            TextView textView = this.view;
            ActionDispatcher effect = new ActionDispatcher(24, list);
            if (textView != null) {
                // LinkMovementMethod makes the link spans respond to taps.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setText(TextLinks.linkify(textView.getText(), effect));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
    public NoticeTextBinder(TextView textView) {
        super(1);
        this.view = textView;
    }

}
