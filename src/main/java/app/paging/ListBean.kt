package app.paging

/**
 * One page of a paged list answer: its rows and the page numbers (null when the server sends none).
 */
class ListBean<T>(
    val data: List<T>? = null,
    val currentPage: Int? = null,
    val lastPage: Int? = null
)
