package com.quaterix.recorder.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ControlsCard(
    settingArmed: Boolean,
    settingPreRoll: Boolean,
    settingNotify: Boolean,
    settingOverlay: Boolean,
    settingBothSides: Boolean,
    settingAutoSave: Boolean,
    overlayGranted: Boolean,
    onToggleArmed: (Boolean) -> Unit,
    onTogglePreRoll: (Boolean) -> Unit,
    onToggleNotify: (Boolean) -> Unit,
    onToggleOverlay: (Boolean) -> Unit,
    onToggleBothSides: (Boolean) -> Unit,
    onToggleAutoSave: (Boolean) -> Unit,
    onGrantOverlay: () -> Unit,
    onGrantNotifications: () -> Unit,
    onGrantPermissions: () -> Unit,
    onOpenBatterySettings: () -> Unit,
) {
    Card(Modifier.fillMaxWidth().padding(8.dp)) {
        Column(Modifier.padding(12.dp)) {
            SwitchRow("Запис при следващото обаждане", settingArmed, onToggleArmed)
            SwitchRow("Запис при вдигане", settingPreRoll, onTogglePreRoll)
            SwitchRow("Известие при обаждане", settingNotify, onToggleNotify)
            SwitchRow("Бутон върху екрана при звънене", settingOverlay, onToggleOverlay)
            SwitchRow("Запис на двете страни", settingBothSides, onToggleBothSides)
            SwitchRow("Автоматично в Изтегляния", settingAutoSave, onToggleAutoSave)
            Text(if (overlayGranted) "Показване върху приложения: разрешено" else "Показване върху приложения: забранено")
            Button(onGrantPermissions) { Text("Разрешения") }
            Button(onGrantOverlay) { Text("Показване върху приложения") }
            Button(onGrantNotifications) { Text("Известия") }
            Button(onOpenBatterySettings) { Text("Батерия") }
        }
    }
}

@Composable
private fun SwitchRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.toggleable(checked, onValueChange = onChange), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        Switch(checked, null)
    }
}
