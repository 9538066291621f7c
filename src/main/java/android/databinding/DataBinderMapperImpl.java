package android.databinding;

/** Normally generated: DataBindingUtil instantiates android.databinding.DataBinderMapperImpl in its static init. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zaltalia.DataBinderMapperImpl());
    }
}
