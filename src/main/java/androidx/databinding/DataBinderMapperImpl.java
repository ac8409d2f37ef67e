package androidx.databinding;

// What the data-binding compiler generates in the app: the entry mapper that DataBindingUtil loads.
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dorlavia.camscanner.DataBinderMapperImpl());
    }
}
