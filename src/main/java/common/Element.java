package common;

/**
 * A cast target that app.chartdata.TypeCastFunction imports: the decompiler's cast of an erased
 * generic type in the merged Class::cast lambda. Nothing implements it; no code casts to it.
 */
public interface Element {
}
