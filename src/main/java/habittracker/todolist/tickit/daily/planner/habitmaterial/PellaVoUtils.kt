/*
 * Holds app-wide lookup tables for habits (id lists, icon resources, templates, built-in habits)
 * and maps habit type numbers to light and dark colour resources. loadBuildInHabits reads a JSON
 * asset chosen by the current locale, parses it with Gson and merges it into buildInHabitsById;
 * initialize only calls it. Several fields are second names for the same collection object, so a
 * write through one name is seen through the other. Lookups fall back when a key is absent: a
 * default icon, template value 0, template id -1, or the "_x" colour.
 */
package habittracker.todolist.tickit.daily.planner.habitmaterial

import habittracker.todolist.tickit.daily.planner.R
import Aa.CrashReporter
import app.util.AppUtils
import app.locale.Languages
import toast.ToastHelper
import model.ButtonItem
import app.model.HabitItem
import compat.ResourceUtil
import lifecycle.AdLoader
import colors.ColorHelper as ColorUtils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import habittracker.todolist.tickit.daily.planner.habitmaterial.entity.BuildInHabit
import category.HabitCategory

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

object PellaVoUtils {
    /**
     * These collections start empty, and nothing in this object adds to the id lists.
     */
    @JvmField val defaultHabitIds = ArrayList<Int>()
    @JvmField val lightColorIds = ArrayList<Int>()
    @JvmField val darkColorIds = ArrayList<Int>()
    @JvmField val iconIds = ArrayList<Int>()
    @JvmField val labelIds = ArrayList<Int>()
    @JvmField val tagIds = ArrayList<Int>()
    @JvmField val reminderIds = ArrayList<Int>()
    @JvmField val categoryIds = ArrayList<Int>()
    @JvmField val unlockIds = ArrayList<Int>()
    /**
     * Maps habit id to drawable resource and is read by getIconRes.
     */
    @JvmField val iconResources = HashMap<Int, Int>()
    @JvmField val sortedIndexMap = LinkedHashMap<Int, Int>()
    @JvmField val habitItemsById = LinkedHashMap<Int, HabitItem>()

    // The icon tables under the names the initializer fills them by; every icon goes to group 0.
    @JvmField val iconResById = iconResources
    /**
     * Holds the same ArrayList object as unlockIds, not a copy.
     */
    @JvmField val iconIndexes = unlockIds
    @JvmField val resIdList = defaultHabitIds

    /**
     * Keyed by each BuildInHabit's id. The loader only adds or replaces entries, so loading twice
     * keeps entries whose ids the second file lacks.
     */
    @JvmField val buildInHabitsById = HashMap<Long, BuildInHabit>()
    @JvmField val buildInHabits = buildInHabitsById

    /**
     * Returns the live map, so callers see entries added by later loads.
     */
    @JvmStatic
    fun getBuildInHabitsById(): Map<Long, BuildInHabit> = buildInHabitsById

    @JvmField val colorByHabitId = HashMap<Int, Int>()

    /**
     * Maps habit id to ButtonItem; getHabitIdByTemplate searches it and getTemplateValue reads it.
     */
    @JvmField val habitTemplatesById = HashMap<Int, ButtonItem>()

    /** The habit categories offered when a habit is created, by id: the table the initializer fills. */
    @JvmField val categories: LinkedHashMap<Int, HabitCategory> = habitItemsById

    /** Finishes the tables once their fixed data is in: loads the built-in habits. */
    @JvmStatic
    fun initialize(context: Context) = loadBuildInHabits(context)

    // Reads the built-in habits from the assets and indexes them by id.
    @JvmStatic
    fun loadBuildInHabits(context: Context) {
        // A missing asset or malformed JSON prints the stack trace and leaves the map as it was.
        try {
            // If the current locale's language code is supported, the path is "build_in_habit/"
            // plus that code; otherwise it uses the English code.
            val fileName = if (AppUtils.isSupportedLanguage(AdLoader.getLanguageCode(Languages.currentLocale))) "build_in_habit/${AdLoader.getLanguageCode(Languages.currentLocale)}" else "build_in_habit/${Languages.ENGLISH.code}"
            val json = CrashReporter.readAssetText(context.assets, fileName)
            // Null or empty text returns without touching the map.
            if (json == null || json.isEmpty()) return
            val type = object : TypeToken<List<BuildInHabit>>() {}.type
            val parsed = Gson().fromJson(json, type) as List<BuildInHabit>
            // If the file repeats an id, toMap keeps the last one, and putAll then replaces any
            // existing entry with that id.
            buildInHabitsById.putAll(parsed.map { it.id to it }.toMap())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun getLightColorRes(type: Int): Int {
        // Types 1 to 10 map to the same-numbered resource; 11 to 19 map to the resource one
        // higher, so 11 gives light_12 and 19 gives light_20. Any other value, including 0 or a
        // negative, gives light_x.
        return when (type) {
            1 -> R.color.color_goal_type_light_1
            2 -> R.color.color_goal_type_light_2
            3 -> R.color.color_goal_type_light_3
            4 -> R.color.color_goal_type_light_4
            5 -> R.color.color_goal_type_light_5
            6 -> R.color.color_goal_type_light_6
            7 -> R.color.color_goal_type_light_7
            8 -> R.color.color_goal_type_light_8
            9 -> R.color.color_goal_type_light_9
            10 -> R.color.color_goal_type_light_10
            11 -> R.color.color_goal_type_light_12
            12 -> R.color.color_goal_type_light_13
            13 -> R.color.color_goal_type_light_14
            14 -> R.color.color_goal_type_light_15
            15 -> R.color.color_goal_type_light_16
            16 -> R.color.color_goal_type_light_17
            17 -> R.color.color_goal_type_light_18
            18 -> R.color.color_goal_type_light_19
            19 -> R.color.color_goal_type_light_20
            else -> R.color.color_goal_type_light_x
        }
    }

    @JvmStatic
    fun getDarkColorRes(type: Int): Int {
        // Same numbering as getLightColorRes: 11 gives dark_12, and values outside 1 to 19 give
        // dark_x.
        return when (type) {
            1 -> R.color.color_goal_type_dark_1
            2 -> R.color.color_goal_type_dark_2
            3 -> R.color.color_goal_type_dark_3
            4 -> R.color.color_goal_type_dark_4
            5 -> R.color.color_goal_type_dark_5
            6 -> R.color.color_goal_type_dark_6
            7 -> R.color.color_goal_type_dark_7
            8 -> R.color.color_goal_type_dark_8
            9 -> R.color.color_goal_type_dark_9
            10 -> R.color.color_goal_type_dark_10
            11 -> R.color.color_goal_type_dark_12
            12 -> R.color.color_goal_type_dark_13
            13 -> R.color.color_goal_type_dark_14
            14 -> R.color.color_goal_type_dark_15
            15 -> R.color.color_goal_type_dark_16
            16 -> R.color.color_goal_type_dark_17
            17 -> R.color.color_goal_type_dark_18
            18 -> R.color.color_goal_type_dark_19
            19 -> R.color.color_goal_type_dark_20
            else -> R.color.color_goal_type_dark_x
        }
    }

    /** Colour resource of a habit's background colour key. */
    @JvmStatic
    fun getBgColorRes(key: Int): Int = getLightColorRes(key)

    /**
     * Resolves the light colour resource of the key to a colour int.
     */
    @JvmStatic
    fun getBgColor(key: Int, context: Context): Int = ResourceUtil.getColor(context, getBgColorRes(key))

    @JvmStatic
    fun getTranslucentColor(type: Int, context: Context): Int {
        // Passes 0.4f and the resolved light colour to ColorUtils.applyAlpha; for example, type 3
        // uses color_goal_type_light_3.
        return ColorUtils.applyAlpha(0.4f, ResourceUtil.getColor(context, getLightColorRes(type)))
    }

    @JvmStatic
    fun getIconRes(habitId: Int): Int {
        // Ids with no entry get the default habit icon.
        return iconResources[habitId] ?: R.drawable.ic_default_habit
    }

    @JvmStatic
    fun getHabitIdByTemplate(template: ButtonItem?): Int {
        // Compares with equals in HashMap iteration order and returns the first match. A null
        // template matches nothing, so it gives -1.
        for ((id, item) in habitTemplatesById) {
            if (item == template) return id
        }
        return -1
    }

    @JvmStatic
    fun getTemplateValue(habitId: Int): Int {
        // Gives 0 when the id has no template.
        return habitTemplatesById[habitId]?.value ?: 0
    }

    /** The name of the sound with this id. */
    @JvmStatic
    fun getNameRes(soundId: Int): Int = getTemplateValue(soundId)

    @JvmStatic
    fun showDelayedTip(context: Context, viewGroup: ViewGroup) {
        // The toast shows at once, and the runnable runs about 100 ms later.
        ToastHelper.showToast(R.string.add_habit_tip_long)
        // Posting to the main looper runs the runnable on the main thread, whatever thread called
        // this.
        Handler(Looper.getMainLooper()).postDelayed(DelayedTipRunnable(0, context, viewGroup), 100)
    }

    /** Keeps the content of a full-screen dialog's [root] below the status bar. */
    @JvmStatic
    fun applyTheme(activity: android.app.Activity, root: android.view.View) {
        // Only root is used, and true is passed through to AppUtils.applyStatusBarPadding.
        AppUtils.applyStatusBarPadding(root, true)
    }
}
