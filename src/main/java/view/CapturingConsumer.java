package view;

import app.chartdata.OverviewFragment;

/**
 * java.util.function.Consumer of the overview. Kind 9 (target the OverviewFragment): the
 * description of the bar chart's day that is shown in the header (the day held in its presenter)
 * becomes the summary text (property 67), as DateSelectionCallback does on a tap.
 */
public final class CapturingConsumer implements java.util.function.Consumer {
    public final int kind;
    public final Object target;

    public CapturingConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        OverviewFragment fragment = (OverviewFragment) this.target;
        fragment.summaryText = (String) value;
        fragment.notifyPropertyChanged(67);
    }
}
