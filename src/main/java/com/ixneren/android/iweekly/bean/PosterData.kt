/*
 * Mutable poster record whose text fields all default to empty strings, with image details held in
 * a nested PosterMaterial.
 */
package com.ixneren.android.iweekly.bean

data class PosterData (
    var id :String = "",
    var name :String = "",
    var desc :String = "",
    var problem :String = "",
    var clickUrl :String = "",
    var is_link :String = "",
    var appId :String = "",
    var showType :String = "",
    var material :PosterMaterial = PosterMaterial()
        )
