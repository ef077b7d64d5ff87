/*
 * This package has no binding layouts, so its mapper finds nothing.
 */
package com.torrerix.component;

import com.dorvoro.common.NoLayoutDataBinderMapper;

public class DataBinderMapperImpl extends NoLayoutDataBinderMapper {
}
