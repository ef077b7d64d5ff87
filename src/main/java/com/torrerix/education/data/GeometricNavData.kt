/*
 * One navigation row: the shape's displayed name and its icon drawable.
 */
package com.torrerix.education.data

import androidx.annotation.DrawableRes

data class GeometricNavData(val name: String, @DrawableRes val icon: Int)
