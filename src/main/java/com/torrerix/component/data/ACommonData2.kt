package com.torrerix.component.data

/** The plain data that a view's JSON carries. */
data class ACommonData2(var title: String = "", var content: String = "")
