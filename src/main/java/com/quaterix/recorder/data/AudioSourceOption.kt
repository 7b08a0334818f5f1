package com.quaterix.recorder.data

enum class AudioSourceOption(val label: String) {
    BOTH_SIDES("Двете страни на разговора"),
    MIC("Микрофон"),
    VOICE_COMMUNICATION("Гласова комуникация"),
}
