/*
 * Builds the main screen's scrolling list in a fixed order: title, restricted-settings help,
 * controls, audio source picker, recordings header, then an empty-state item or one row per
 * recording, then the about footer and legal notice. As a function over LazyListScope, an instance
 * can be passed directly as lazy list content. Each row's callbacks are action objects bound to
 * that recording, and save-as shares createDocumentLauncher and pendingSaveItem with the caller.
 */
package com.quaterix.recorder.ui

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.quaterix.recorder.data.AppSettings
import com.quaterix.recorder.data.RecordingItem

class LazyColumnContent(
    private val context: Context,
    private val viewModel: MainViewModel,
    private val settings: State<AppSettings>,
    private val permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val recordings: State<List<RecordingItem>>,
    private val createDocumentLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val pendingSaveItem: MutableState<RecordingItem?>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item { AppTitle() }
        lazyColumn.item { RestrictedSettingsHelp(context) }
        lazyColumn.item { with(ControlsCardItem(context, viewModel, settings, permissionLauncher)) { Content() } }
        lazyColumn.item { with(AudioSourceItem(viewModel, settings)) { Content() } }
        lazyColumn.item { RecordingsHeader() }
        // With an empty list, exactly one placeholder item sits between the header and the footer.
        if (recordings.value.isEmpty()) {
            lazyColumn.item { NoRecordings() }
        } else {
            // One snapshot keeps count, keys and rows indexing the same list even if the state
            // changes mid-build.
            val recordingItems = recordings.value
            // RecordingItemKey must be distinct per recording; lazy lists reject duplicate keys.
            lazyColumn.items(
                count = recordingItems.size,
                // Key and content type are resolved per recording at the given index.
                key = { index -> RecordingItemKey(recordingItems[index]) },
                contentType = { null },
            ) { index ->
                val item = recordingItems[index]
                RecordingRow(
                    item = item,
                    onPlay = OpenRecordingAction(context, item),
                    onSaveToDownloads = SaveToDownloadsAction(viewModel, item),
                    onSaveAs = ExportRecordingAction(item, createDocumentLauncher, pendingSaveItem),
                    onShare = ShareRecordingAction(context, item),
                    onDelete = DeleteRecordingAction(viewModel, item),
                )
            }
        }
        lazyColumn.item { AboutFooter() }
        lazyColumn.item { LegalNotice() }
    }
}
