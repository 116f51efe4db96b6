package annotations

/**
 * The row layout of a BaseViewHolder subclass; CustomAdapter reads it to inflate each row.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class LayoutId(val id: Int)
