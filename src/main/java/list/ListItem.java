package list;

/**
 * A cast target that app.chartdata.TypeCastFunction imports: the decompiler's cast of an erased
 * generic type in the merged Class::cast lambda. app.callback.ActionHandler casts list rows to it
 * (kind 0: the app picker's rows, filter.FlaggedItem, which implements it).
 */
public interface ListItem {
}
