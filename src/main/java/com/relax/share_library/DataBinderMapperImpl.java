/*
 * A no-layout mapper: this package contributes no bindings, layout ids or names.
 */
package com.relax.share_library;

import com.dorvoro.common.NoLayoutDataBinderMapper;

public class DataBinderMapperImpl extends NoLayoutDataBinderMapper {
}
