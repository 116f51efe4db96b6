/*
 * Orders entries by operation in descending order, so an operation of 4 comes before 1.
 */
package com.lannoro.pi.ui.app.search

import com.lannoro.pi.model.OwnerAppEntity

internal class OperationComparator : Comparator<OwnerAppEntity.AnyType> {
    override fun compare(o1: OwnerAppEntity.AnyType, o2: OwnerAppEntity.AnyType): Int {
        return o2.operation.compareTo(o1.operation)
    }

    companion object {
        /**
         * One shared comparator, used by the activity's refreshItems.
         */
        val instance = OperationComparator()
    }
}
