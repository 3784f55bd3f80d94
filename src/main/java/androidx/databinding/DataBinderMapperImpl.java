package androidx.databinding;

/**
 * Data-binding compiler output: the mapper that DataBindingUtil creates by this name. It merges
 * the mappers of the app's packages (each adds its own dependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.mg.chat.DataBinderMapperImpl());
        addMapper(new com.mg.translation.DataBinderMapperImpl());
    }
}
