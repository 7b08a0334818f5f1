package com.quaterix.recorder

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import com.quaterix.recorder.data.RecordingItem
import com.quaterix.recorder.ui.LazyColumnContent
import com.quaterix.recorder.ui.MainViewModel
import com.quaterix.recorder.ui.PermissionResultHandler

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))[MainViewModel::class.java]
        setContent {
            val pendingSaveItem = remember { mutableStateOf<RecordingItem?>(null) }
            val permissionLauncher = rememberLauncherForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                PermissionResultHandler,
            )
            val createDocumentLauncher = rememberLauncherForActivityResult(
                ActivityResultContracts.CreateDocument("audio/*"),
            ) { uri ->
                val item = pendingSaveItem.value
                if (uri != null && item != null) contentResolver.openOutputStream(uri)?.use { out -> item.file.inputStream().use { it.copyTo(out) } }
                pendingSaveItem.value = null
            }
            MaterialTheme {
                LazyColumn(
                    content = LazyColumnContent(
                        this, viewModel, viewModel.settings, permissionLauncher,
                        viewModel.recordings, createDocumentLauncher, pendingSaveItem,
                    ),
                )
            }
        }
    }
}
