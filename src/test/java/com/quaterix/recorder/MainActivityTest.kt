package com.quaterix.recorder

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.content.FileProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.quaterix.recorder.ui.MainViewModel
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.After
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val prefs = app.getSharedPreferences("settings", 0)
    private val file = File(MainViewModel.recordingsDir(app), "a.m4a")
    private val fileUri = "content://${app.packageName}.fileprovider/recordings/a.m4a"
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var activity: Activity

    private fun start(vararg names: String) {
        // FileProvider caches its roots statically, and each test has its own data folder.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        names.forEach { File(file.parentFile!!.apply { mkdirs() }, it).writeText("audio") }
        scenario = ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
    }

    @After
    fun close() = scenario.close()

    private fun show(text: String) =
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text)).let { rule.onNodeWithText(text) }

    private fun click(text: String) = show(text).performClick()

    private fun started() = shadowOf(app).nextStartedActivity

    @Test
    fun opensMainScreen() {
        start()
        listOf(R.string.app_name, R.string.restricted_help_title, R.string.about_footer, R.string.legal_notice)
            .map(app::getString).plus(listOf("Запис при вдигане", "Източник на звук", "Няма записи")).forEach(::show)
    }

    @Test
    fun switchesStayFlippedAfterRestart() {
        start()
        repeat(6) { rule.onAllNodes(isToggleable())[it].performScrollTo().performClick() }
        scenario.close()
        start()
        repeat(6) { rule.onAllNodes(isToggleable())[it].assertIsOn() }
    }

    @Test
    fun audioSourceIsStoredByNameAndUnknownNameShowsBothSides() {
        prefs.edit().putString("preferredAudioSource", "GONE").commit()
        start()
        show("Разговор").assertIsSelected()
        click("Микрофон")
        assertEquals("MIC", prefs.getString("preferredAudioSource", null))
    }

    @Test
    fun grantButtonsRequestPermissionsAndOpenSettings() {
        ShadowSettings.setCanDrawOverlays(true)
        start()
        show("Над приложения: да")
        click("Разрешения")
        assertArrayEquals(
            arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(activity).lastRequestedPermission.requestedPermissions,
        )
        click("Над приложения")
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started().action)
        click("Известия")
        assertEquals(app.packageName, started().getStringExtra(Settings.EXTRA_APP_PACKAGE))
        click("Батерия")
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, started().action)
    }

    @Test
    fun listsAudioFilesOnly() {
        start("a.m4a", "b.mp3", "notes.txt")
        show("b.mp3")
        rule.onNodeWithText("notes.txt").assertDoesNotExist()
    }

    @Test
    fun playOpensPlayerOrToastsWithoutOne() {
        start("a.m4a")
        click("Пусни")
        assertEquals(fileUri, started().dataString)
        shadowOf(app).checkActivities(true)
        click("Пусни")
        assertEquals("Няма плеър за аудио", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareSendsFileProviderUri() {
        start("a.m4a")
        click("Сподели")
        val send = started().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(fileUri, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString())
    }

    @Test
    fun saveCopiesToDownloads() {
        start("a.m4a")
        click("В Изтегляния")
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        assertEquals("audio", File(downloads, "a.m4a").readText())
    }

    @Test
    fun exportWritesChosenUriAndCancelWritesNothing() {
        start("a.m4a")
        val uri = Uri.parse("content://picked/a.m4a")
        val out = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(uri, out)
        click("Запази като")
        shadowOf(activity).receiveResult(started(), Activity.RESULT_CANCELED, null)
        click("Запази като")
        shadowOf(activity).receiveResult(started(), Activity.RESULT_OK, Intent().setData(uri))
        assertEquals("audio", out.toString())
    }

    @Test
    fun deleteRemovesFileAndRow() {
        start("a.m4a")
        click("Изтрий")
        assertFalse(file.exists())
        show("Няма записи")
    }
}
