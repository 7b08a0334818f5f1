/*
 * A key function that returns null for any input.
 */
package com.quaterix.recorder.ui

object DefaultItemKey : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = null
}
