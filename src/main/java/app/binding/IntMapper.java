package app.binding;

import app.notification5.HourlyBarEntry;
import app.notification5.PieChartEntry;
import app.notification5.Rule;

import java.util.function.ToIntFunction;

public final class IntMapper implements ToIntFunction {
    public final int kind;

    public IntMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final int applyAsInt(Object member) {
        // Kinds other than 0-2 fall to the Rule.Action case. A wrong member type throws
        // ClassCastException.
        switch (kind) {
            case 0:
                // Null maps to 0.
                return member == null ? 0 : member.hashCode();
            case 1:
                return ((PieChartEntry) member).filteredCount;
            case 2:
                HourlyBarEntry entry = (HourlyBarEntry) member;
                return entry.count;
            default:
                return ((Rule.Action) member).type;
        }
    }
}
