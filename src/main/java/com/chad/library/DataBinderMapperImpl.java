/*
 * This package has no binding layouts, so every lookup in its mapper misses.
 */
package com.chad.library;

import com.dorvoro.common.NoLayoutDataBinderMapper;

public class DataBinderMapperImpl extends NoLayoutDataBinderMapper {
}
