/*
 * Colours one occurrence of a label inside a SpannableString. accept takes the start offset of a
 * match and spans label.length() characters with the stored colour, so one instance can be applied
 * to a stream of match offsets.
 */
package app.notify2;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.util.function.Consumer;
import java.util.function.Consumer;

public final class ColorSpanSetter implements Consumer {
    public final int color;
    public final CharSequence label;
    public final SpannableString text;

    public ColorSpanSetter(SpannableString text2, int color2, CharSequence label2) {
        this.text = text2;
        this.color = color2;
        this.label = label2;
    }

    @Override
    public final void accept(Object obj) {
        // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE; offset 2 with label "ab" colours chars 2 and 3.
        this.text.setSpan(new ForegroundColorSpan(this.color), ((Integer) obj).intValue(), ((Integer) obj).intValue() + this.label.length(), 17);
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
