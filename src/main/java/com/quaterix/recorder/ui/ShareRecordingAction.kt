package com.quaterix.recorder.ui

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import com.quaterix.recorder.data.RecordingItem

class ShareRecordingAction(
    private val context: Context,
    private val item: RecordingItem,
) : () -> Unit {
    override fun invoke() {
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", item.file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "audio/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            // Lets whichever target app is chosen read the content Uri.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        runCatching {
            context.startActivity(Intent.createChooser(intent, "Сподели запис"))
        }.onFailure {
            Toast.makeText(context, "Не може да се сподели", Toast.LENGTH_SHORT).show()
        }
    }
}
