/*
 * Binds one recording to the view model, so deleting it becomes a zero-argument callback.
 */
package com.quaterix.recorder.ui

import com.quaterix.recorder.data.RecordingItem

class DeleteRecordingAction(
    private val viewModel: MainViewModel,
    private val item: RecordingItem,
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteRecording(item)
    }
}
