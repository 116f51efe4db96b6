/*
 * Source-only annotation for fields and parameters, dropped at compile time; its companion defines
 * the integer constants 1 to 4.
 */
package agreement

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
annotation class Flag {
    companion object {
        const val MODE_ONE = 1
        const val MODE_TWO = 2
        const val MODE_THREE = 3
        const val MODE_FOUR = 4
    }
}
