/*
 * Binds one recording to the view model, so saving it to Downloads becomes a zero-argument
 * callback.
 */
package com.quaterix.recorder.ui

import com.quaterix.recorder.data.RecordingItem

class SaveToDownloadsAction(
    private val viewModel: MainViewModel,
    private val item: RecordingItem,
) : () -> Unit {
    override fun invoke() {
        viewModel.saveToDownloads(item)
    }
}
