package rule;

import app.chartdata.ImportExportMenuHandler;
import app.chartdata.RuleTransferPage;

/**
 * Reads the picked file into an ExportPayload (app.callback.ActionHandler kind 14), under the
 * name that site uses: app.chartdata.ImportExportMenuHandler.apply.
 */
public final class ImportFileParser implements io.reactivex.functions.Function {
    public final ImportExportMenuHandler reader;

    public ImportFileParser(RuleTransferPage page) {
        this.reader = new ImportExportMenuHandler(page);
    }

    @Override
    public final Object apply(Object uri) throws Exception {
        return this.reader.apply(uri);
    }
}
