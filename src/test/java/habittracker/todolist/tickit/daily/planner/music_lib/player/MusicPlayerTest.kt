package habittracker.todolist.tickit.daily.planner.music_lib.player

import android.content.Intent
import android.os.Looper
import audio.FileHelper
import audio.MusicSettings
import habittracker.todolist.tickit.daily.planner.feature.timer.TimerActivity
import habittracker.todolist.tickit.daily.planner.music_lib.data.MusicDataManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import playback.PlayMode
import playback.PlayerListener
import queue.Track
import java.io.File
import java.time.Duration

/** Background music: the shared MusicPlayer as the timer screen and the playback service use it. */
@RunWith(RobolectricTestRunner::class)
class MusicPlayerTest {

    private val app = RuntimeEnvironment.getApplication()

    // The bundled track, named by the shipped music list.
    private val music = MusicDataManager.getMusicList(app).first().music

    /** The track's file as a finished download leaves it; the media player knows it as [millis] long. */
    private fun downloaded(millis: Int): File {
        val file = FileHelper.getFile(app, music)
        file.parentFile!!.mkdirs()
        app.assets.open(music).use { input -> file.outputStream().use { input.copyTo(it) } }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.absolutePath), ShadowMediaPlayer.MediaInfo(millis, 0))
        return file
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @After
    fun releasePlayer() = MusicPlayer.instance.release()

    @Test
    fun savedTrackPlaysWhileTheTimerRunsAndStopsWithIt() {
        assertEquals("Forest.mp3", music)
        val file = downloaded(60_000)
        MusicSettings.isMusicEnabled = true
        MusicSettings.savedTrack = music
        val timer = Robolectric.buildActivity(TimerActivity::class.java).get()

        // The timer screen starts the saved track when music is on.
        MusicPlayer.instance.start(timer)
        assertTrue(MusicPlayer.instance.isPlaying())
        assertEquals(file.absolutePath, MusicPlayer.instance.getCurrentTrack()!!.path)
        idle(10_000)
        assertTrue(MusicPlayer.instance.isPlaying())

        // Stopping the timer stops the music and lets the player go.
        timer.resetTimer()
        assertNull(MusicPlayer.instance)
    }

    @Test
    fun playbackFollowsTheSettingsTheTrackEndAndTheService() {
        MusicSettings.isMusicEnabled = true
        MusicSettings.savedTrack = music
        // A saved track that hasn't been downloaded plays nothing.
        MusicPlayer.instance.start(app)
        assertFalse(MusicPlayer.instance.isPlaying())

        downloaded(1_000)
        val player = MusicPlayer.instance!!
        var completed = 0
        player.addListener(object : PlayerListener {
            override fun onTrackStarted(music: Track) {}
            override fun onNext(music: Track) {}
            override fun onPrevious(music: Track) {}
            override fun onPlayStateChanged(playWhenReady: Boolean) {}
            override fun trackCompleted() { completed++ }
        })
        // Played in order, the only track ends and the music stops; repeated, it starts again.
        player.start(app)
        idle(1_500)
        assertFalse(player.isPlaying())
        assertEquals(1, completed)
        player.playlist.mode = PlayMode.REPEAT_ONE
        player.play(player.createTrack(app, music))
        idle(1_500)
        assertTrue(player.isPlaying())
        assertEquals(2, completed)

        // With music switched off a pause is refused.
        MusicSettings.isMusicEnabled = false
        assertFalse(player.pause())
        assertTrue(player.isPlaying())
        MusicSettings.isMusicEnabled = true

        // The playback service's toggle pauses playing music and resumes paused music.
        val toggle = Intent(app, PlaybackService::class.java).setAction(PlaybackService.ACTION_TOGGLE_PLAYBACK)
        val service = Robolectric.buildService(PlaybackService::class.java, toggle).create()
        service.startCommand(0, 1)
        assertFalse(player.isPlaying())
        assertTrue(player.paused)
        service.startCommand(0, 2)
        assertTrue(player.isPlaying())
        service.destroy()
        assertNull(MusicPlayer.instance)
    }
}
