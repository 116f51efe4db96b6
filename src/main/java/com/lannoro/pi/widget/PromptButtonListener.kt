package com.lannoro.pi.widget

/**
 * Hears the chosen PromptButton. Callers override onClick or onButtonClick, or pass a function.
 */
interface PromptButtonListener {
    fun onClick(button: PromptButton) = onButtonClick(button)

    fun onButtonClick(promptButton: PromptButton) {}
}

fun PromptButtonListener(onClick: (PromptButton) -> Unit): PromptButtonListener =
    object : PromptButtonListener {
        override fun onClick(button: PromptButton) = onClick.invoke(button)
    }
