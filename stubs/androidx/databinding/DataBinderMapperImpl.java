// A small working replacement of the androidx data-binding runtime (not served on Maven Central).
package androidx.databinding;

/**
 * The application-level mapper that {@link DataBindingUtil} dispatches through. It hands each
 * layout to the app module's mapper, and through that mapper's dependencies to the image
 * library's and the other libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.dravorio.app.library.DataBinderMapperImpl());
    }
}
