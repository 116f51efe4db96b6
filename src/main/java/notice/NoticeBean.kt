package notice

/**
 * One row of the message centre lists (notices, comments, likes, message search): item_notice shows
 * getTitle() (who or what it is from: the text before the first space) and content.
 */
class NoticeBean {
    var content: String = ""
    var time: String = ""
    /** Drawable of the sender's avatar; 0 when the row has none. */
    var avatar: Int = 0

    fun getTitle(): String = content.substringBefore(' ')
}
