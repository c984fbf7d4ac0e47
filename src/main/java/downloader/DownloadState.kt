package downloader

import audio.MusicSettings

/** The background music settings under the names the music settings screen uses. */
object DownloadState {

    @JvmStatic
    fun isAudioSwitchOn(): Boolean = MusicSettings.isMusicEnabled

    @JvmStatic
    fun setAudioSwitchOn(on: Boolean) {
        MusicSettings.isMusicEnabled = on
    }

    @JvmStatic
    fun getSelectedMusic(): String = MusicSettings.savedTrack

    @JvmStatic
    fun setSelectedMusic(music: String) {
        MusicSettings.savedTrack = music
    }

    @JvmStatic
    fun getMusicVolume(): Float = MusicSettings.volume
}
