/*
 * A mapper for a package without binding layouts, so all its lookups miss.
 */
package com.relax.relaxbaseui;

import com.dorvoro.common.NoLayoutDataBinderMapper;

public class DataBinderMapperImpl extends NoLayoutDataBinderMapper {
}
