package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app module's mapper, which brings in those of the modules
 * it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Added once when DataBindingUtil creates this mapper; layouts from other modules are reached
    // through this mapper's dependencies.
    addMapper(new ir.dradero.movieapp.DataBinderMapperImpl());
  }
}
