/*
 * Applies one styled run to a spannable text on each call. It resolves a Typeface from the run's
 * family, weight, style and synthesis through the injected resolver, then attaches it as a
 * CustomTypefaceSpan from start to end. A null weight becomes FontWeight.DEFAULT, and a null
 * family is passed on as is.
 */
package app.span;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;

import app.font.FontFamily;
import app.font.FontStyle;
import app.font.FontSynthesis;
import app.font.FontWeight;
import app.fontresolve.TypefaceResolver;
import app.fontspan.CustomTypefaceSpan;
import app.functions.Function3;
import app.functions.Function4;
import app.lang.Unit;
import app.textstyle.SpanStyle;
import kotlin.jvm.internal.Lambda;
import app.util.NullChecks;

public final class SpanStyleApplier extends Lambda implements Function3<SpanStyle, Integer, Integer, Unit> {
    public final Spannable text;
    public final Function4<FontFamily, FontWeight, FontStyle, FontSynthesis, Typeface> typefaceResolver;

    public SpanStyleApplier(SpannableString text, TypefaceResolver typefaceResolver) {
        super(3);
        this.text = text;
        this.typefaceResolver = typefaceResolver;
    }

    @Override
    public final Unit invoke(SpanStyle spanStyle, Integer start, Integer end) {
        SpanStyle spanStyle2 = spanStyle;
        // Unboxing the Integer arguments means a null start or end throws NullPointerException.
        int intValue = start;
        int intValue2 = end;
        NullChecks.checkParameter("spanStyle", spanStyle2);
        SpanStyleApplier spanStyleApplier = this;
        Spannable spannable = spanStyleApplier.text;
        Function4<FontFamily, FontWeight, FontStyle, FontSynthesis, Typeface> typefaceResolver = spanStyleApplier.typefaceResolver;
        FontFamily fontFamily = spanStyle2.fontFamily;
        FontWeight fontWeight = spanStyle2.fontWeight;
        if (fontWeight == null) {
            fontWeight = FontWeight.DEFAULT;
        }
        FontStyle fontStyle = spanStyle2.fontStyle;
        // 0 is used when no style is set and 1 when no synthesis is set; both values are wrapped
        // again in new objects before resolution.
        int i = fontStyle != null ? fontStyle.value : 0;
        FontSynthesis fontSynthesis = spanStyle2.fontSynthesis;
        Typeface invoke = typefaceResolver.invoke(fontFamily, fontWeight, new FontStyle(i), new FontSynthesis(fontSynthesis != null ? fontSynthesis.value : 1));
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end of the range
        // does not take this typeface.
        spannable.setSpan(new CustomTypefaceSpan(invoke), intValue, intValue2, 33);
        return Unit.INSTANCE;
    }
}
