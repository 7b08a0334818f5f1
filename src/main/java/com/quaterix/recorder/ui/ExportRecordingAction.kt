/*
 * Starts a create-document flow for a recording, suggesting its display name as the file name.
 */
package com.quaterix.recorder.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.quaterix.recorder.data.RecordingItem

class ExportRecordingAction(
    private val item: RecordingItem,
    private val createDocumentLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val pendingSaveItem: MutableState<RecordingItem?>,
) : () -> Unit {
    override fun invoke() {
        // The item is stored first because the launcher's result carries only the chosen Uri, so
        // the result handler has to read pendingSaveItem.
        pendingSaveItem.value = item
        createDocumentLauncher.launch(item.displayName)
    }
}
