/*
 * Keys each recording by its file's absolute path, which differs for every file.
 */
package com.quaterix.recorder.ui

import com.quaterix.recorder.data.RecordingItem

object RecordingItemKey : (RecordingItem) -> Any {
    override fun invoke(item: RecordingItem): Any = item.file.absolutePath
}
