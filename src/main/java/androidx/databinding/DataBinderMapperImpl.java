package androidx.databinding;

/**
 * The app's merged data binding mapper, which DataBindingUtil loads by this name. In the original
 * build the data binding compiler generates it; it is written by hand here. The app module's mapper
 * brings in the mappers of the other modules through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    // By package, as MergedDataBinderMapper loads feature mappers (it appends
    // ".DataBinderMapperImpl"): the app module's mapper is found (and its collectDependencies
    // followed) on the first lookup, and this class does not depend on it at compile time.
    addMapper("com.mirotra.componenttypes");
  }
}
