package collections;

import java.util.Collections;
import java.util.Set;

/**
 * Kotlin's empty-set holder under the name NotificationHistoryLoader uses (EmptySets.INSTANCE =
 * kotlin's EmptySet, the same as Collections.emptySet() for a reader; marker is R8's class-init
 * residue, read and unused). A facade.
 */
public final class SetHolders {
    public static final int marker = 0;

    public static final class EmptySets {
        public static final Set INSTANCE = Collections.emptySet();
    }
}
