/*
 * Wraps a Kotlin function as a LiveData Observer that forwards each new value to it. Equality and
 * hash both come from the wrapped function, so two wrappers around the same function compare
 * equal.
 */
package com.gartatra.jiakao.module.exam

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver : Observer<Any?>, FunctionAdapter {

    val kind: Int

    val function: (Any?) -> Unit

    constructor(function: ExamCallbacks) {
        kind = 0
        this.function = function
    }

    /**
     * The Byte is never read; it only makes this overload distinct and sets kind to 1.
     */
    constructor(function: ExamCallbacks, marker: Byte) {
        kind = 1
        this.function = function
    }

    constructor(function: (newValue: Any?) -> Unit) {
        kind = 2
        this.function = function
    }

    override fun onChanged(value: Any?) =
        this.function.invoke(value)

    override fun equals(other: Any?) =
        other is Observer<*> &&
            other is FunctionAdapter &&
            this.function == other.functionDelegate

    override fun hashCode() =
        this.function.hashCode()

    override fun getFunctionDelegate() =
        this.function
}
