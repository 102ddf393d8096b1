/*
 * Singleton over its own MMKV file that builds a fresh map from PackageUser to RuleEntry on each
 * call. Every stored key passes through MappingFunction(16) and then MultiFunction(4, this);
 * ExtractorFunction(11) supplies each map key and FunctionDispatcher2(15) each value.
 * Collectors.toMap throws IllegalStateException if two entries yield the same PackageUser.
 */
package app.notification;

import app.callback.ExtractorFunction;
import app.callback.FunctionDispatcher2;
import app.items.MultiFunction;
import app.pkg.PackageUser;
import app.prefs.MmkvPreferenceManager;
import app.prefs.MmkvSharedPreferences;
import app.notify2.MappingFunction;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.Map;

public enum RuleMap {
    INSTANCE;

    public final MmkvSharedPreferences prefs;

    public static final class RuleEntry {}

    public final Map<PackageUser, RuleEntry> buildRules() {
        Stream allKeys = Stream.of(this.prefs.getAllKeys());
        final MappingFunction max = new MappingFunction(16);
        Stream map = allKeys.map(max);
        final MultiFunction map2 = new MultiFunction(4, this);
        return (Map) map.map(map2).collect(Collectors.toMap(new ExtractorFunction(11), new FunctionDispatcher2(15)));
    }

    RuleMap() {
        this.prefs = MmkvPreferenceManager.instance.getPreferences("930623");
    }
}
