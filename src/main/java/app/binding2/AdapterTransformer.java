package app.binding2;

/**
 * The suggestion source of a chips input (InputChipsView.setAdapterTransformer: typed text -> an
 * Observable of app.model2.ListItem rows), as an rx Function. app.binding2.MappingFunction is one
 * (kind 4: AppConditionPage.nameLoader, the app-name search; kind 5: TextConditionPage.ChipBridge's
 * "add this text" row).
 */
public interface AdapterTransformer extends io.reactivex.functions.Function {
}
