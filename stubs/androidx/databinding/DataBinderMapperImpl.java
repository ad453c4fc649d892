// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data binding compiler generates for the app.
package androidx.databinding;

/** The app's mapper (with its dependencies) behind DataBindingUtil. */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new gold.everest.android.LayoutDataBinderMapper());
    }
}
