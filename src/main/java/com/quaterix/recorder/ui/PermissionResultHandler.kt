/*
 * Accepts a permission result map and discards it, doing nothing.
 */
package com.quaterix.recorder.ui

object PermissionResultHandler : (Map<String, Boolean>) -> Unit {
    override fun invoke(it: Map<String, Boolean>) = Unit
}
