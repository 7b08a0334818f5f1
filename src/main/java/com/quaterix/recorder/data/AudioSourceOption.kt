package com.quaterix.recorder.data

enum class AudioSourceOption(val label: String) {
    BOTH_SIDES("Разговор"),
    MIC("Микрофон"),
    VOICE_COMMUNICATION("Гласова връзка"),
}
