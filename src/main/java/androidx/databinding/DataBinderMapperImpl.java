/*
 * Registers the com.dorvoro.common mapper, the only one merged into the app-wide mapper.
 */
package androidx.databinding;

/** The app's mapper, which DataBindingUtil loads by name (Android's build would generate it). */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dorvoro.common.DataBinderMapperImpl());
  }
}
