package com.quaterix.recorder.data

data class AppSettings(
    val armedForNextCall: Boolean,
    val autoRecordOnAnswer: Boolean,
    val showCallNotification: Boolean,
    val showOverlayOnRinging: Boolean,
    val captureBothSides: Boolean,
    val autoSaveToDownloads: Boolean,
    val preferredAudioSource: String,
)
