/*
 * Serializable holder for a self ad's type, keyword, redirect code and cover image.
 */
package com.kafka.huochai.data.bean

import java.io.Serializable

data class SelfAdInfo(
    val videoType: Int = 0,
    val keyWord:String = "",
    val redirectCode:String = "",
    val coverImg:String = ""
) : Serializable
