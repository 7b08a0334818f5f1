package com.quaterix.recorder

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.core.content.FileProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.quaterix.recorder.ui.MainViewModel
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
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
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val dir = MainViewModel.recordingsDir(app)
    private lateinit var activity: Activity
    private lateinit var scenario: ActivityScenario<MainActivity>

    private fun start(vararg names: String): ActivityScenario<MainActivity> {
        // FileProvider caches its roots statically, and each test has its own data folder.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        dir.mkdirs()
        names.forEach { File(dir, it).writeText("audio $it") }
        scenario = ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        return scenario
    }

    @After
    fun close() = scenario.close()

    private fun show(text: String) = rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text))
        .let { rule.onNodeWithText(text) }

    private fun click(text: String) = show(text).performClick()

    private fun started() = shadowOf(app).nextStartedActivity

    @Test
    fun opensMainScreenInOrder() {
        start()
        listOf(
            app.getString(R.string.app_name), app.getString(R.string.restricted_help_title),
            "Запис при следващото обаждане", "Източник на звук", "Записи", "Още няма записи",
            app.getString(R.string.about_footer), app.getString(R.string.company_name),
            app.getString(R.string.legal_notice),
        ).forEach { show(it) }
    }

    @Test
    fun switchesFlipAndStayFlippedAfterRestart() {
        val labels = listOf(
            "Запис при следващото обаждане", "Запис при вдигане", "Известие при обаждане",
            "Бутон върху екрана при звънене", "Запис на двете страни", "Автоматично в Изтегляния",
        )
        start().use { labels.forEach { click(it) } }
        start()
        labels.forEach { show(it).assertIsOn() }
    }

    @Test
    fun audioSourceIsStoredByNameAndUnknownNameShowsBothSides() {
        app.getSharedPreferences("settings", 0).edit().putString("preferredAudioSource", "GONE").commit()
        start()
        show("Двете страни на разговора").assertIsSelected()
        click("Микрофон")
        show("Микрофон").assertIsSelected()
        assertEquals("MIC", app.getSharedPreferences("settings", 0).getString("preferredAudioSource", null))
    }

    @Test
    fun grantButtonsRequestPermissionsAndOpenSettings() {
        ShadowSettings.setCanDrawOverlays(true)
        start()
        show("Показване върху приложения: разрешено")
        click("Разрешения")
        assertEquals(
            listOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList(),
        )
        click("Показване върху приложения")
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started().action)
        click("Известия")
        assertEquals(app.packageName, started().getStringExtra(Settings.EXTRA_APP_PACKAGE))
        click("Батерия")
        assertEquals("package:${app.packageName}", started().dataString)
    }

    @Test
    fun listsAudioFilesOfRecordingsFolder() {
        start("a.m4a", "b.mp3", "notes.txt")
        show("a.m4a")
        show("b.mp3")
        rule.onNodeWithText("notes.txt").assertDoesNotExist()
        rule.onNodeWithText("Още няма записи").assertDoesNotExist()
    }

    @Test
    fun playOpensPlayerThroughFileProviderOrToastsWithoutOne() {
        start("a.m4a")
        click("Пусни")
        val intent = started()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("content://${app.packageName}.fileprovider/recordings/a.m4a", intent.dataString)
        shadowOf(app).checkActivities(true)
        click("Пусни")
        assertEquals("Няма плеър за аудио", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareSendsFileProviderUri() {
        start("a.m4a")
        click("Сподели")
        val send = started().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(
            "content://${app.packageName}.fileprovider/recordings/a.m4a",
            send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString(),
        )
    }

    @Test
    fun saveCopiesToDownloads() {
        start("a.m4a")
        click("В Изтегляния")
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "a.m4a")
        assertEquals("audio a.m4a", saved.readText())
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
        val request = started()
        assertEquals("a.m4a", request.getStringExtra(Intent.EXTRA_TITLE))
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
        rule.waitForIdle()
        assertEquals("audio a.m4a", out.toString())
    }

    @Test
    fun deleteRemovesFileAndRow() {
        start("a.m4a")
        click("Изтрий")
        assertFalse(File(dir, "a.m4a").exists())
        show("Още няма записи")
    }
}
