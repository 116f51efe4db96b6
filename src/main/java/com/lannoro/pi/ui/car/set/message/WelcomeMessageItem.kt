/*
 * Holds one welcome message row: committed text, an editable observable draft in content, and
 * observable enabled and index values for data binding.
 */
package com.lannoro.pi.ui.car.set.message

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

class WelcomeMessageItem {
    companion object {
        const val TYPE_DEFAULT = 0
        const val TYPE_CUSTOM = 1
        const val TYPE_FIXED = 2
    }

    var text = ""
    val enabled = ObservableBoolean(true)
    val index = ObservableInt(0)
    /**
     * Seeded once from text when the item is created; the view holder copies content back into
     * text on save.
     */
    val content = ObservableField<String>().apply {
        set(text)
    }
}
