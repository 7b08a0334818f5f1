package com.quaterix.recorder.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quaterix.recorder.R
import com.quaterix.recorder.data.AudioSourceOption
import com.quaterix.recorder.data.RecordingItem

private val padded = Modifier.padding(8.dp)

@Composable
private fun MainCard(content: @Composable () -> Unit) = Card(padded.fillMaxWidth()) { Column(padded) { content() } }

@Composable
private fun Title(text: String) = Text(text, padded, style = MaterialTheme.typography.titleMedium)

@Composable
fun AppTitle() = Text(stringResource(R.string.app_name), padded, style = MaterialTheme.typography.headlineSmall)

@Composable
fun RestrictedSettingsHelp(context: Context) = Column {
    Title(context.getString(R.string.restricted_help_title))
    Text(context.getString(R.string.restricted_help_body), padded)
}

@Composable
fun RecordingsHeader() = Title("Записи")

@Composable
fun NoRecordings() = Text("Няма записи", padded)

@Composable
fun AboutFooter() = Text(stringResource(R.string.about_footer), padded)

@Composable
fun LegalNotice() = Column(padded) {
    Text(stringResource(R.string.company_name))
    Text(stringResource(R.string.legal_notice))
}

@Composable
fun ControlsCard(
    settingArmed: Boolean,
    settingAutoRecord: Boolean,
    settingNotify: Boolean,
    settingOverlay: Boolean,
    settingBothSides: Boolean,
    settingAutoSave: Boolean,
    overlayGranted: Boolean,
    onToggleArmed: (Boolean) -> Unit,
    onToggleAutoRecord: (Boolean) -> Unit,
    onToggleNotify: (Boolean) -> Unit,
    onToggleOverlay: (Boolean) -> Unit,
    onToggleBothSides: (Boolean) -> Unit,
    onToggleAutoSave: (Boolean) -> Unit,
    onGrantOverlay: () -> Unit,
    onGrantNotifications: () -> Unit,
    onGrantPermissions: () -> Unit,
    onOpenBatterySettings: () -> Unit,
) = MainCard {
    SwitchRow("Запис на следващия разговор", settingArmed, onToggleArmed)
    SwitchRow("Запис при вдигане", settingAutoRecord, onToggleAutoRecord)
    SwitchRow("Известие при разговор", settingNotify, onToggleNotify)
    SwitchRow("Бутон при звънене", settingOverlay, onToggleOverlay)
    SwitchRow("Двете страни", settingBothSides, onToggleBothSides)
    SwitchRow("Копие в Изтегляния", settingAutoSave, onToggleAutoSave)
    Text(if (overlayGranted) "Над приложения: да" else "Над приложения: не")
    Button(onGrantPermissions) { Text("Разрешения") }
    Button(onGrantOverlay) { Text("Над приложения") }
    Button(onGrantNotifications) { Text("Известия") }
    Button(onOpenBatterySettings) { Text("Батерия") }
}

@Composable
private fun SwitchRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit) =
    Row(Modifier.toggleable(checked, onValueChange = onChange)) {
        Text(label, Modifier.weight(1f))
        Switch(checked, null)
    }

@Composable
fun AudioSourceCard(current: AudioSourceOption, onSelect: (AudioSourceOption) -> Unit) = MainCard {
    Text("Източник на звук")
    AudioSourceOption.entries.forEach { option ->
        Row(Modifier.selectable(option == current) { onSelect(option) }) {
            RadioButton(option == current, null)
            Text(option.label)
        }
    }
}

@Composable
fun RecordingRow(
    item: RecordingItem,
    onPlay: () -> Unit,
    onSaveToDownloads: () -> Unit,
    onSaveAs: () -> Unit,
    onShare: () -> Unit,
    onDelete: () -> Unit,
) = MainCard {
    Text(item.displayName)
    Row {
        TextButton(onPlay) { Text("Пусни") }
        TextButton(onShare) { Text("Сподели") }
        TextButton(onDelete) { Text("Изтрий") }
    }
    Row {
        TextButton(onSaveToDownloads) { Text("В Изтегляния") }
        TextButton(onSaveAs) { Text("Запази като") }
    }
}
