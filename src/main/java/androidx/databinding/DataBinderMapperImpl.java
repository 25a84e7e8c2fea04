/*
 * Registers the app package's generated mapper in the merged mapper at construction, so
 * DataBindingUtil can resolve the app's layouts.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: it chains the app's own layout mapper, which in
 * turn brings in the library's adapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new incomeexpense.incomeexpense.DataBinderMapperImpl());
    }
}
