package itemlist;

import com.github.mikephil.charting.data.PieEntry;

import app.notification5.PieChartEntry;
import rxfunctions.RxFunction;

/**
 * java.util.function.Function of the overview's pie builder (OverviewFragment.buildPieData). Kind 7
 * (target the pie's key function): one app's PieChartEntry becomes its slice, sized by the key
 * (its count or filtered count) and carrying the entry as its data.
 */
public final class SliceMapper implements java.util.function.Function {
    public final int kind;
    public final Object target;

    public SliceMapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        PieChartEntry entry = (PieChartEntry) obj;
        Integer value;
        try {
            value = (Integer) ((RxFunction) this.target).apply(entry);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return new PieEntry(value.floatValue(), entry);
    }
}
