/*
 * Value object that pairs a span with a start and end offset, with equality, hashing and text all
 * built from these three fields.
 */
package app.span;

import android.support.v4.media.c_2;
import android.text.style.MetricAffectingSpan;

import app.strings.Strings2;
import app.util.NullChecks;

public final class SpanRange {
    public final Object span;
    public final int start;
    public final int end;

    public SpanRange(int start, int end, MetricAffectingSpan span) {
        this.span = span;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpanRange)) {
            return false;
        }

        SpanRange spanRange = (SpanRange) other;
        if (!NullChecks.areEqual(this.span, spanRange.span)) {
            return false;
        }
        if (this.start != spanRange.start) {
            return false;
        }
        return this.end == spanRange.end;
    }

    @Override
    public final int hashCode() {
        // Equal to (span.hashCode() * 31 + start) * 31 + end; span hash 1, start 2 and end 3 give
        // 33 * 31 + 3 = 1026. A null span throws here, so hashing needs a non-null span.
        return this.end + ((this.start + (this.span.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The text lists span, start and end in that order after the class name.
        StringBuilder sb = c_2.h("SpanRange(span=");
        sb.append(this.span);
        sb.append(", start=");
        sb.append(this.start);
        sb.append(", end=");
        return Strings2.appendAndToString(sb, this.end, ')');
    }
}
