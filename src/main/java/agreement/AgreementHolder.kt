/*
 * Immutable holder for one Boolean, agreed, fixed at construction.
 */
package agreement

class AgreementHolder(val agreed: Boolean)
