package androidx.databinding;

/** Stands in for the class the data-binding compiler generates; DataBindingUtil loads it by name. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ralvinia.home.DataBinderMapperImpl());
  }
}
