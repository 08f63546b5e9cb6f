/*
 * Returns the fragment's activity for kind 0; any other kind gets a map holding its view model
 * under key 4.
 */
package com.gartatra.question.module.exam

class ArgsProvider(private val fragment: QuestionFragment, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> return fragment.requireActivity()
            else -> return mapOf(4 to fragment.getViewModel())
        }
    }
}
