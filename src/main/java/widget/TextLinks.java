package widget;

import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

/**
 * Links inside texts from resources: each URL span of the text becomes a click that hands the
 * span's URI to a LinkListener, which acts on the URI's authority (for example "mail" or
 * "app_settings"). The text view needs LinkMovementMethod for the clicks to arrive.
 */
public final class TextLinks {
    private TextLinks() {
    }

    public interface LinkListener {
        void onContentClicked(View view, Uri uri);
    }

    /**
     * A copy of text whose URL spans call listener instead of opening the URL.
     */
    public static SpannableStringBuilder linkify(CharSequence text, LinkListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            int flags = builder.getSpanFlags(span);
            Uri uri = Uri.parse(span.getURL());
            builder.removeSpan(span);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onContentClicked(widget, uri);
                }
            }, start, end, flags);
        }
        return builder;
    }
}
