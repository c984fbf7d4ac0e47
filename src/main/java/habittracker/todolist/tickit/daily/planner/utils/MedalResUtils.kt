/*
 * Tracks three families of medals, keyed by id: ids 1–6 are measured against the total finished
 * count, 11–16 against the number of perfect days, and 21–26 against the longest run of
 * consecutive perfect days. The medals map is filled once, when the object is first used, and is
 * then marked from the JSON id-to-time map kept in AppSettings.medalData. refreshMedal recounts
 * from HabitRepository on a background coroutine, marks newly reached medals, merges them into the
 * saved JSON and logs analytics events. The other methods read the map to group medals, name them,
 * pick their icons or list the obtained ones.
 */
package habittracker.todolist.tickit.daily.planner.utils


import codec.StringCodec
import app.session.IapManager
import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.crashreport.DateUtils
import app.analytics.AnalyticsHub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger
import app.support.MedalRecord
import app.support.MedalTimeComparator
import app.settings.AppSettings
import repository.HabitRepository

object MedalResUtils {

    /**
     * Counts from the previous refreshMedal run; a family is checked again only when its new count
     * differs. All three start at 0.
     */
    var lastFinishedCount = 0
    var lastPerfectCount = 0
    var lastBestCount = 0

    // 已获得奖牌的图标
    val obtainedIcons = HashMap<Long, Int>()
    // 未获得奖牌的图标
    val lockedIcons = HashMap<Long, Int>()

    /**
     * Insertion order here sets the order in which medals appear within each group of
     * getMedalList.
     */
    val medals = LinkedHashMap<Long, MedalRecord>()

    init {
        obtainedIcons[1L] = 2131231362
        obtainedIcons[2L] = 2131231363
        obtainedIcons[3L] = 2131231365
        obtainedIcons[4L] = 2131231367
        obtainedIcons[5L] = 2131231364
        obtainedIcons[6L] = 2131231366
        obtainedIcons[11L] = 2131231359
        obtainedIcons[12L] = 2131231356
        obtainedIcons[13L] = 2131231358
        obtainedIcons[14L] = 2131231360
        obtainedIcons[15L] = 2131231361
        obtainedIcons[16L] = 2131231357
        obtainedIcons[21L] = 2131231370
        obtainedIcons[22L] = 2131231372
        obtainedIcons[23L] = 2131231368
        obtainedIcons[24L] = 2131231369
        obtainedIcons[25L] = 2131231371
        obtainedIcons[26L] = 2131231373

        lockedIcons[1L] = 2131231344
        lockedIcons[2L] = 2131231345
        lockedIcons[3L] = 2131231347
        lockedIcons[4L] = 2131231349
        lockedIcons[5L] = 2131231346
        lockedIcons[6L] = 2131231348
        lockedIcons[11L] = 2131231341
        lockedIcons[12L] = 2131231338
        lockedIcons[13L] = 2131231340
        lockedIcons[14L] = 2131231342
        lockedIcons[15L] = 2131231343
        lockedIcons[16L] = 2131231339
        lockedIcons[21L] = 2131231352
        lockedIcons[22L] = 2131231354
        lockedIcons[23L] = 2131231350
        lockedIcons[24L] = 2131231351
        lockedIcons[25L] = 2131231353
        lockedIcons[26L] = 2131231355

        // 完成度奖牌
        medals.put(1, MedalRecord(1, 1))
        medals.put(2, MedalRecord(2, 10))
        medals.put(3, MedalRecord(3, 20))
        medals.put(4, MedalRecord(4, 50))
        medals.put(5, MedalRecord(5, 100))
        medals.put(6, MedalRecord(6, 300))
        // 完美天数奖牌
        medals.put(11, MedalRecord(11, 3))
        medals.put(12, MedalRecord(12, 10))
        medals.put(13, MedalRecord(13, 20))
        medals.put(14, MedalRecord(14, 30))
        medals.put(15, MedalRecord(15, 50))
        medals.put(16, MedalRecord(16, 100))
        // 最长连续完美奖牌，完美日期必须连续
        medals.put(21, MedalRecord(21, 3))
        medals.put(22, MedalRecord(22, 5))
        medals.put(23, MedalRecord(23, 10))
        medals.put(24, MedalRecord(24, 15))
        medals.put(25, MedalRecord(25, 30))
        medals.put(26, MedalRecord(26, 90))

        // Runs last so saved progress is applied to records already in the map.
        loadObtainedMedals()
    }

    fun refresh() = loadObtainedMedals()

    fun loadObtainedMedals() {
        // A blank value means nothing has been saved, and every record stays unreached.
        if (!AppSettings.medalData.isBlank()) {
            val obtainedData = Gson().fromJson<Map<Long, Long>>(
                AppSettings.medalData,
                object : TypeToken<Map<Long, Long>>() {
                }.type
            )
            for ((id, time) in obtainedData) {
                // Ids in the saved data that have no record here are skipped.
                val medalRecord = medals[id]
                if (medalRecord == null) {
                    continue
                }
                medalRecord.reach = true
                medalRecord.time = time
            }
            AnalyticsHub.instance.logEvent(StringCodec.decode("", ""))
        }
    }

    @JvmStatic
    fun refreshMedal(showPopup: Boolean) {
        Logger.log("refreshMedal show = " + showPopup + ", todayGuide = " + AppSettings.todayGuide)
        // Does nothing until todayGuide reaches 4.
        if (AppSettings.todayGuide < 4) return
        // Counting and marking run on the IO dispatcher, so the caller returns before any medal
        // changes.
        GlobalScope.launch(Dispatchers.IO) {
            val obtainMedals = arrayListOf<MedalRecord>()
            val completionList = HabitRepository.getHabitCompletions()
            val perfectDays = arrayListOf<Long>()
            completionList.forEach {
                if (it.isAllFinished) {
                    perfectDays.add(it.date)
                }
            }
            // 完成度
            val finishedCount = completionList.map { it.finishedCount }.sum()
            // 完美天数
            val perfectCount = perfectDays.size
            // 最长连续完美天数
            val bestCount = if (perfectDays.size < 2) {
                perfectDays.size
            } else {
                var maxCount = 0
                var count = 0
                // A run continues while DateUtils.addDays(1, day) equals the entry before it;
                // otherwise the run so far is folded into maxCount and a new run starts at 1.
                // Example: if this holds for the second and third entries but not the fourth,
                // count goes 1, 2, 3, then 1 with maxCount 3, and the result is 3.
                perfectDays.forEachIndexed { index, perfectDay ->
                    if (index == 0 || DateUtils.addDays(1, perfectDay) != perfectDays[index - 1]) {
                        // 前一天不在数据里，重新计数
                        maxCount = maxCount.coerceAtLeast(count)
                        count = 1
                    } else {
                        count++
                    }
                }
                // Takes in the final run, which the loop never folds into maxCount.
                count.coerceAtLeast(maxCount)
            }
            Logger.log("refreshMedal finishedCount = $finishedCount, perfectCount = $perfectCount, bestCount = $bestCount")
            val tempMedals = medals
            // Each record is checked only against its own family's count. A reached medal is never
            // unset or given a new time.
            tempMedals.forEach { (id, medal) ->
                if (id in 1L..6L && lastFinishedCount != finishedCount) {
                    // 完成度奖牌
                    if (finishedCount >= medal.count && !medal.reach) {
                        medal.reach = true
                        medal.time = System.currentTimeMillis()
                        obtainMedals.add(medal)
                    }
                } else if (id in 11L..16L && lastPerfectCount != perfectCount) {
                    // 完美天数奖牌
                    if (perfectCount >= medal.count && !medal.reach) {
                        medal.reach = true
                        medal.time = System.currentTimeMillis()
                        obtainMedals.add(medal)
                    }
                } else if (id in 21L..26L && lastBestCount != bestCount) {
                    // 最长连续完美奖牌，完美日期必须连续
                    if (bestCount >= medal.count && !medal.reach) {
                        medal.reach = true
                        medal.time = System.currentTimeMillis()
                        obtainMedals.add(medal)
                    }
                }
            }
            // Stored after the loop so the next run can skip families whose count has not moved.
            lastFinishedCount = finishedCount
            lastPerfectCount = perfectCount
            lastBestCount = bestCount

            // New medals are saved. With showPopup, the event also carries those medals and the
            // perfect-day count; when nothing new was reached, only the count is sent.
            if (obtainMedals.size > 0) {
                AnalyticsHub.instance.logEvent(StringCodec.decode("", ""))
                saveMedalList(obtainMedals)

                if (showPopup) {
                    AnalyticsHub.instance.logEvent(StringCodec.decode("", ""), *obtainMedals.toTypedArray(), perfectCount)
                }
            } else if (showPopup) {
                AnalyticsHub.instance.logEvent(StringCodec.decode("", ""), perfectCount)
            }
        }
    }

    private fun saveMedalList(obtainMedals: ArrayList<MedalRecord>) {
        // Existing saved entries are loaded first, so new medals are added to them instead of
        // replacing them.
        val obtainedData = LinkedHashMap<Long, Long>()
        if (!AppSettings.medalData.isBlank()) {
            val obtained = Gson().fromJson<Map<Long, Long>>(
                AppSettings.medalData,
                object : TypeToken<Map<Long, Long>>() {
                }.type
            )
            obtainedData.putAll(obtained)
        }
        obtainMedals.forEach {
            // Removing an existing key before putting it back moves it to the end of the
            // LinkedHashMap, so the JSON lists it after older entries.
            if (obtainedData.containsKey(it.id)) {
                obtainedData.remove(it.id)
            }
            obtainedData[it.id] = it.time
        }
        AppSettings.medalData = Gson().toJson(obtainedData)
    }

    fun getMedalList(): List<Pair<Long, ArrayList<MedalRecord>>> {
        val groupMedals = linkedMapOf<Long, ArrayList<MedalRecord>>()
        val groupmedal3 = arrayListOf<MedalRecord>()
        val groupmedal2 = arrayListOf<MedalRecord>()
        val groupmedal1 = arrayListOf<MedalRecord>()
        // Records are sorted by getMedalGroup; ids outside the three ranges go into no group.
        medals.forEach { (id, medal) ->
            val medalGroup = getMedalGroup(id)
            when (medalGroup) {
                100L -> {
                    //完成度奖牌
                    groupmedal1.add(medal)
                }

                101L -> {
                    // 完美天数奖牌
                    groupmedal2.add(medal)
                }

                102L -> {
                    // 最长连续完美奖牌，完美日期必须连续
                    groupmedal3.add(medal)
                }
            }
        }
        // Groups are added in the order 100, 101, 102, each even when empty, and the pairs come
        // back in that order.
        groupMedals[100] = groupmedal1
        groupMedals[101] = groupmedal2
        groupMedals[102] = groupmedal3
        return groupMedals.toList()
    }

    fun getMedalGroup(id: Long): Long {
        // Maps an id range to its group number; any other id gives -1.
        return when (id) {
            in 1L..6L -> {
                // 完成度奖牌
                100
            }

            in 11L..16L -> {
                // 完美天数奖牌
                101
            }

            in 21L..26L -> {
                // 最长连续完美奖牌，完美日期连续
                102
            }

            else -> {
                -1
            }
        }
    }

    /**
     * 获取奖牌图标
     */
    @JvmStatic
    fun getMedalIcon(medal: MedalRecord): Int {
        // Unknown ids fall back, reached or not, to the reached icon of id 1.
        return if (medal.reach) obtainedIcons[medal.id] ?: 2131231362 else lockedIcons[medal.id]
            ?: 2131231362
    }

    /**
     * 获取奖牌描述
     */
    @JvmStatic
    fun getMedalName(context: Context, medal: MedalRecord): String = getMedalText(context, medal)

    /**
     * Gives the same result as getMedalName; both delegate to getMedalText.
     */
    @JvmStatic
    fun getName(context: Context, medal: MedalRecord): String = getMedalText(context, medal)

    @JvmStatic
    fun getIconRes(medal: MedalRecord): Int = getMedalIcon(medal)

    @JvmStatic
    fun getMedalText(context: Context, medal: MedalRecord): String {
        // Id 1 has its own text without a count; other ids format their group's text with
        // medal.count.
        if (medal.id == 1L) {
            return context.getString(2131886789)
        }
        // An id that belongs to no group gives an empty string.
        val text = when (getMedalGroup(medal.id)) {
            100L -> {
                // 完成度奖牌
                context.getString(2131886788, medal.count.toString())
            }

            101L -> {
                // 完美天数奖牌
                context.getString(2131886790, medal.count.toString())
            }

            102L -> {
                // 最长连续完美奖牌，完美日期连续
                context.getString(2131886787, medal.count.toString())
            }

            else -> {
                ""
            }
        }
        return text
    }

    fun getObtainMedalList(): ArrayList<MedalRecord> {
        val obtainedList = ArrayList<MedalRecord>()
        if (!AppSettings.medalData.isBlank()) {
            val obtainedData = LinkedHashMap<Long, Long>()
            val obtained = Gson().fromJson<Map<Long, Long>>(
                AppSettings.medalData,
                object : TypeToken<Map<Long, Long>>() {
                }.type
            )
            obtainedData.putAll(obtained)

            // Saved ids with no record are skipped, so the list holds only known medals.
            obtainedData.forEach { (id, time) ->
                val medal = medals[id] ?: return@forEach
                // A time already set on the record, for example by refreshMedal, is kept instead
                // of the saved one.
                if (medal.time == 0L) {
                    medal.time = time
                }
                obtainedList.add(medal)
            }
        }
        // Obtained medals come back in the order MedalTimeComparator gives; a list of zero or one
        // is returned as built.
        if (obtainedList.size > 1) {
            obtainedList.sortWith(MedalTimeComparator())
        }
        return obtainedList
    }
}

/**
 * Lets this file read and write isReach under the name reach.
 */
private var MedalRecord.reach: Boolean
    get() = isReach
    set(value) {
        isReach = value
    }
