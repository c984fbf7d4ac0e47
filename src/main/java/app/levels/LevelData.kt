/*
 * Holds fixed data for the numbered themes 1 to 12 and turns it into lists for screens. On first
 * use the object fills levelInfos and levelItems. getLevelInfo and findItem read those maps, and
 * findItem hands out new LevelItem objects rather than the stored ones. buildLevelScreen assembles
 * a seven-entry list for one theme: headers, a step list, a choice list, four cards and a footer.
 * buildStages produces a 30-day schedule by calling LevelEntries.addEntry a theme- and
 * day-dependent number of times, and uses buildDefaultStages for theme 1 and for unknown ids; the
 * three colour getters map an id to one of four integers using a shared grouping.
 */
package app.levels

import app.levels.LevelEntries as CompositeAdapter
import app.levels.LevelEntries as MultiDispatcher
import app.levels.items.CardItem
import app.levels.items.ChoiceItem
import app.levels.items.FooterItem
import app.levels.items.HeaderItem
import app.levels.items.InfoItem
import app.levels.items.ListItem
import model.ButtonItem
import app.item.DayItem
import app.item.LevelItem
import app.journey.model.LevelInfo
import app.session.IapManager
import D3.ChoiceHelper
import android.content.Context
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.util.NoSuchElementException
import kotlin.random.Random

/**
 * Kotlin object: a single instance whose init block runs once, the first time any member is
 * touched, so both maps are filled before any caller can read them.
 */
object LevelData {

    /**
     * Keyed by the Long ids 1 to 12 that init inserts; any other key reads as null, which
     * getLevelInfo turns into a NullPointerException. The map is a public mutable val, so a put or
     * remove by any caller changes what every later lookup sees.
     */
    val levelInfos = HashMap<Long, LevelInfo>()
    /**
     * Keyed by the same ids 1 to 12. findItem scans these lists and returns new objects built from
     * them, so a selected flag set on a returned item does not reach these shared entries.
     */
    val levelItems = HashMap<Long, List<LevelItem>>()
    // Picks one of six sets of suggested journeys, once per run.
    @JvmField
    val stageProvider: Lazy<Int> = lazy { Random.nextInt(1, 7) }

    /**
     * Fills both maps in ascending id order. A HashMap keeps no order, so lookups depend only on
     * the key and reordering these puts changes nothing. In every LevelInfo here the fourth and
     * fifth arguments carry the same number.
     */
    init {
        // Each LevelInfo's first argument repeats its map key, so changing an id means changing
        // both the key and that argument.
        levelInfos[1] = LevelInfo(1, 2131886500, 2131886495, 2131231474, 2131231474, 5)
        levelInfos[2] = LevelInfo(2, 2131886506, 2131886501, 2131231476, 2131231476, 7)
        levelInfos[3] = LevelInfo(3, 2131886512, 2131886507, 2131231477, 2131231477, 6)
        levelInfos[4] = LevelInfo(4, 2131886518, 2131886513, 2131231475, 2131231475, 6)
        levelInfos[5] = LevelInfo(5, 2131886524, 2131886519, 2131231482, 2131231482, 4)
        levelInfos[6] = LevelInfo(6, 2131886530, 2131886525, 2131231481, 2131231481, 4)
        levelInfos[7] = LevelInfo(7, 2131886536, 2131886531, 2131231478, 2131231478, 3)
        levelInfos[8] = LevelInfo(8, 2131886542, 2131886537, 2131231471, 2131231471, 3)
        levelInfos[9] = LevelInfo(9, 2131886548, 2131886543, 2131231480, 2131231480, 5)
        levelInfos[10] = LevelInfo(10, 2131886482, 2131886477, 2131231479, 2131231479, 5)
        levelInfos[11] = LevelInfo(11, 2131886488, 2131886483, 2131231472, 2131231472, 7)
        levelInfos[12] = LevelInfo(12, 2131886494, 2131886489, 2131231473, 2131231473, 4)

        // Five items for theme 1, all built with selected = false. The first argument is the key
        // that findItem compares with ==. Within one list, only the first item with a given key
        // can ever be returned.
        levelItems[1] = arrayListOf(
            LevelItem(
                IapManager.decodeString("", ""),
                2131886606,
                2131886605,
                2131231195,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886608,
                2131886607,
                2131231186,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886610,
                2131886609,
                2131231058,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886612,
                2131886611,
                2131231214,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886614,
                2131886613,
                2131231173,
                false
            )
        )

        // Seven items for theme 2. The list lengths for ids 1 to 12 are 5, 7, 7, 6, 7, 5, 3, 3, 5,
        // 5, 7 and 8.
        levelItems[2] = arrayListOf(
            LevelItem(
                IapManager.decodeString("", ""),
                2131886619,
                2131886618,
                2131231184,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886621,
                2131886620,
                2131231124,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886623,
                2131886622,
                2131231196,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886625,
                2131886624,
                2131231115,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886627,
                2131886626,
                2131231113,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886629,
                2131886628,
                2131231235,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886631,
                2131886630,
                2131231191,
                false
            )
        )

        // Seven items for theme 3. The last LevelInfo argument for id 3 is 6, so that number is
        // set by hand and is not computed from this list's length.
        levelItems[3] = arrayListOf(
            LevelItem(
                IapManager.decodeString("", ""),
                2131886637,
                2131886636,
                2131231195,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886639,
                2131886638,
                2131231174,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886641,
                2131886640,
                2131231058,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886643,
                2131886642,
                2131231146,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886645,
                2131886644,
                2131231164,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886647,
                2131886646,
                2131231157,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886649,
                2131886648,
                2131231124,
                false
            )
        )

        // Six items for theme 4, again all unselected.
        levelItems[4] = arrayListOf(
            LevelItem(
                IapManager.decodeString("", ""),
                2131886655,
                2131886654,
                2131231187,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886657,
                2131886656,
                2131231058,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886659,
                2131886658,
                2131231195,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886661,
                2131886660,
                2131231035,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886663,
                2131886662,
                2131231184,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886665,
                2131886664,
                2131231135,
                false
            )
        )

        // Seven items for theme 5.
        levelItems[5] = arrayListOf(
            LevelItem(
                IapManager.decodeString("", ""),
                2131886671,
                2131886670,
                2131231117,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886673,
                2131886672,
                2131231118,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886675,
                2131886674,
                2131231125,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886677,
                2131886676,
                2131231211,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886679,
                2131886678,
                2131231196,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886681,
                2131886680,
                2131231124,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886683,
                2131886682,
                2131231107,
                false
            )
        )

        // Five items for theme 6.
        levelItems[6] = arrayListOf(
            LevelItem(
                IapManager.decodeString("", ""),
                2131886689,
                2131886688,
                2131231199,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886691,
                2131886690,
                2131231209,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886693,
                2131886692,
                2131231201,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886695,
                2131886694,
                2131231048,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886697,
                2131886696,
                2131231049,
                false
            )
        )

        // Three items for theme 7, one of the two shortest lists.
        levelItems[7] = arrayListOf(
            LevelItem(
                IapManager.decodeString("", ""),
                2131886703,
                2131886702,
                2131231113,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886705,
                2131886704,
                2131231211,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886707,
                2131886706,
                2131231146,
                false
            )
        )

        // Three items for theme 8. buildStages searches this list through findItem on each of that
        // theme's 30 days, so removing the item with the key it asks for makes buildStages(8)
        // throw.
        levelItems[8] = arrayListOf(
            LevelItem(
                IapManager.decodeString("", ""),
                2131886713,
                2131886712,
                2131231188,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886715,
                2131886714,
                2131231186,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886717,
                2131886716,
                2131231193,
                false
            )
        )

        levelItems[9] = arrayListOf(
            LevelItem(
                IapManager.decodeString("", ""),
                2131886723,
                2131886722,
                2131231212,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886725,
                2131886724,
                2131231122,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886727,
                2131886726,
                2131231208,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886729,
                2131886728,
                2131231126,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886731,
                2131886730,
                2131231123,
                false
            )
        )

        // Five items for theme 10.
        levelItems[10] = arrayListOf(
            LevelItem(
                IapManager.decodeString("", ""),
                2131886554,
                2131886553,
                2131231211,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886556,
                2131886555,
                2131231225,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886558,
                2131886557,
                2131231196,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886560,
                2131886559,
                2131231035,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886562,
                2131886561,
                2131231209,
                false
            )
        )

        // Seven items for theme 11.
        levelItems[11] = arrayListOf(
            LevelItem(
                IapManager.decodeString("", ""),
                2131886568,
                2131886567,
                2131231115,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886570,
                2131886569,
                2131231209,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886572,
                2131886571,
                2131231219,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886574,
                2131886573,
                2131231198,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886576,
                2131886575,
                2131231134,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886578,
                2131886577,
                2131231236,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886580,
                2131886579,
                2131231067,
                false
            )
        )

        // Eight items, the longest list. Theme 12 is the last key init inserts, so ids above 12
        // have neither info nor items.
        levelItems[12] = arrayListOf(
            LevelItem(
                IapManager.decodeString("", ""),
                2131886586,
                2131886585,
                2131231216,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886588,
                2131886587,
                2131231102,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886590,
                2131886589,
                2131231137,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886592,
                2131886591,
                2131231173,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886594,
                2131886593,
                2131231184,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886596,
                2131886595,
                2131231058,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886598,
                2131886597,
                2131231144,
                false
            ),
            LevelItem(
                IapManager.decodeString("", ""),
                2131886600,
                2131886599,
                2131231141,
                false
            )
        )
    }

    // Xây dựng danh sách mục của một chủ đề.
    fun buildLevelScreen(context: Context, id: Long): ArrayList<MultiItemEntity> {
        // The order of the add calls below is the order of the returned list: header, step list,
        // header, choice list, header, cards, footer. That gives seven entries for every id,
        // including ids outside 1 to 12.
        val entries = ArrayList<MultiItemEntity>()

        // First section header. None of the three header numbers depends on id.
        entries.add(HeaderItem(2131886742))

        // apply makes this refer to the new list, so the fourth step can be passed to
        // LevelEntries.addEntry together with the list instead of being added directly. Each id
        // from 1 to 12 gives three direct ButtonItems plus that call. Any other id leaves the list
        // empty, but the ListItem below is still added.
        val steps: ArrayList<ButtonItem> = ArrayList<ButtonItem>().apply {
            if (id == 1L) {
                // Every step, for all twelve ids, passes 2 as its third argument.
                add(ButtonItem(2131231130, 2131886496, 2))
                add(ButtonItem(2131231219, 2131886497, 2))
                add(ButtonItem(2131231165, 2131886498, 2))
                // Same argument shape as the ButtonItem constructor plus the target list. What
                // ends up in the list is decided inside LevelEntries.
                CompositeAdapter.addEntry(2131231194, 2131886499, 2, this)
            } else if (id == 2L) {
                add(ButtonItem(2131231181, 2131886502, 2))
                add(ButtonItem(2131231124, 2131886503, 2))
                add(ButtonItem(2131231165, 2131886504, 2))
                CompositeAdapter.addEntry(2131231084, 2131886505, 2, this)
            } else if (id == 3L) {
                add(ButtonItem(2131231204, 2131886508, 2))
                add(ButtonItem(2131231058, 2131886509, 2))
                add(ButtonItem(2131231192, 2131886510, 2))
                CompositeAdapter.addEntry(2131231194, 2131886511, 2, this)
            } else if (id == 4L) {
                add(ButtonItem(2131231187, 2131886514, 2))
                add(ButtonItem(2131231089, 2131886515, 2))
                add(ButtonItem(2131231169, 2131886516, 2))
                CompositeAdapter.addEntry(2131231062, 2131886517, 2, this)
            } else if (id == 5L) {
                add(ButtonItem(2131231166, 2131886520, 2))
                add(ButtonItem(2131231070, 2131886521, 2))
                add(ButtonItem(2131231233, 2131886522, 2))
                CompositeAdapter.addEntry(2131231191, 2131886523, 2, this)
            } else if (id == 6L) {
                add(ButtonItem(2131231141, 2131886526, 2))
                add(ButtonItem(2131231237, 2131886527, 2))
                add(ButtonItem(2131231204, 2131886528, 2))
                CompositeAdapter.addEntry(2131231192, 2131886529, 2, this)
            } else if (id == 7L) {
                add(ButtonItem(2131231219, 2131886532, 2))
                add(ButtonItem(2131231173, 2131886533, 2))
                add(ButtonItem(2131231065, 2131886534, 2))
                CompositeAdapter.addEntry(2131231192, 2131886535, 2, this)
            } else if (id == 8L) {
                add(ButtonItem(2131231204, 2131886538, 2))
                add(ButtonItem(2131231129, 2131886539, 2))
                add(ButtonItem(2131231217, 2131886540, 2))
                CompositeAdapter.addEntry(2131231194, 2131886541, 2, this)
            } else if (id == 9L) {
                add(ButtonItem(2131231173, 2131886544, 2))
                add(ButtonItem(2131231194, 2131886545, 2))
                add(ButtonItem(2131231144, 2131886546, 2))
                CompositeAdapter.addEntry(2131231103, 2131886547, 2, this)
            } else if (id == 10L) {
                add(ButtonItem(2131231225, 2131886478, 2))
                add(ButtonItem(2131231191, 2131886479, 2))
                add(ButtonItem(2131231056, 2131886480, 2))
                CompositeAdapter.addEntry(2131231173, 2131886481, 2, this)
            } else if (id == 11L) {
                add(ButtonItem(2131231237, 2131886484, 2))
                add(ButtonItem(2131231160, 2131886485, 2))
                add(ButtonItem(2131231236, 2131886486, 2))
                CompositeAdapter.addEntry(2131231056, 2131886487, 2, this)
            } else if (id == 12L) {
                add(ButtonItem(2131231179, 2131886490, 2))
                add(ButtonItem(2131231194, 2131886491, 2))
                add(ButtonItem(2131231166, 2131886492, 2))
                CompositeAdapter.addEntry(2131231165, 2131886493, 2, this)
            }

        }
        // The returned list holds one ListItem for all steps, not one entry per step.
        entries.add(ListItem(steps))

        // Second header, placed between the step list and the choice list.
        entries.add(HeaderItem(2131886805))

        // As with steps, an id outside 1 to 12 leaves this list empty, while the ChoiceItem is
        // still added.
        val tips = ArrayList<Int>()
        if (id == 1L) {
            // ChoiceHelper.addValues takes its first value before the target list and three more
            // after it. How they reach the list is handled by ChoiceHelper.
            ChoiceHelper.addValues(2131886601, tips, 2131886602, 2131886603, 2131886604)
        } else if (id == 2L) {
            // Id 2 is the only branch that adds directly: three values, where every other branch
            // hands four values to ChoiceHelper.addValues.
            tips.add(2131886615)
            tips.add(2131886616)
            tips.add(2131886617)
        } else if (id == 3L) {
            ChoiceHelper.addValues(2131886632, tips, 2131886633, 2131886634, 2131886635)
        } else if (id == 4L) {
            ChoiceHelper.addValues(2131886650, tips, 2131886651, 2131886652, 2131886653)
        } else if (id == 5L) {
            ChoiceHelper.addValues(2131886666, tips, 2131886667, 2131886668, 2131886669)
        } else if (id == 6L) {
            ChoiceHelper.addValues(2131886684, tips, 2131886685, 2131886686, 2131886687)
        } else if (id == 7L) {
            ChoiceHelper.addValues(2131886698, tips, 2131886699, 2131886700, 2131886701)
        } else if (id == 8L) {
            ChoiceHelper.addValues(2131886708, tips, 2131886709, 2131886710, 2131886711)
        } else if (id == 9L) {
            ChoiceHelper.addValues(2131886718, tips, 2131886719, 2131886720, 2131886721)
        } else if (id == 10L) {
            ChoiceHelper.addValues(2131886549, tips, 2131886550, 2131886551, 2131886552)
        } else if (id == 11L) {
            ChoiceHelper.addValues(2131886563, tips, 2131886564, 2131886565, 2131886566)
        } else if (id == 12L) {
            ChoiceHelper.addValues(2131886581, tips, 2131886582, 2131886583, 2131886584)
        }
        // Wraps the whole tips list in a single entry, like the step list above.
        entries.add(ChoiceItem(tips))

        // Third header, which precedes the card section.
        entries.add(HeaderItem(2131887167))

        // The four cards are the same for every id, because id is not read anywhere in this
        // section.
        val cards = ArrayList<CardItem>()
        // Context.getString with a format argument formats the string resource with that value.
        // The first three cards repeat the same lookup and decode, and the fourth uses a different
        // resource with no argument. A missing resource makes getString throw
        // Resources.NotFoundException, which aborts the whole screen build.
        val pricingA = context.getString(2131886241, IapManager.decodeString("", ""))
        cards.add(CardItem(2131231311, 2131886121, pricingA, 2131886122))
        val pricingB = context.getString(2131886241, IapManager.decodeString("", ""))
        cards.add(CardItem(2131231312, 2131886410, pricingB, 2131886411))
        val pricingC = context.getString(2131886241, IapManager.decodeString("", ""))
        cards.add(CardItem(2131231314, 2131886216, pricingC, 2131886217))
        val pricingD = context.getString(2131886342)
        // The fourth card passes -1 in the second position, where the other three pass a fixed
        // number.
        cards.add(CardItem(2131231313, -1, pricingD, 2131886343))

        entries.add(InfoItem(cards))

        // The footer closes the list and takes no data.
        entries.add(FooterItem())

        // A new list is built on every call; nothing is cached between calls.
        return entries
    }

    @JvmStatic
    fun getLevelInfo(id: Long): LevelInfo {
        // The !! turns a missing key into a NullPointerException. Callers must pass one of the ids
        // 1 to 12 or handle the exception; no default LevelInfo is returned.
        return levelInfos[id]!!
    }

    /**
     * Maps an id to one of four integers. The groups are {2, 3}, {4, 7, 10}, {6, 9} and {1, 5, 8}.
     * The final else returns the same value as the {1, 5, 8} branch, so 11, 12 and every unknown
     * id (0, negatives, 13 and up) get the value for id 1. getBackgroundColor and getBorderColor
     * use the same grouping, so adding a group here needs the same change in both.
     */
    fun getTintColor(id: Long): Int {
        val resourceId: Int
        // Example: id 7 fails the first test, matches the {4, 7, 10} branch and returns
        // 2131099946. Id 12 fails all four tests and reaches the else.
        resourceId = if (id == 2L || id == 3L) {
            2131099934
        } else if (id == 4L || id == 7L || id == 10L) {
            2131099946
        } else if (id == 6L || id == 9L) {
            2131099942
        } else if (id == 1L || id == 5L || id == 8L) {
            2131099938
        } else {
            2131099938
        }
        return resourceId
    }

    /**
     * Same id grouping and fallback as getTintColor, with a different integer per group. Id 11
     * again falls through to the value shared with ids 1, 5 and 8.
     */
    fun getBackgroundColor(id: Long): Int {
        val resourceId: Int
        resourceId = if (id == 2L || id == 3L) {
            2131099935
        } else if (id == 4L || id == 7L || id == 10L) {
            2131099947
        } else if (id == 6L || id == 9L) {
            2131099943
        } else if (id == 1L || id == 5L || id == 8L) {
            2131099939
        } else {
            2131099939
        }
        return resourceId
    }

    /**
     * Third getter with the same grouping. The three functions stay consistent only because each
     * repeats the same branch conditions by hand.
     */
    fun getBorderColor(id: Long): Int {
        val resourceId: Int
        resourceId = if (id == 2L || id == 3L) {
            2131099933
        } else if (id == 4L || id == 7L || id == 10L) {
            2131099945
        } else if (id == 6L || id == 9L) {
            2131099941
        } else if (id == 1L || id == 5L || id == 8L) {
            2131099937
        } else {
            2131099937
        }
        return resourceId
    }

    // Trả về bản sao của mục có khóa trùng trong chủ đề.
    @JvmStatic
    fun findItem(id: Long, lang: String): LevelItem {
        // An id with no list throws NullPointerException here, before any search, rather than the
        // NoSuchElementException below.
        val list = levelItems[id]!!
        // Scans in list order and returns the first item whose key equals lang, so later items
        // with the same key are never returned.
        for (data in list) {
            // In Kotlin, == on Strings compares content through equals. An equal string built
            // elsewhere therefore matches, and the comparison is case-sensitive with no trimming.
            if (data.key == lang) {
                // Builds a new LevelItem from the stored fields instead of returning data. Each
                // call gets its own object, and state set on the result leaves the shared entry in
                // levelItems untouched.
                return LevelItem(data.key, data.nameRes, data.descriptionRes, data.iconRes, data.selected)
            }
        }
        // Reached only when no key matches; the message comes from IapManager.decodeString.
        // buildStages calls this for theme 8, so this throw ends that whole build.
        throw NoSuchElementException(IapManager.decodeString("", ""))
    }

    /**
     * Builds 30 DayItems numbered 1 to 30, with the number of LevelEntries.addEntry calls rising
     * by day: 1 on day 1, 2 on days 2–4, 3 on days 5–7, 4 on days 8–15 and 5 on days 16–30. For
     * example, day 6 fails the first two tests and lands in 5..7 with three calls. The total is 1
     * + 6 + 9 + 32 + 75 = 123 calls.
     */
    fun buildDefaultStages(themeId: Long): ArrayList<DayItem> {
        // Days are appended in order, so index 0 holds day 1.
        val days = ArrayList<DayItem>()

        // Một chủ đề có 30 ngày học cố định.
        for (currentDay in 1..30) {
            // Each day gets a fresh list, so nothing added for one day reaches the next. It is
            // typed Any because a stage list can mix entry types, as theme 8 in buildStages shows.
            val events = ArrayList<Any>()

            if (currentDay == 1) {
                // Day 1 has a single addEntry call. Every call in this method passes themeId and
                // the current day's list.
                MultiDispatcher.addEntry("", "", themeId, events)
            } else if (currentDay in 2..4) {
                MultiDispatcher.addEntry("", "mRLLLNA0", themeId, events)
                MultiDispatcher.addEntry("", "", themeId, events)
            } else if (currentDay in 5..7) {
                MultiDispatcher.addEntry("", "", themeId, events)
                MultiDispatcher.addEntry("", "", themeId, events)
                MultiDispatcher.addEntry("", "", themeId, events)
            } else if (currentDay in 8..15) {
                MultiDispatcher.addEntry("", "", themeId, events)
                MultiDispatcher.addEntry("", "", themeId, events)
                MultiDispatcher.addEntry("", "", themeId, events)
                MultiDispatcher.addEntry("", "", themeId, events)
            } else {
                // Days 16 to 30 reach this branch, since they are the only days not caught by a
                // test above.
                MultiDispatcher.addEntry("", "", themeId, events)
                MultiDispatcher.addEntry("", "", themeId, events)
                MultiDispatcher.addEntry("", "", themeId, events)
                MultiDispatcher.addEntry("", "", themeId, events)
                MultiDispatcher.addEntry("", "", themeId, events)
            }

            // DayItem receives the 1-based day number, not the list position.
            days.add(DayItem(currentDay, events))
        }

        return days
    }

    // Dựng lộ trình theo ngày và thẻ từ dữ liệu của chủ đề.
    fun buildStages(themeId: Long): ArrayList<DayItem> {
        // Chooses a schedule by themeId. Theme 1 and any id not listed below share
        // buildDefaultStages. Every branch yields 30 DayItems numbered 1 to 30; what differs is
        // the per-day count of addEntry calls, plus the LevelItem that theme 8 appends.
        val days: ArrayList<DayItem> = if (themeId == 1L) {
            buildDefaultStages(themeId)
        } else if (themeId == 2L) {
            // Theme 2: 2 calls on day 1, 3 on days 2–4, 4 on 5–7, 5 on 8–11, 6 on 12–20 and 7 on
            // 21–30, 167 calls in all. For example, day 12 fails the 8..11 test and lands in
            // 12..20 with six calls.
            val result = ArrayList<DayItem>()
            for (index in 1..30) {
                val stage = ArrayList<Any>()
                if (index == 1) {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                } else if (index in 2..4) {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                } else if (index in 5..7) {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                } else if (index in 8..11) {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                } else if (index in 12..20) {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                } else {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                }
                // The day number comes from the loop variable, so it starts at 1.
                result.add(DayItem(index, stage))
            }
            // The branch's value is this list, which is assigned to days.
            result
        } else if (themeId == 3L) {
            // Theme 3: days 5, 10, 15 and 21 are tested first and get one call each. Otherwise
            // there are 2 calls on day 1, 4 on days 2–4, 5 on days 6–9 and 6 on all remaining
            // days.
            val result = ArrayList<DayItem>()
            for (index in 1..30) {
                val stage = ArrayList<Any>()
                // This test must stay first. Days 10, 15 and 21 fall in no later range and would
                // otherwise reach the six-call else, and so would day 5, because the ranges jump
                // from 4 to 6.
                if (index == 5 || index == 10 || index == 15 || index == 21) {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                } else if (index == 1) {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                } else if (index in 2..4) {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                } else if (index in 6..9) {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "NFIMBUYK", themeId, stage)
                } else {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                }
                result.add(DayItem(index, stage))
            }
            result
        } else if (themeId == 4L) {
            // Theme 4: 2 calls on day 1, 3 on days 2–4, 4 on 5–7, 5 on 8–10 and 6 on each of days
            // 11–30.
            val result = ArrayList<DayItem>()
            for (index in 1..30) {
                val stage = ArrayList<Any>()
                if (index == 1) {
                    MultiDispatcher.addEntry("", "VMIburiD", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                } else if (index in 2..4) {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                } else if (index in 5..7) {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                } else if (index in 8..10) {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                } else {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                }
                result.add(DayItem(index, stage))
            }
            result
        } else if (themeId == 5L) {
            // Theme 5: one call on day 1 and two on each of days 2 to 7. Days 2, 3 and 4 each have
            // their own branch with the same two calls. There are three calls on days 8–10 and
            // four on days 11–30.
            val result = ArrayList<DayItem>()
            for (index in 1..30) {
                val stage = ArrayList<Any>()
                if (index == 1) {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                } else if (index == 2) {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                } else if (index == 3) {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                } else if (index == 4) {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                } else if (index in 5..7) {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                } else if (index in 8..10) {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                } else {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "54TInduE", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "vCrdyew5", themeId, stage)
                }
                result.add(DayItem(index, stage))
            }
            result
        } else if (themeId == 6L) {
            // Theme 6: three calls on day 1, four on days 11 and 21, and one on every other day.
            // Day 30, for example, reaches the else and gets one.
            val result = ArrayList<DayItem>()
            for (index in 1..30) {
                val stage = ArrayList<Any>()
                if (index == 1) {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                } else if (index == 11 || index == 21) {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                } else {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                }
                result.add(DayItem(index, stage))
            }
            result
        } else if (themeId == 7L) {
            // Theme 7: two calls on days 1–4 and three on days 5–30, 8 + 78 = 86 in total.
            val result = ArrayList<DayItem>()
            for (index in 1..30) {
                val stage = ArrayList<Any>()
                if (index in 1..4) {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                } else {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                }
                result.add(DayItem(index, stage))
            }
            result
        } else if (themeId == 8L) {
            // Theme 8 is the same every day: two addEntry calls, after which the list itself
            // receives a LevelItem found by findItem.
            val result = ArrayList<DayItem>()
            for (index in 1..30) {
                val stage = ArrayList<Any>()
                MultiDispatcher.addEntry("", "", themeId, stage)
                MultiDispatcher.addEntry("", "", themeId, stage)
                // Appends a new item from levelItems[8] on each of the 30 days, so no two days
                // share one LevelItem object. If no item in that list has the decoded key,
                // findItem throws NoSuchElementException and buildStages(8) fails before
                // returning.
                stage.add(findItem(themeId, IapManager.decodeString("", "")))
                result.add(DayItem(index, stage))
            }
            result
        } else if (themeId == 9L) {
            // Theme 9: five calls on days 10, 20 and 30, four on days 5, 15 and 25, and three on
            // the other 24 days, 15 + 12 + 72 = 99 in total.
            val result = ArrayList<DayItem>()
            for (index in 1..30) {
                val stage = ArrayList<Any>()
                // The two day sets do not overlap, so their order does not change the result. Day
                // 25, for example, fails the first test and matches the second.
                if (index == 10 || index == 20 || index == 30) {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                } else if (index == 5 || index == 15 || index == 25) {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                } else {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                }
                result.add(DayItem(index, stage))
            }
            result
        } else if (themeId == 10L) {
            // Theme 10: one call on day 1, two on days 2–4, three on 5–7, four on 8–10 and five on
            // each of days 11–30.
            val result = ArrayList<DayItem>()
            for (index in 1..30) {
                val stage = ArrayList<Any>()
                if (index == 1) {
                    MultiDispatcher.addEntry("", "wEbepsFR", themeId, stage)
                } else if (index in 2..4) {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                } else if (index in 5..7) {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                } else if (index in 8..10) {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                } else {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                }
                result.add(DayItem(index, stage))
            }
            result
        } else if (themeId == 11L) {
            // Theme 11: 1 call on day 1, 3 on days 2–4, 4 on 5–7, 5 on 8–10, 6 on 11–21 and 7 on
            // 22–30. That is 1 + 9 + 12 + 15 + 66 + 63 = 166 calls.
            val result = ArrayList<DayItem>()
            for (index in 1..30) {
                val stage = ArrayList<Any>()
                if (index == 1) {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                } else if (index in 2..4) {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                } else if (index in 5..7) {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                } else if (index in 8..10) {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                } else if (index in 11..21) {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                } else {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                }
                result.add(DayItem(index, stage))
            }
            result
        } else if (themeId == 12L) {
            // Theme 12: three calls on day 1 and on each of days 2–4, one on days 5, 16 and 30,
            // and four on the other 23 days.
            val result = ArrayList<DayItem>()
            for (index in 1..30) {
                val stage = ArrayList<Any>()
                if (index == 1) {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "e9JubntV", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                } else if (index in 2..4) {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                } else if (index == 5 || index == 16 || index == 30) {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                } else {
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                    MultiDispatcher.addEntry("", "", themeId, stage)
                }
                result.add(DayItem(index, stage))
            }
            result
        } else {
            // Any id other than 1 to 12 still gets a full 30-day schedule here, unlike
            // getLevelInfo and findItem, which throw for such ids.
            buildDefaultStages(themeId)
        }

        // Every path builds a new list on each call, so a caller may change the result without
        // affecting later calls.
        return days
    }
}
