/*
 * ToIntFunction whose behaviour is chosen by kind. Kind 0, which buildPieData uses to sum the
 * remainder slices, applies the stored RxFunction to a PieChartEntry and unboxes the Integer. Any
 * other kind returns the item's position in the source adapter's items list.
 */
package app.chartdata;

import java.util.function.ToIntFunction;

import app.timeline.DisplayConstants;
import notifylist.NotificationFragment;
import rxfunctions.RxFunction;
import app.notification5.PieChartEntry;
import app.ui.BindingListAdapter;

public final class ToIntMapper implements ToIntFunction {

        public final int kind;

        public final Object source;

        public ToIntMapper(int kind, Object source) {
            this.kind = kind;
            this.source = source;
        }

        @Override
        public final int applyAsInt(Object obj) {
            switch (this.kind) {
                case 0:
                    try {
                        // A null result fails on unboxing inside the try, so it is wrapped in a
                        // RuntimeException like any other exception.
                        return (Integer) ((RxFunction) this.source).apply((PieChartEntry) obj);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                default: {
                    DisplayConstants adapter = (DisplayConstants) this.source;
                    NotificationFragment item = (NotificationFragment) obj;
                    // Stays -1 for a null item, an item that is not in the list, or a lookup that
                    // throws.
                    int index = -1;
                    if (item != null) {
                        try {
                            index = adapter.items.indexOf(item);
                        } catch (Exception e) {
                            // lookup failures count as "not found"
                        }
                    }
                    return index;
                }
            }
        }
    }
