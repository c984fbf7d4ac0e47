/*
 * Merges this device's user data with a remote backup, one data set at a time, and writes each
 * merged result to a merged-data file. mergeUserData calls mergeStatus, which runs seven merge
 * functions in a fixed order. Each function reads the remote file and serializes the local data.
 * It returns 0 when the two texts match exactly and 1 otherwise. List data sets are merged by a
 * per-type key, and a remote item replaces the local one only when its updateTime is larger.
 * Shared settings are merged field by field through checkSpInfo and its variants.
 */
package habittracker.todolist.tickit.daily.planner.feature.me


import app.session.IapManager
import logging.Logger
import model.SpInfo
import androidx.core.backup.sync.ZipSyncUserDataWorker
import app.levels.AppDatabaseHolder
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import repository.HabitRepository
import app.session.IapManager.Companion.decodeString
import app.session.IapManager.Companion.getMergedDataFile
import app.session.IapManager.Companion.getRemoteDataFile
import habittracker.todolist.tickit.daily.planner.habitdata.model.Habit
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitConfig
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitNote
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitRecord
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitReminder
import habittracker.todolist.tickit.daily.planner.journey.model.JourneyDataAndRecord
import habittracker.todolist.tickit.daily.planner.journey.model.JourneyRecord
import habittracker.todolist.tickit.daily.planner.model.CommonSpData
import java.io.File

/**
 * Extends ZipSyncUserDataWorker and implements only mergeUserData. The context passed to every
 * file lookup comes from the base class.
 */
class MySyncWorker : ZipSyncUserDataWorker() {

    companion object {
        /**
         * The tag for every Logger call in this class.
         */
        @JvmField
        val TAG = decodeString("", "")

        /**
         * Each file-name constant is passed to both getRemoteDataFile and getMergedDataFile, so
         * the remote input and the merged output of one data set are looked up under the same
         * name.
         */
        @JvmField
        val FILE_NAME_COMMON = decodeString(
            "",
            ""
        )
        @JvmField
        val FILE_NAME_HABIT = decodeString(
            "",
            ""
        )
        @JvmField
        val FILE_NAME_HABIT_CONFIG = decodeString(
            "",
            ""
        )
        @JvmField
        val FILE_NAME_HABIT_RECORD = decodeString(
            "",
            ""
        )
        @JvmField
        val FILE_NAME_HABIT_NOTE = decodeString(
            "",
            ""
        )
        @JvmField
        val FILE_NAME_REMINDER = decodeString(
            "",
            ""
        )
        @JvmField
        val FILE_NAME_JOURNEY = decodeString(
            "",
            ""
        )
    }

    /**
     * The default field names for exclusionStrategy. Every list merge removes these fields from
     * the local JSON before comparing it as text with the remote file, so changing this list
     * decides whether matching data still counts as equal.
     */
    private var defaultExclusionArray: List<String> = listOf(
        decodeString("", ""),
        decodeString( "", ""),
        decodeString( "", ""),
        decodeString( "", ""),
        decodeString( "", ""),
        decodeString( "", ""),
        decodeString( "", ""),
        decodeString( "", ""),
        decodeString( "", ""),
        decodeString( "", ""),
        decodeString( "", ""),
    )

    //tool
    private fun exclusionStrategy(
        habitConfigs: List<Any?>?,
        exclusionArray: List<String> = defaultExclusionArray
    ): String {
        // The filter is added for serialization only. Remote JSON is always parsed with a plain
        // Gson, so excluded fields found in the remote text are still read into objects.
        val gson = GsonBuilder()
            .addSerializationExclusionStrategy(FieldNameExclusionFilter(exclusionArray))
            .create()
        // A null list serializes to "null" and an empty list to "[]", so the text compared against
        // the remote file is never blank.
        val json = gson.toJson(habitConfigs)
        if (json.isNotEmpty()) {
            return json
        }

        return ""
    }

    /**
     * Returns the remote common-settings JSON after normalizing it, or an empty result for a blank
     * file. An empty result sends mergeCommonSp into its no-remote branch.
     */
    private fun getRemoteCommonJson(remoteFile: File): String {
        val mergeString = remoteFile.readText()
        if (!mergeString.isBlank()) {
            // The remote text must be a JSON object at the top level. Invalid JSON or any other
            // top-level type makes this call throw, and the exception leaves mergeCommonSp.
            val jsonObject = JsonParser.parseString(mergeString).asJsonObject
            // The text is re-serialized from the parsed tree, so its formatting can differ from
            // the file on disk. mergeCommonSp compares this re-serialized form.
            return updateTodayGuideInfo(jsonObject).toString()
        } else {
            return ""
        }
    }

    //若该值为布尔类型，则写入对应的整型值（true=8，false=0）
    private fun updateTodayGuideInfo(jsonObject: JsonObject): JsonObject {
        val todayGuideInfoKey = decodeString( "", "")
        // If the key is absent, the object is returned unchanged. A value under that key that is
        // not an object makes asJsonObject throw.
        val todayGuideInfoData = jsonObject[todayGuideInfoKey]?.asJsonObject ?: return jsonObject
        val todayGuideInfoValueKey = decodeString( "", "")
        val todayGuideInfoValue = todayGuideInfoData[todayGuideInfoValueKey]
        // Only a boolean primitive is converted. A number already stored there is left as it is.
        if (todayGuideInfoValue != null && todayGuideInfoValue.isJsonPrimitive) {
            if (todayGuideInfoValue.asJsonPrimitive.isBoolean) {
                // Writes 8 for true and 0 for false into the same nested object, replacing any
                // value already under that key. The mutation reaches the caller through the
                // returned root.
                todayGuideInfoData.addProperty(
                    decodeString( "", ""),
                    if (todayGuideInfoValue.asBoolean) 8 else 0
                )
            }
        }
        // Returns the same root instance it was given, changed in place.
        return jsonObject
    }

    //common
    fun checkNewUserInfo(
        localInfo: SpInfo<Boolean>,
        remoteInfo: SpInfo<Boolean>
    ): SpInfo<Boolean> {
        //updateTime == 0，说明该条记录没有改动过
        if (localInfo.updateTime == 0L && remoteInfo.updateTime == 0L) {
            // Two records never changed keep the local one.
            return localInfo
        }

        //以更早修改的记录为准
        if (remoteInfo.updateTime < localInfo.updateTime) {
            // Unlike checkSpInfo, the older update wins here, and a tie keeps local. Example:
            // local 50 and remote 0 returns remote, while local 0 and remote 50 returns local,
            // because 50 < 0 is false.
            return remoteInfo
        }
        return localInfo
    }

    /**
     * Last write wins by updateTime. Example: local 100 and remote 150 returns remote. A tie, or
     * both times 0, returns local.
     */
    fun <T> checkSpInfo(localInfo: SpInfo<T>, remoteInfo: SpInfo<T>): SpInfo<T> {
        if (localInfo.updateTime == 0L && remoteInfo.updateTime == 0L) {
            return localInfo
        }
        if (remoteInfo.updateTime > localInfo.updateTime) {
            return remoteInfo
        }
        return localInfo
    }

    /**
     * Chooses by value, not by time: the larger value wins, null counts as 0, and a tie keeps
     * local. Example: local 3 and remote 8 returns remote even if the local updateTime is newer.
     */
    fun checkTodayGuideInfo(localInfo: SpInfo<Int>, remoteInfo: SpInfo<Int>): SpInfo<Int> {
        if (localInfo.updateTime == 0L && remoteInfo.updateTime == 0L) {
            return localInfo
        }
        val remoteInfoValue = remoteInfo.value ?: 0
        val localInfoValue = localInfo.value ?: 0
        if (remoteInfoValue > localInfoValue) {
            return remoteInfo
        }
        return localInfo
    }

    //合并梯度奖章的达成时间，一个梯度奖章只记录一条达成时间，保留最早的达成时间
    fun checkMedalReachInfo(
        localInfo: SpInfo<String>,
        remoteInfo: SpInfo<String>
    ): SpInfo<String> {
        // Both records unchanged keeps local without parsing either value.
        if (localInfo.updateTime == 0L && remoteInfo.updateTime == 0L) {
            return localInfo
        }
        // Both maps are keyed by medal level, with the reach time as the value, as the TypeToken
        // below declares. A null or blank value stays an empty map.
        var remoteMedals = mutableMapOf<Long, Long>()
        var localMedals = mutableMapOf<Long, Long>()
        if (!remoteInfo.value.isNullOrBlank()) {
            // Parses a JSON object into a Map with Long keys and values. Malformed text throws
            // here.
            remoteMedals =
                Gson().fromJson(remoteInfo.value, object : TypeToken<Map<Long, Long>>() {}.type)
        }

        if (!localInfo.value.isNullOrBlank()) {
            localMedals =
                Gson().fromJson(localInfo.value, object : TypeToken<Map<Long, Long>>() {}.type)
        }

        // With no remote medals, local is returned untouched, even when it is empty as well.
        if (remoteMedals.isEmpty()) {
            //以本地优先
            return localInfo
        }

        // With remote medals but no local medals, the remote record is returned whole, including
        // its updateTime.
        if (localMedals.isEmpty()) {
            //以远端优先
            return remoteInfo
        }

        // Keeps the earliest reach time per level. Example: local {1:500} and remote {1:300,
        // 2:900} give {1:300, 2:900}.
        remoteMedals.iterator().forEach { remote ->
            val remoteGardId = remote.key
            val remoteTime = remote.value
            if (localMedals.containsKey(remoteGardId)) {
                //两端都有该等级的记录，则保留较早的达成时间
                val localTime = localMedals[remoteGardId] ?: System.currentTimeMillis()
                if (localTime > remoteTime) {
                    localMedals[remoteGardId] = remoteTime
                }
            } else {
                //若本地没有该等级的记录，则添加
                localMedals[remoteGardId] = remoteTime
            }
        }
        // Overwrites localInfo's value in place. Its updateTime stays the local one.
        localInfo.value = Gson().toJson(localMedals)
        return localInfo
    }

    fun mergeCommonSp(): Int {
        // A freshly constructed CommonSpData is the local side of the comparison. Its fields are
        // then replaced one by one with merge results.
        val mergedCommonData = CommonSpData()
        val remoteFile = getRemoteDataFile(context, FILE_NAME_COMMON)
        // The merged output goes to this file. The remote file is only read.
        val localFile = getMergedDataFile(context, FILE_NAME_COMMON)

        // Serialized with no exclusions, unlike the list data sets below.
        val jsonLocal = Gson().toJson(mergedCommonData)
        val jsonRemote = getRemoteCommonJson(remoteFile)

        //两份数据是一样的
        if (jsonLocal == jsonRemote) {
            Logger.tag(TAG).d(decodeString("", ""))
            // Returns 0 without writing the merged file.
            return 0
        }

        //本地的合并
        if (jsonRemote.isNotEmpty()) {
            Logger.tag(TAG).d(IapManager.decodeString("", ""))
            // Parses the normalized text, so a boolean stored under the today-guide key has
            // already been turned into 8 or 0.
            val remoteCommonSpData = Gson().fromJson(jsonRemote, CommonSpData::class.java)
            //通用逻辑
            mergedCommonData.isNewUserInfo =
                checkNewUserInfo(mergedCommonData.isNewUserInfo, remoteCommonSpData.isNewUserInfo)
            // Most fields use checkSpInfo (newest updateTime wins). The new-user flag, the
            // today-guide value and the medal times use their own rules.
            mergedCommonData.hasShowNewUserGuideInfo = checkSpInfo(
                mergedCommonData.hasShowNewUserGuideInfo,
                remoteCommonSpData.hasShowNewUserGuideInfo
            )
            // Kept by the larger value, not by time.
            mergedCommonData.todayGuideInfo =
                checkTodayGuideInfo(
                    mergedCommonData.todayGuideInfo,
                    remoteCommonSpData.todayGuideInfo
                )
            mergedCommonData.hasSetAnyTimeReminderManualInfo = checkSpInfo(
                mergedCommonData.hasSetAnyTimeReminderManualInfo,
                remoteCommonSpData.hasSetAnyTimeReminderManualInfo
            )
            mergedCommonData.hasSetMorningReminderManualInfo =
                checkSpInfo(
                    mergedCommonData.hasSetMorningReminderManualInfo,
                    remoteCommonSpData.hasSetMorningReminderManualInfo
                )
            mergedCommonData.hasSetAfternoonReminderManualInfo = checkSpInfo(
                mergedCommonData.hasSetAfternoonReminderManualInfo,
                remoteCommonSpData.hasSetAfternoonReminderManualInfo
            )
            mergedCommonData.hasSetEveningReminderManualInfo =
                checkSpInfo(
                    mergedCommonData.hasSetEveningReminderManualInfo,
                    remoteCommonSpData.hasSetEveningReminderManualInfo
                )
            // Merged level by level, keeping the earliest reach time for each.
            mergedCommonData.medalReachInfo =
                checkMedalReachInfo(
                    mergedCommonData.medalReachInfo,
                    remoteCommonSpData.medalReachInfo
                )
            mergedCommonData.hasShowPermissionDialogInfo = checkSpInfo(
                mergedCommonData.hasShowPermissionDialogInfo,
                remoteCommonSpData.hasShowPermissionDialogInfo,
            )
            mergedCommonData.remindDialogDateFinishedInfo =
                checkSpInfo(
                    mergedCommonData.remindDialogDateFinishedInfo,
                    remoteCommonSpData.remindDialogDateFinishedInfo
                )
            mergedCommonData.reminderSoundEffectInfo =
                checkSpInfo(
                    mergedCommonData.reminderSoundEffectInfo,
                    remoteCommonSpData.reminderSoundEffectInfo
                )
            mergedCommonData.guideHabitInfo =
                checkSpInfo(mergedCommonData.guideHabitInfo, remoteCommonSpData.guideHabitInfo)

            mergedCommonData.guideTargetInfo =
                checkSpInfo(mergedCommonData.guideTargetInfo, remoteCommonSpData.guideTargetInfo)
            //提醒时间以最近修改时间为优先
            mergedCommonData.morningHourInfo =
                checkSpInfo(mergedCommonData.morningHourInfo, remoteCommonSpData.morningHourInfo)
            mergedCommonData.morningMinuteInfo =
                checkSpInfo(mergedCommonData.morningMinuteInfo, remoteCommonSpData.morningMinuteInfo)
            mergedCommonData.afternoonHourInfo =
                checkSpInfo(
                    mergedCommonData.afternoonHourInfo,
                    remoteCommonSpData.afternoonHourInfo
                )
            mergedCommonData.afternoonMinuteInfo =
                checkSpInfo(
                    mergedCommonData.afternoonMinuteInfo,
                    remoteCommonSpData.afternoonMinuteInfo
                )
            mergedCommonData.eveningHourInfo =
                checkSpInfo(mergedCommonData.eveningHourInfo, remoteCommonSpData.eveningHourInfo)
            mergedCommonData.eveningMinuteInfo =
                checkSpInfo(
                    mergedCommonData.eveningMinuteInfo,
                    remoteCommonSpData.eveningMinuteInfo
                )
            mergedCommonData.endDayHourInfo =
                checkSpInfo(mergedCommonData.endDayHourInfo, remoteCommonSpData.endDayHourInfo)
            mergedCommonData.endDayMinuteInfo =
                checkSpInfo(mergedCommonData.endDayMinuteInfo, remoteCommonSpData.endDayMinuteInfo)
            mergedCommonData.lastUserPreferColorInfo = checkSpInfo(
                mergedCommonData.lastUserPreferColorInfo,
                remoteCommonSpData.lastUserPreferColorInfo
            )
            mergedCommonData.isPremiumUserInfo =
                checkSpInfo(mergedCommonData.isPremiumUserInfo, remoteCommonSpData.isPremiumUserInfo)
            mergedCommonData.weekStartFlagInfo =
                checkSpInfo(
                    mergedCommonData.weekStartFlagInfo,
                    remoteCommonSpData.weekStartFlagInfo
                )

            // Writes the merged common settings to the merged file. No database or preference
            // store is updated here.
            val mergedJson = Gson().toJson(mergedCommonData)
            localFile.writeText(mergedJson)
        } else {
            Logger.tag(TAG).d(IapManager.decodeString("", ""))
            // With no remote data, the local JSON is written unchanged as the merged result.
            localFile.writeText(jsonLocal)
        }

        // Returns 1 whether a merge happened or only local data was written.
        return 1
    }

    //habit
    fun mergeHabitFile(): Int {
        // The same steps repeat for every list data set: load local rows, compare texts, merge by
        // key, save, then write the merged file.
        val remoteFile = getRemoteDataFile(context, FILE_NAME_HABIT)
        val localFile = getMergedDataFile(context, FILE_NAME_HABIT)

        val habitDao = HabitRepository.daoSession
        // A null session or DAO, like an empty table, yields an empty list.
        val habits = habitDao?.habitDao?.loadAll()?.ifEmpty {
            emptyList()
        } ?: emptyList()
        // Local habits are serialized without the excluded fields, to match the shape of the
        // remote text.
        val excludedHabit = exclusionStrategy(habits)
        val jsonRemote = remoteFile.readText()

        // Compares the filtered local JSON with the raw remote file text. Both must be
        // byte-identical to skip the merge.
        if (excludedHabit == jsonRemote) {
            Logger.tag(TAG).d(IapManager.decodeString("", ""))
            return 0
        }

        if (jsonRemote.isNotEmpty()) {
            Logger.tag(TAG).d(IapManager.decodeString("", ""))
            // Malformed remote JSON throws here before anything is saved.
            val remoteList = Gson().fromJson<List<Habit>>(
                jsonRemote,
                object : TypeToken<List<Habit>>() {}.type
            )

            //一对一
            val mergedList = arrayListOf<Habit>()
            // Starts from all local habits, so local-only items are always kept.
            mergedList.addAll(habits)
            // Each remote item is matched by id with a linear search. The cost is local count
            // times remote count.
            remoteList.forEach { remoteItem ->
                //找到相同项
                val findItem = mergedList.find {
                    it.id == remoteItem.id
                }
                // An id not found locally is added as a new habit.
                if (findItem == null) {
                    mergedList.add(remoteItem)
                } else {
                    //以最新修改的为准
                    if (remoteItem.updateTime > findItem.updateTime) {
                        //replace
                        val index = mergedList.indexOf(findItem)
                        // findItem came from mergedList, so the index is found. The guard only
                        // protects the assignment. A tie in updateTime keeps the local item.
                        if (index >= 0) {
                            mergedList[index] = remoteItem
                        }
                    }
                }
            }

            HabitRepository.apply {
                val habitDao = HabitRepository.daoSession
                // Habits keep the ids they were matched on, unlike configs, records and reminders
                // below.
                habitDao?.habitDao?.insertOrReplaceInTx(mergedList, true)
                // Reloads the repository cache after the write so it reflects the merged rows.
                reloadCache()
            }

            // The merged file is serialized with a plain Gson, so excluded fields are kept in it.
            val mergedJson = Gson().toJson(mergedList)
            localFile.writeText(mergedJson)
        } else {
            Logger.tag(TAG).d(IapManager.decodeString("", ""))
            localFile.writeText(excludedHabit)
        }

        return 1
    }

    fun mergeHabitConfigFile(): Int {
        val remoteFile = getRemoteDataFile(context, FILE_NAME_HABIT_CONFIG)
        val localFile = getMergedDataFile(context, FILE_NAME_HABIT_CONFIG)

        val daoSession = HabitRepository.daoSession
        // A null session or DAO yields an empty list, as in mergeHabitFile.
        val habitConfigList = daoSession?.habitConfigDao?.loadAll()?.ifEmpty {
            emptyList()
        } ?: emptyList()

        val localExcludedJson = exclusionStrategy(habitConfigList)
        val remoteJson = remoteFile.readText()

        if (localExcludedJson == remoteJson) {
            Logger.tag(TAG).d(IapManager.decodeString("", ""))
            return 0
        }

        if (remoteJson.isNotEmpty()) {
            Logger.tag(TAG).d(IapManager.decodeString("", ""))
            val remoteList = Gson().fromJson<List<HabitConfig>>(
                remoteJson,
                object : TypeToken<List<HabitConfig>>() {}.type
            )

            //一对一合并
            val mergedList = arrayListOf<HabitConfig>()
            mergedList.addAll(habitConfigList)
            remoteList.forEach { remoteItem ->
                //找到了相同项
                val findItem = mergedList.find {
                    // A config is identified by its habit together with its configUpdateDate, so
                    // one habit can have several configs.
                    it.habitId == remoteItem.habitId && it.configUpdateDate == remoteItem.configUpdateDate
                }
                if (findItem == null) {
                    mergedList.add(remoteItem)
                } else {
                    //以最新修改的为准
                    if (remoteItem.updateTime > findItem.updateTime) {
                        //replace
                        val index = mergedList.indexOf(findItem)
                        if (index >= 0) {
                            mergedList[index] = remoteItem
                        }
                    }
                }
            }

            mergedList.forEach {
                // Clears every id before saving. Gson skips null fields by default, so the merged
                // file also carries no id.
                it.id = null
            }
            HabitRepository.daoSession?.habitConfigDao?.insertOrReplaceInTx(mergedList, true)
            val mergedJson = Gson().toJson(mergedList)
            localFile.writeText(mergedJson)
        } else {
            Logger.tag(TAG).d(IapManager.decodeString("", ""))
            localFile.writeText(localExcludedJson)
        }

        return 1
    }

    fun mergeHabitRecordFile(): Int {
        val remoteFile = getRemoteDataFile(context, FILE_NAME_HABIT_RECORD)
        val localFile = getMergedDataFile(context, FILE_NAME_HABIT_RECORD)

        val daoSession = HabitRepository.daoSession
        // No ifEmpty step here; a null session or DAO still falls back to an empty list.
        val habitRecordList = daoSession?.habitRecordDao?.loadAll() ?: emptyList()

        val localExcludedJson = exclusionStrategy(habitRecordList)
        val remoteJson = remoteFile.readText()

        if (localExcludedJson == remoteJson) {
            Logger.tag(TAG).d(IapManager.decodeString("", ""))
            return 0
        }

        if (remoteJson.isNotEmpty()) {
            Logger.tag(TAG).d(IapManager.decodeString("", ""))
            val remoteList = Gson().fromJson<List<HabitRecord>>(
                remoteJson,
                object : TypeToken<List<HabitRecord>>() {}.type
            )

            //一对一合并
            val mergedList = arrayListOf<HabitRecord>()
            mergedList.addAll(habitRecordList)
            remoteList.forEach { remoteItem ->
                //找到了相同项
                val findItem = mergedList.find {
                    // A record is identified by its habit and its recordDate, so at most one
                    // record per habit per date comes from this merge.
                    it.recordDate == remoteItem.recordDate && it.habitId == remoteItem.habitId
                }
                if (findItem == null) {
                    mergedList.add(remoteItem)
                } else {
                    //以最新修改的为准
                    if (remoteItem.updateTime > findItem.updateTime) {
                        //replace
                        val index = mergedList.indexOf(findItem)
                        if (index >= 0) {
                            mergedList[index] = remoteItem
                        }
                    }
                }
            }

            mergedList.forEach {
                // Ids are cleared as for configs, both for the save and for the merged file.
                it.id = null
            }
            // The merged records are persisted through HabitRepository.saveHabits, not through a
            // DAO call as in the other merges.
            HabitRepository.saveHabits(mergedList)

            val mergedJson = Gson().toJson(mergedList)
            localFile.writeText(mergedJson)
        } else {
            Logger.tag(TAG).d(IapManager.decodeString("", ""))
            localFile.writeText(localExcludedJson)
        }

        return 1
    }

    fun mergeHabitNote(): Int {
        val remoteFile = getRemoteDataFile(
            context,
            FILE_NAME_HABIT_NOTE
        )
        val localFile = getMergedDataFile(
            context,
            FILE_NAME_HABIT_NOTE
        )
        val daoSession = HabitRepository.daoSession
        // Notes fall back to an empty list when the session or DAO is null.
        val habitNoteList = daoSession?.habitNoteDao?.loadAll() ?: emptyList<HabitNote>()
        val localExcludedJson = exclusionStrategy(habitNoteList)
        val remoteJson = remoteFile.readText()

        if (localExcludedJson == remoteJson) {
            Logger.tag(TAG).d(decodeString("",
                ""))
            return 0
        }

        if (remoteJson.isNotEmpty()) {
            Logger.tag(TAG).d(decodeString("",
                ""))
            val remoteList = Gson().fromJson<List<HabitNote>>(
                remoteJson,
                object : TypeToken<List<HabitNote>>() {}.type
            )
            //一对一合并
            val mergedList = arrayListOf<HabitNote>()
            mergedList.addAll(habitNoteList)
            remoteList.forEach { remoteItem ->
                //寻找到相同项
                val findItem = mergedList.find {
                    // Notes are matched by createTime alone, so two different notes with the same
                    // createTime are treated as one.
                    it.createTime == remoteItem.createTime
                }
                if (findItem == null) {
                    mergedList.add(remoteItem)
                } else {
                    //以最新修改的为准
                    if (remoteItem.updateTime > findItem.updateTime) {
                        //replace
                        val index = mergedList.indexOf(findItem)
                        if (index >= 0) {
                            mergedList[index] = remoteItem
                        }
                    }
                }
            }

            // Note ids are not cleared before saving, unlike configs, records and reminders.
            HabitRepository.daoSession?.habitNoteDao?.insertOrReplaceInTx(mergedList, true)
            val mergedJson = Gson().toJson(mergedList)
            localFile.writeText(mergedJson)
        } else {
            Logger.tag(TAG).d(decodeString("",
                ""))
            localFile.writeText(localExcludedJson)
        }

        return 1
    }

    //提醒
    fun mergeReminderFile(): Int {
        val remoteFile = getRemoteDataFile(context, FILE_NAME_REMINDER)
        val localFile = getMergedDataFile(context, FILE_NAME_REMINDER)

        val daoSession = HabitRepository.daoSession
        // Reminders fall back to an empty list when the session or DAO is null.
        val reminderList = daoSession?.habitReminderDao?.loadAll() ?: emptyList<HabitReminder>()
        val excludedJson = exclusionStrategy(reminderList)
        val remoteJson = remoteFile.readText()

        if (excludedJson == remoteJson) {
            Logger.tag(TAG).d(decodeString( "", ""))
            return 0
        }

        if (remoteJson.isNotEmpty()) {
            Logger.tag(TAG).d(decodeString( "", ""))
            val mergedList = arrayListOf<HabitReminder>()

            mergedList.addAll(reminderList)
            val remoteList = Gson().fromJson<List<HabitReminder>>(
                remoteJson,
                object : TypeToken<List<HabitReminder>>() {}.type
            )
            remoteList.forEach { remoteItem ->
                //寻找到相同项
                val findItem = mergedList.find {
                    // A reminder is identified by its habit and reminderId together.
                    it.habitId == remoteItem.habitId && it.reminderId == remoteItem.reminderId
                }
                if (findItem == null) {
                    mergedList.add(remoteItem)
                } else {
                    //以最新修改的为准
                    if (remoteItem.updateTime > findItem.updateTime) {
                        //replace
                        val index = mergedList.indexOf(findItem)
                        if (index >= 0) {
                            mergedList[index] = remoteItem
                        }
                    }
                }
            }

            mergedList.forEach {
                // Ids are cleared before saving and before writing the merged file.
                it.id = null
            }
            HabitRepository.daoSession?.habitReminderDao?.insertOrReplaceInTx(mergedList, true)
            val mergedJson = Gson().toJson(mergedList)
            localFile.writeText(mergedJson)
        } else {
            Logger.tag(TAG).d(decodeString( "", ""))
            localFile.writeText(excludedJson)
        }

        return 1
    }

    fun mergeJourneyFile(): Int {
        val remoteFile = getRemoteDataFile(context, FILE_NAME_JOURNEY)
        val localFile = getMergedDataFile(context, FILE_NAME_JOURNEY)

        // Journeys come from AppDatabaseHolder, not from HabitRepository. Each item pairs one
        // journey's data with its records.
        val journeyDataAndRecords =
            AppDatabaseHolder.getJourneyDataAndRecords()

        val excludedJson = exclusionStrategy(journeyDataAndRecords)
        val remoteJson = remoteFile.readText()

        if (excludedJson == remoteJson) {
            Logger.tag(TAG).d(decodeString( "", ""))
            return 0
        }

        if (remoteJson.isNotEmpty()) {
            Logger.tag(TAG).d(decodeString( "", ""))
            val remoteList = Gson().fromJson<List<JourneyDataAndRecord>>(
                remoteJson,
                object : TypeToken<List<JourneyDataAndRecord>>() {}.type
            )

            val mergedList = arrayListOf<JourneyDataAndRecord>().apply {
                addAll(journeyDataAndRecords)
            }
            //一对一合并
            remoteList.forEach { remoteItem ->
                val findItem = mergedList.find {
                    // Journeys are matched by the journeyId inside journeyData.
                    it.journeyData.journeyId == remoteItem.journeyData.journeyId
                }
                if (findItem == null) {
                    //新增
                    mergedList.add(remoteItem)
                } else {
                    //替换
                    if (remoteItem.journeyData.updateTime > findItem.journeyData.updateTime) {
                        val index = mergedList.indexOf(findItem)
                        if (index >= 0) {
                            mergedList[index] = remoteItem
                        }
                    }
                }
            }

            // Splits the merged items into journey rows and a flat list of their records, which
            // are saved by two separate calls.
            val journeyDataList = mergedList.map { it.journeyData }
            val journeyRecords = arrayListOf<JourneyRecord>()
            mergedList.forEach {
                journeyRecords.addAll(it.records)
            }
            AppDatabaseHolder.journeyDaoSession?.journeyDataDao?.insertOrReplaceInTx(
                journeyDataList,
                true
            )
            // Records are saved after their journey rows. Each call is its own transaction, so a
            // failure here leaves the journey rows already written.
            AppDatabaseHolder.journeyDaoSession?.journeyRecordDao?.insertOrReplaceInTx(
                journeyRecords,
                true
            )
            // The merged file keeps the nested data-with-records shape.
            val mergedJson = Gson().toJson(mergedList)
            localFile.writeText(mergedJson)
        } else {
            Logger.tag(TAG).d(decodeString( "", ""))
            localFile.writeText(excludedJson)
        }
        return 1
    }

    private fun mergeStatus(): Int {
        // Every merge runs in this order whatever the earlier results were. An exception in one
        // stops the rest, and earlier writes stay in place.
        val commonState = mergeCommonSp()
        val habitState = mergeHabitFile()
        val habitConfigState = mergeHabitConfigFile()
        val habitRecordState = mergeHabitRecordFile()
        val habitNoteState = mergeHabitNote()
        val journeyState = mergeJourneyFile()

        //提醒
        val reminderState = mergeReminderFile()
        // The sum ranges from 0 to 7 and counts the data sets that were not identical.
        return commonState + habitState + habitConfigState + habitRecordState + habitNoteState + reminderState + journeyState
    }

    /**
     * Reduces the sum to a status: 0 when all seven data sets matched and 1 when any was merged or
     * written.
     */
    override fun mergeUserData(): Int {
        //合并本地的备份和远端的备份(状态码：0=两个备份文件一样；1=合并成功)
        val status = mergeStatus()
        return if (status > 0) 1 else 0
    }

    //按字段名排除序列化的字段
    class FieldNameExclusionFilter(val names: List<String>) : ExclusionStrategy {
        /**
         * Whole classes are never skipped, only fields.
         */
        override fun shouldSkipClass(aClass: Class<*>): Boolean {
            return false
        }

        /**
         * Matches the field name exactly on any class. A listed name is therefore dropped from
         * nested objects too: a field called "id" would be removed from every object in the list,
         * not just the top-level ones.
         */
        override fun shouldSkipField(f: FieldAttributes): Boolean {
            names.forEach {
                if (it == f.name) {
                    return true
                }
            }
            return false
        }
    }
}
