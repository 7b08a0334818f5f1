package com.quaterix.recorder.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Card
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quaterix.recorder.data.AudioSourceOption

@Composable
fun AudioSourceCard(current: AudioSourceOption, onSelect: (AudioSourceOption) -> Unit) {
    Card(Modifier.fillMaxWidth().padding(8.dp)) {
        Column(Modifier.padding(12.dp)) {
            Text("Източник на звук")
            AudioSourceOption.entries.forEach { option ->
                Row(Modifier.selectable(option == current) { onSelect(option) }, verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(option == current, null)
                    Text(option.label)
                }
            }
        }
    }
}
