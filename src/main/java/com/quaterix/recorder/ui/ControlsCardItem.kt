/*
 * Shows the controls card as a lazy-list item. Each toggle reflects the current settings snapshot
 * and is wired to its own view-model setter. Overlay permission is checked on every recomposition.
 * Grant buttons either open a system settings screen or start the runtime permission request
 * through the launcher passed in by the caller, which owns the result callback.
 */
package com.quaterix.recorder.ui

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.quaterix.recorder.data.AppSettings
import com.quaterix.recorder.util.PermissionHelper

class ControlsCardItem(
    private val context: Context,
    private val viewModel: MainViewModel,
    private val settings: State<AppSettings>,
    private val permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
) {
    @Composable
    fun LazyItemScope.Content() {
        // Reading settings.value inside the composable subscribes this item to the State, so any
        // change to the settings recomposes the card.
        val s = settings.value
        ControlsCard(
            settingArmed = s.armedForNextCall,
            settingAutoRecord = s.autoRecordOnAnswer,
            settingNotify = s.showCallNotification,
            settingOverlay = s.showOverlayOnRinging,
            settingBothSides = s.captureBothSides,
            settingAutoSave = s.autoSaveToDownloads,
            overlayGranted = PermissionHelper.canDrawOverlays(context),
            onToggleArmed = viewModel::setArmed,
            onToggleAutoRecord = viewModel::setAutoRecordOnAnswer,
            onToggleNotify = viewModel::setShowCallNotification,
            onToggleOverlay = viewModel::setShowOverlay,
            onToggleBothSides = viewModel::setCaptureBothSides,
            onToggleAutoSave = viewModel::setAutoSaveToDownloads,
            onGrantOverlay = { PermissionHelper.openOverlaySettings(context) },
            onGrantNotifications = { PermissionHelper.openNotificationSettings(context) },
            onGrantPermissions = {
                val perms = buildList {
                    add(Manifest.permission.READ_PHONE_STATE)
                    // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so
                    // on older versions the request holds READ_PHONE_STATE alone.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        add(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
                permissionLauncher.launch(perms.toTypedArray())
            },
            onOpenBatterySettings = { PermissionHelper.openBatteryOptimizationSettings(context) },
        )
    }
}
