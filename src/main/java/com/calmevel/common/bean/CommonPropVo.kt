/*
 * Serializable holder of a name, icon and route, each nullable.
 */
package com.calmevel.common.bean

data class CommonPropVo(
    var name: String?,
    var icon: String?,
    var route: String?
) : java.io.Serializable
