package androidx.databinding;

/**
 * App-level mapper that DataBindingUtil instantiates by name (the data-binding compiler generates it
 * in a normal build): it merges the app module's mapper, which brings in the question, base and
 * adapter mappers through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private; the data-binding runtime in this package creates it by its fixed name, so the
   * class name and package must stay as they are.
   */
  DataBinderMapperImpl() {
    addMapper(new com.gartatra.jiakao.DataBinderMapperImpl());
  }
}
