package androidx.databinding;

/** App-level mapper that DataBindingUtil instantiates; the data binding compiler generates it. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.obrodex.tuzhuanzhuan.DataBinderMapperImpl());
    }
}
