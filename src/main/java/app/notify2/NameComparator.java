/*
 * Orders items by collating the string keyExtractor returns for each, using the collator
 * CollatorFactory builds. A key equal, case-sensitively, to unknownName is replaced by sixteen 'z'
 * characters so that it sorts after most real names.
 */
package app.notify2;

import java.util.Comparator;

import app.util.NullChecks;
import kotlin.text.StringsKt;
import java.util.function.Function;
import app.callback.ValueMapper;

/**
 * 按当前语言排序, 未知应用名排在最后
 */
public final class NameComparator implements Comparator {

    public final String unknownName;
    public final Object collator;
    public final Function keyExtractor;

    public NameComparator(Object collator, String unknownName, ValueMapper keyExtractor) {
        this.collator = collator;
        this.unknownName = unknownName;
        this.keyExtractor = keyExtractor::apply;
    }

    @Override
    public final int compare(Object obj, Object other) {
        Object collator = this.collator;
        String unknownName = this.unknownName;

        Function keyExtractor = this.keyExtractor;
        NullChecks.checkNotNullParameter("$unknownName", unknownName);
        NullChecks.checkNotNullParameter("$keyExtractor", keyExtractor);

        // Both the ICU and java.text collators implement Comparator, so either instance works
        // here; any other object fails this cast.
        Comparator comparator = (Comparator) collator;

        String aString = (String) keyExtractor.apply(obj);
        // A null key throws instead of being sorted.
        NullChecks.checkNotNullValue("s", aString);
        String aString2 = StringsKt.equals(aString, unknownName, false) ? "zzzzzzzzzzzzzzzz" : aString;

        String bString = (String) keyExtractor.apply(other);
        NullChecks.checkNotNullValue("s", bString);
        String bString2 = StringsKt.equals(bString, unknownName, false) ? "zzzzzzzzzzzzzzzz" : bString;

        return comparator.compare(aString2, bString2);
    }
}
