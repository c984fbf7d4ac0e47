/*
 * Binds each MusicData to a list row: its title from resources, its duration as mm:ss, and an icon
 * showing whether the track is playing, downloaded, downloading or not downloaded. The activity
 * sets switchEnabled and calls notifyDataSetChanged. Each bind reads the shared MusicPlayer's
 * current track, so the rows follow the player without the adapter keeping any playing state.
 */
package habittracker.todolist.tickit.daily.planner.music_lib.ui


import habittracker.todolist.tickit.daily.planner.music_lib.player.music
import habittracker.todolist.tickit.daily.planner.music_lib.player.getCurrentTrack
import app.session.IapManager
import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cytevex.widget.RoundProgressBar
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.music_lib.model.MusicData
import java.text.DecimalFormat
import java.util.Locale
import habittracker.todolist.tickit.daily.planner.music_lib.player.MusicPlayer

class MusicSettingAdapter(musicList: List<MusicData>) :
    BaseQuickAdapter<MusicData, BaseViewHolder>(R.layout.item_music_list, musicList.toMutableList()) {
    /**
     * When false, titles dim and both the download icon and the progress bar stay hidden.
     */
    var switchEnabled: Boolean = true

    override fun convert(helper: BaseViewHolder, item: MusicData) {
        var context = context
        var or = context.resources.configuration.orientation
        if (item != null) {
            context = context
            var title = item.name

            // item.name is a resource name looked up in this package, so it must name a resource
            // that getString can read.
            title = context!!.getString(context!!.resources.getIdentifier(title, IapManager.decodeString("", ""), context!!.packageName))

            helper.setText(R.id.tv_title, title)
            if (switchEnabled) {
                helper.setTextColor(
                    R.id.tv_title,
                    ContextCompat.getColor(context, R.color.white)
                )
                helper.setVisible(R.id.iv_download, true)
                helper.setVisible(R.id.progress_bar, false)
            } else {
                helper.setTextColor(
                    R.id.tv_title,
                    ContextCompat.getColor(context, R.color.white_30)
                )
                helper.setVisible(R.id.iv_download, false)
                helper.setVisible(R.id.progress_bar, false)
            }
            val duration = item.duration
            val defaultLocale = Locale.getDefault()
            // Formats under Locale.US and then restores the previous default; for example, 125
            // seconds gives "02" and "05", shown as "02:05".
            Locale.setDefault(Locale.US)
            val timeText = DecimalFormat("00").format(duration / 60.toLong()) + ":" + DecimalFormat("00").format(
                duration % 60.toLong()
            )
            Locale.setDefault(defaultLocale)
            helper.setText(R.id.tv_time, timeText)

            val musicItem = MusicPlayer.instance.getCurrentTrack()
            val playingMusic = musicItem?.music ?: ""

            // Reset on every bind because a recycled row can still carry the playing row's accent
            // color and animation.
            helper.setTextColor(R.id.tv_time, context.resources.getColor(R.color.text_default_dark))
            helper.setGone(R.id.iv_play_anim, true)

            // The playing track gets the check icon, the accent time color and a running frame
            // animation, whatever its status.
            if (playingMusic == item.music) {
                helper.setImageResource(R.id.iv_download, R.drawable.ic_icon_music_check)
                helper.setTextColor(R.id.tv_time, context.resources.getColor(R.color.colorAccent))
                helper.getView<ImageView>(R.id.iv_play_anim).run {
                    this.setImageResource(R.drawable.music_playing_anim)
                    val frameAnim = this.drawable as AnimationDrawable
                    frameAnim.start()
                    helper.setGone(R.id.iv_play_anim, false)
                }
            } else {
                // 状态：0 未下载，1 已下载，2 下载中
                when (item.status) {
                    0 -> helper.setImageResource(R.id.iv_download, R.drawable.ic_icon_music_download)
                    1 -> helper.setImageResource(R.id.iv_download, R.drawable.ic_icon_music_play)
                    2 -> {
                        helper.setVisible(R.id.iv_download, false)
                        // The progress ring is shown only while the switch is on.
                        helper.setVisible(R.id.progress_bar, switchEnabled)
                        val progressBar = helper.getView<RoundProgressBar>(R.id.progress_bar)
                        progressBar.setProgress(item.downloadProgress)
                    }
                }
            }
        }

        // 1 equals Configuration.ORIENTATION_PORTRAIT: portrait keeps the right spacer, and any
        // other orientation removes it.
        if (or == 1) {
            helper.setGone(R.id.right_space, false)
        } else {
            helper.setGone(R.id.right_space, true)
        }
    }
}
