/*
 * Opens a recording in an external audio player through a FileProvider content Uri. If no activity
 * accepts the intent, it shows a short toast instead.
 */
package com.quaterix.recorder.ui

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import com.quaterix.recorder.data.RecordingItem

class OpenRecordingAction(
    private val context: Context,
    private val item: RecordingItem,
) : () -> Unit {
    override fun invoke() {
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", item.file)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "audio/*")
            // Without this grant the receiving player cannot read the content Uri.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // startActivity throws ActivityNotFoundException when nothing handles the intent.
        runCatching { context.startActivity(intent) }
            .onFailure {
                Toast.makeText(context, "Няма плеър за аудио", Toast.LENGTH_SHORT).show()
            }
    }
}
