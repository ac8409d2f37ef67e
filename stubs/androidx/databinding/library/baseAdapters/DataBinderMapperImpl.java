// Stand-in for the androidx.databinding runtime (not served by Maven Central): only the members the app's generated code calls.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.MergedDataBinderMapper;

/** The mapper of the runtime's base-adapters library, which has no layouts of its own. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
