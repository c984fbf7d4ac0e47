/*
 * Lists medals, each with its text, icon and a date for its recorded time. Line breaks in the
 * medal text are removed for the China locale and turned into spaces for any other locale. The
 * date reads today, yesterday, a same-week phrase with the day count, or a formatted date. The
 * choice depends on how many days lie between the medal's time and now.
 */
package habittracker.todolist.tickit.daily.planner.feature.history.adapter

import app.crashreport.DateUtils
import app.locale.Languages
import app.support.MedalRecord
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.utils.MedalResUtils
import java.util.Locale

/**
 * Starts with an empty mutable list and gets its items through the base adapter's data methods.
 */
class MedalAllAdapter() :
    BaseQuickAdapter<MedalRecord, BaseViewHolder>(R.layout.mdl_list_item_medal, mutableListOf()) {
    private val mContext get() = context

    override fun convert(holder: BaseViewHolder, item: MedalRecord) {
        // This is equality with Locale.CHINA, so other Chinese locales take the space-joined
        // branch.
        if (Languages.currentLocale == Locale.CHINA) {
            holder.setText(
                R.id.mdl_tv_content,
                MedalResUtils.getMedalText(mContext, item).replace("\n", "")
            )
        } else {
            holder.setText(
                R.id.mdl_tv_content,
                MedalResUtils.getMedalText(mContext, item).replace("\n", " ")
            )
        }
        holder.setImageResource(R.id.medal_list_item_icon, MedalResUtils.getMedalIcon(item))

        val archiveTime = item.time
        val dayDifference = DateUtils.daysBetween(archiveTime, System.currentTimeMillis())
        val showDate: String
        // For example, a medal from 3 days ago gives a difference of 3 and same_week_format with
        // "3". A difference of 8 or more falls through to the formatted date.
        when {
            dayDifference == 0 -> {
                showDate = mContext.getString(R.string.today_upper)
            }

            dayDifference == 1 -> {
                showDate = mContext.getString(R.string.yesterday)
            }

            dayDifference < 8 -> {
                showDate =
                    mContext.getString(R.string.same_week_format, dayDifference.toString())
            }

            else -> {
                showDate = DateUtils.formatDate(archiveTime)
            }
        }
        holder.setText(R.id.mdl_tv_title, showDate)
    }
}
