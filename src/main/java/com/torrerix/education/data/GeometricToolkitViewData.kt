/*
 * Serializable so it can travel as an intent extra; bgImgUrl may be null.
 */
package com.torrerix.education.data

import java.io.Serializable

data class GeometricToolkitViewData(
    val bgImgUrl: String?,
    val themeColor: String
) : Serializable
