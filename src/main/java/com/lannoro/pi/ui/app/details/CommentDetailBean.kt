/*
 * Mutable data for one comment row, with every field starting as null.
 */
package com.lannoro.pi.ui.app.details

class CommentDetailBean {
    var id: Int? = null
    var userName: String? = null
    var date: String? = null
    var content: String? = null
}
