package com.quaterix.recorder.data

import java.io.File

data class RecordingItem(val file: File, val displayName: String)
