/*
 * An empty mapper: there are no binding layouts here, so every lookup misses.
 */
package com.torrerix.education;

import com.dorvoro.common.NoLayoutDataBinderMapper;

public class DataBinderMapperImpl extends NoLayoutDataBinderMapper {
}
