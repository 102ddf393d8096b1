package grouping;

import java.util.ArrayList;
import java.util.List;

/**
 * Shape only: the grouped list of app.callback.ActionHandler kind 21 and its default test branch
 * (kinds no site builds).
 */
public final class GroupingViewModel {
    /** Loads the list's items from source. */
    public static final class Loader {
        public final Source source = new Source();

        public static final class Source {
            public final ArrayList items = new ArrayList();
        }

        /** Buffers items of one group; b() takes the buffered batch (the buffer starts anew). */
        public static final class Batcher {
            public ArrayList b = new ArrayList();

            public final List b() {
                ArrayList batch = this.b;
                this.b = new ArrayList();
                return batch;
            }
        }
    }
}
