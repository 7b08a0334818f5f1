/*
 * Shows the audio-source picker as a lazy-list item. It turns the stored source name into an enum
 * value and sends each selection straight to the view model.
 */
package com.quaterix.recorder.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.quaterix.recorder.data.AppSettings
import com.quaterix.recorder.data.AudioSourceOption

class AudioSourceItem(
    private val viewModel: MainViewModel,
    private val settings: State<AppSettings>,
) {
    @Composable
    fun LazyItemScope.Content() {
        // Unknown stored values fall back to recording both sides
        val current = runCatching { AudioSourceOption.valueOf(settings.value.preferredAudioSource) }
            .getOrDefault(AudioSourceOption.BOTH_SIDES)
        AudioSourceCard(current = current, onSelect = viewModel::setAudioSource)
    }
}
