/*
 * Builds styled copies of text by laying spans over a SpannableString: case-insensitive query
 * highlighting, hint colouring, smaller secondary text, medium-weight titles and underlines. The
 * highlight methods find every match position with indexesOf and colour each range, skipping empty
 * queries; the other stylers span the whole text. Each style method returns its input unchanged
 * when it is null or empty, except hintText, which only checks for null. All spans use
 * SPAN_INCLUSIVE_EXCLUSIVE, so text inserted at a span's start is covered and text added at its
 * end is not.
 */
package app.notify2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import com.mirotra.nq.R;

import java.util.Collection;

import java.util.ArrayList;

import static android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE;

@SuppressWarnings("WeakerAccess")
public final class SpanUtils {

    /**
     * Colours each case-insensitive occurrence of every non-empty query in yellow; overlapping
     * matches each get their own span.
     */
    public static CharSequence highlightMatches(CharSequence origin, CharSequence... queries) {
        if (TextUtils.isEmpty(origin)) return origin;

        Spannable result = new SpannableString(origin);
        for (CharSequence query : queries) {
            (TextUtils.isEmpty(query) ?
                    java.util.List.of() :
                    indexesOf(origin, query)).stream().forEach(index -> {
                // The index is found in the lowercased text but the span is laid on the original
                // text, using the query's length as the range width.
                int start = (Integer) index;
                result.setSpan(
                        new ForegroundColorSpan(Color.YELLOW), start, start + query.length(),
                        SPAN_INCLUSIVE_EXCLUSIVE);
            });
        }
        return result;
    }

    /**
     * A null placeholder returns null; an empty one yields an empty SpannableString carrying a
     * zero-length span.
     */
    public static SpannableString hintText(Context context, String placeHolder) {
        if (placeHolder == null) return null;
        SpannableString spannable = new SpannableString(placeHolder);
        spannable.setSpan(
                new ForegroundColorSpan(
                        androidx.core.content.ContextCompat.getColor(context, R.color.typo_disable_hint_text)),
                0, spannable.length(), SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static CharSequence highlightWithAccent(Context context, CharSequence origin, CharSequence... queries) {
        // The colour is resolved before the empty check, so a usable context is needed even for
        // empty text.
        int color = androidx.core.content.ContextCompat.getColor(context, R.color.typo_text_accent);
        if (TextUtils.isEmpty(origin)) return origin;

        Spannable result = new SpannableString(origin);
        for (CharSequence query : queries) {
            (TextUtils.isEmpty(query) ?
                    java.util.List.of() :
                    indexesOf(origin, query)).stream().forEach(index -> {
                int start = (Integer) index;
                result.setSpan(
                        new ForegroundColorSpan(color), start, start + query.length(),
                        SPAN_INCLUSIVE_EXCLUSIVE);
            });
        }
        return result;
    }

    /**
     * Highlights each word of the trimmed query; a null query highlights nothing and returns the
     * text as a SpannableString, or unchanged when empty.
     */
    public static CharSequence highlightKeywords(
            Context context, CharSequence origin, String query) {
        if (query == null) {
            return highlightWithAccent(context, origin);
        }
        // Example: "  red  car " trims to "red  car" and splits into [red, "", car]; the empty
        // word is skipped by highlightWithAccent.
        return highlightWithAccent(context, origin, query.toString().trim().split(" "));
    }

    /**
     * Lowercases both texts and collects every match start, resuming one character after the
     * previous start, so matches can overlap: "aaa" with "aa" gives [0, 1], and no match gives an
     * empty list. The highlight methods never pass it an empty query.
     */
    public static ArrayList<Integer> indexesOf(CharSequence origin, CharSequence query) {
        String origin1 = String.valueOf(origin).toLowerCase();
        String query1 = String.valueOf(query).toLowerCase();

        ArrayList<Integer> indexes = new ArrayList<>();
        int lastIndex = origin1.indexOf(query1);
        while (lastIndex >= 0) {
            indexes.add(lastIndex);
            lastIndex = origin1.indexOf(query1, lastIndex + 1);
        }
        return indexes;
    }

    /**
     * Colours the whole text with the secondary text colour and shrinks it to 80% size.
     */
    public static CharSequence secondaryText(Activity context, CharSequence origin) {
        if (TextUtils.isEmpty(origin)) return origin;

        Spannable result = new SpannableString(origin);
        result.setSpan(new ForegroundColorSpan(
                        androidx.core.content.ContextCompat.getColor(context, R.color.typo_secondary_text)),
                0, origin.length(),
                SPAN_INCLUSIVE_EXCLUSIVE);
        result.setSpan(
                new RelativeSizeSpan(0.8f),
                0, origin.length(),
                SPAN_INCLUSIVE_EXCLUSIVE);
        return result;

    }

    /**
     * Applies the given colour, 90% size and the sans-serif-medium family over the whole text.
     */
    public static CharSequence styledTitle(int color, CharSequence origin) {
        if (TextUtils.isEmpty(origin)) return origin;
        Spannable result = new SpannableString(origin);
        result.setSpan(
                new ForegroundColorSpan(color),
                0, origin.length(),
                SPAN_INCLUSIVE_EXCLUSIVE);
        result.setSpan(
                new RelativeSizeSpan(0.9f),
                0, origin.length(),
                SPAN_INCLUSIVE_EXCLUSIVE);
        result.setSpan(
                new TypefaceSpan("sans-serif-medium"),
                0, origin.length(),
                SPAN_INCLUSIVE_EXCLUSIVE);

        return result;
    }

    public static CharSequence underlined(CharSequence origin) {
        if (TextUtils.isEmpty(origin)) return origin;
        Spannable result = new SpannableString(origin);
        result.setSpan(
                new UnderlineSpan(),
                0, origin.length(),
                SPAN_INCLUSIVE_EXCLUSIVE);
        return result;
    }

    /** The name the drawer binding uses for a link's text: underlined when it has a URL. */
    public static CharSequence toSpanned(CharSequence origin) { return underlined(origin); }

    /** The accent-coloured menu label of the analytics row menu (ClickActionHandler kind 6): styledTitle. */
    public static CharSequence colored(int color, CharSequence origin) { return styledTitle(color, origin); }

    /** RuleListFragment's name for secondaryText. */
    public static CharSequence toSecondary(Activity context, CharSequence origin) { return secondaryText(context, origin); }

    /** FilterCard's name for hintText (the greyed "can't merge" line of the merge dialog, ?). */
    public static SpannableString format(Context context, String placeHolder) { return hintText(context, placeHolder); }
}
