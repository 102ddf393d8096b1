/*
 * Task whose get() does one of two jobs, picked by kind. Kind 0 treats input as the
 * AssetPackStorage and argument as a list of pack names, and returns a map from each name found to
 * its highest-version record. Any other kind treats input as a provider of ExtractionService and
 * argument as a ContextProvider. It then sets the enabled state of two components in the app's
 * package, starts the service through CoreUtils and returns it.
 */
package app.oblanex;

import android.content.ComponentName;
import android.content.Context;

import app.playcore.Provider;
import app.util.CoreUtils;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PackStateProvider implements ExtractionTask, Provider {

    public final Object input;
    public final Object argument;
    public final int kind;

    public PackStateProvider(int kind, Object input, Object argument) {
        this.kind = kind;
        this.input = input;
        this.argument = argument;
    }

    @Override
    public final Object get() {
        switch(this.kind) {

            case 0:
                AssetPackStorage storage = (AssetPackStorage) this.input;
                List<String> packNames = (List<String>) this.argument;

                // Keeps the newest record for each requested pack name.
                Map<String, PackRecord>
                        entryMap = new HashMap<>();

                // Names with no record are left out of the map, and duplicate names in the request
                // make no difference.
                for (PackRecord record : (Collection<PackRecord>) storage.records.values()) {
                    String packName = record.state.name;

                    if (packNames.contains(packName)) {
                        PackRecord completionStatus = (PackRecord) entryMap.get(packName);
                        // -1 stands for no entry yet. Because the comparison is a strict <, for
                        // versions 3, 5, 5 in that order the first 5 stays, so a tie goes to
                        // whichever record the values() iteration reaches first.
                        if ((completionStatus == null ? -1 : completionStatus.version) < record.version)
                            entryMap.put(packName, record);
                    }
                }
                return entryMap;

            default:
                Provider<ExtractionService> serviceProvider = (Provider<ExtractionService>) this.input;
                ExtractionService service = serviceProvider.get();
                Context applicationContext = ((ContextProvider) (Provider<Context>) this.argument).get();

                CoreUtils.setComponentEnabled(
                        applicationContext.getPackageManager(),
                        new ComponentName(
                                applicationContext.getPackageName(),
                                "com.google.android.play.core.assetpacks.AssetPackExtractionService"
                        ),
                        4
                );

                int dialogFlag = PlayCoreDialogWrapperActivity.b;
                CoreUtils.setComponentEnabled(
                        applicationContext.getPackageManager(),
                        new ComponentName(
                                applicationContext.getPackageName(),
                                "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"
                        ),
                        1
                );

                // Started only after both component states are set, then returned to the caller.
                CoreUtils.startService(service);
                return service;
        }
    }
}
