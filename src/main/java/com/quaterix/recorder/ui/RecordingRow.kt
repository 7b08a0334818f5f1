package com.quaterix.recorder.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quaterix.recorder.data.RecordingItem

@Composable
fun RecordingRow(
    item: RecordingItem,
    onPlay: () -> Unit,
    onExport: () -> Unit,
    onSave: () -> Unit,
    onShare: () -> Unit,
    onDelete: () -> Unit,
) {
    Card(Modifier.fillMaxWidth().padding(8.dp)) {
        Column(Modifier.padding(12.dp)) {
            Text(item.displayName)
            Row {
                TextButton(onPlay) { Text("Пусни") }
                TextButton(onShare) { Text("Сподели") }
                TextButton(onDelete) { Text("Изтрий") }
            }
            Row {
                TextButton(onExport) { Text("В Изтегляния") }
                TextButton(onSave) { Text("Запази като") }
            }
        }
    }
}
