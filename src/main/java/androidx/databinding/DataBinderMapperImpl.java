package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil loads by this name: it merges the app's own mapper
 * (com.lannoro.pi.DataBinderMapperImpl), which in turn names the library adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lannoro.pi.DataBinderMapperImpl());
  }
}
