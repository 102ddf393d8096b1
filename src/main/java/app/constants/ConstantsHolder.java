/*
 * Declares the interface constant lookupTable. It is set once, when the interface is initialized,
 * by initLookupTable, which makes a series of AppUtils.R calls and then returns an empty set that
 * cannot be modified.
 */
package app.constants;

import app.codec.AppUtils;

public interface ConstantsHolder {

    static java.util.Set<String> initLookupTable() {
        AppUtils.R(-13299079976286L);
        AppUtils.R(-13389274289502L);
        AppUtils.R(-13475173635422L);
        AppUtils.R(-13599727687006L);
        AppUtils.R(-13866015659358L);
        AppUtils.R(-13986274743646L);
        AppUtils.R(-14170958337374L);
        AppUtils.R(-14471606048094L);
        AppUtils.R(-14660584609118L);
        return java.util.Collections.emptySet();
    }

    java.util.Set<String> lookupTable = initLookupTable();
}
