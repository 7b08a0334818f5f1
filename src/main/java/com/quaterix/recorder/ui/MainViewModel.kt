package com.quaterix.recorder.ui

import android.app.Application
import android.content.Context
import android.os.Environment
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import com.quaterix.recorder.data.AppSettings
import com.quaterix.recorder.data.AudioSourceOption
import com.quaterix.recorder.data.RecordingItem
import java.io.File

class MainViewModel(app: Application) : AndroidViewModel(app) {
    private val prefs = app.getSharedPreferences("settings", Context.MODE_PRIVATE)
    private val dir = recordingsDir(app)
    val settings = mutableStateOf(loadSettings())
    val recordings = mutableStateOf(loadRecordings())

    private fun flag(key: String) = prefs.getBoolean(key, false)

    private fun loadSettings() = AppSettings(
        flag("armedForNextCall"), flag("autoRecordOnAnswer"), flag("showCallNotification"),
        flag("showOverlayOnRinging"), flag("captureBothSides"), flag("autoSaveToDownloads"),
        prefs.getString("preferredAudioSource", null) ?: AudioSourceOption.BOTH_SIDES.name,
    )

    private fun loadRecordings() = dir.listFiles { f -> f.extension.lowercase() in AUDIO }.orEmpty()
        .sortedByDescending { it.lastModified() }
        .map { RecordingItem(it, it.name) }

    private fun put(key: String, value: Any) {
        prefs.edit().apply { if (value is Boolean) putBoolean(key, value) else putString(key, "$value") }.apply()
        settings.value = loadSettings()
    }

    fun setArmed(on: Boolean) = put("armedForNextCall", on)
    fun setAutoRecordOnAnswer(on: Boolean) = put("autoRecordOnAnswer", on)
    fun setShowCallNotification(on: Boolean) = put("showCallNotification", on)
    fun setShowOverlay(on: Boolean) = put("showOverlayOnRinging", on)
    fun setCaptureBothSides(on: Boolean) = put("captureBothSides", on)
    fun setAutoSaveToDownloads(on: Boolean) = put("autoSaveToDownloads", on)
    fun setAudioSource(option: AudioSourceOption) = put("preferredAudioSource", option.name)

    fun deleteRecording(item: RecordingItem) {
        item.file.delete()
        recordings.value = loadRecordings()
    }

    fun saveToDownloads(item: RecordingItem) {
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        item.file.copyTo(File(downloads, item.displayName), overwrite = true)
    }

    companion object {
        private val AUDIO = setOf("m4a", "mp3", "aac", "amr", "3gp", "ogg", "wav")

        fun recordingsDir(context: Context) = File(context.filesDir, "recordings")
    }
}
