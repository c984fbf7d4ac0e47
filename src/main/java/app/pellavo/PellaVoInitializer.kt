/*
 * Fills shared lookup tables held by PellaVoUtils from hard-coded resource numbers and small
 * integer indexes, and returns nothing. A chained run of CompositeAdapter.putAndReturn calls fills
 * the icon map first, and the values it returns are the indexN variables that every later table is
 * keyed or filled with, so that chain must come first. The id groups, the sorted-index map and the
 * default habit items are written next, then PellaVoUtils.initialize(app) runs. The color and
 * template maps are written after it, and a cache reload ends the sequence. The companion init is
 * the only entry point shown.
 */
package app.pellavo

import app.callbacks.CompositeAdapter
import D3.ChoiceHelper
import model.ButtonItem
import app.model.HabitItem
import repository.HabitRepository
import habittracker.todolist.tickit.daily.planner.App
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils

/**
 * Fills the shared tables in PellaVoUtils with fixed icon, color, category and default-habit
 * data. The app is held only to pass to PellaVoUtils.initialize.
 */
class PellaVoInitializer(
    @JvmField val app: App,
) {

    /**
     * A new PellaVoInitializer is built on each call and is not kept. Only PellaVoUtils and
     * HabitRepository are left changed, so calling init twice reruns every write and every add
     * below.
     */
    companion object {
        /**
         * JvmStatic makes init callable from Java as PellaVoInitializer.init(app), without going
         * through the Companion instance.
         */
        @JvmStatic
        fun init(app: App) = PellaVoInitializer(app).initPellaVo()
    }

    /**
     * Writes into tables owned by PellaVoUtils instead of returning anything, so results are
     * visible only through PellaVoUtils. On a repeat call, map entries are overwritten with the
     * same values, while every add call runs again.
     */
    fun initPellaVo() {
        // This table is only filled much further down, after the icon chain, because most of its
        // entries are index variables that the chain produces.
        val set = PellaVoUtils.defaultHabitIds

        // Icon drawables by index
        val map = PellaVoUtils.iconResById
        // This is the one index fixed here rather than returned by the chain. It seeds the first
        // putAndReturn call and is also used directly as a key in sortedIndexMap, habitItemsById,
        // colorByHabitId and habitTemplatesById.
        val index1 = 1
        // Each call is given a drawable resource number, the shared map, the previous call's
        // result and the next literal index (2, 3, 4 and so on). Its result feeds the next call,
        // so the order of these lines decides what every indexN holds. Inserting, removing or
        // reordering a line changes the inputs of all later calls, and with them the values the
        // tables below are built from.
        val index2 = CompositeAdapter.putAndReturn(2131231035, map, index1, 2)
        val index3 = CompositeAdapter.putAndReturn(2131231146, map, index2, 3)
        val index4 = CompositeAdapter.putAndReturn(2131231163, map, index3, 4)
        val index5 = CompositeAdapter.putAndReturn(2131231174, map, index4, 5)
        val index6 = CompositeAdapter.putAndReturn(2131231185, map, index5, 6)
        val index7 = CompositeAdapter.putAndReturn(2131231196, map, index6, 7)
        val index8 = CompositeAdapter.putAndReturn(2131231207, map, index7, 8)
        val index9 = CompositeAdapter.putAndReturn(2131231218, map, index8, 9)
        val index10 = CompositeAdapter.putAndReturn(2131231229, map, index9, 10)
        val index11 = CompositeAdapter.putAndReturn(2131231036, map, index10, 11)
        val index12 = CompositeAdapter.putAndReturn(2131231047, map, index11, 12)
        val index13 = CompositeAdapter.putAndReturn(2131231058, map, index12, 13)
        val index14 = CompositeAdapter.putAndReturn(2131231069, map, index13, 14)
        val index15 = CompositeAdapter.putAndReturn(2131231080, map, index14, 15)
        val index16 = CompositeAdapter.putAndReturn(2131231091, map, index15, 16)
        val index17 = CompositeAdapter.putAndReturn(2131231102, map, index16, 17)
        val index18 = CompositeAdapter.putAndReturn(2131231113, map, index17, 18)
        val index19 = CompositeAdapter.putAndReturn(2131231124, map, index18, 19)
        // From here on, a result that is read again later gets its own val (index23, index26,
        // index27, index31, index35, index37, index39, index74, index104, index114, index115). All
        // other results only pass through key, and each is overwritten by the next call.
        var key: Int = CompositeAdapter.putAndReturn(2131231135, map, index19, 20)
        key = CompositeAdapter.putAndReturn(2131231147, map, key, 21)
        key = CompositeAdapter.putAndReturn(2131231154, map, key, 22)
        // This result is stored as well as chained, because defaultHabitIds, lightColorIds and
        // reminderIds all add index23 below. Chaining resumes from index23 on the next line.
        val index23 = CompositeAdapter.putAndReturn(2131231155, map, key, 23)
        key = CompositeAdapter.putAndReturn(2131231156, map, index23, 24)
        key = CompositeAdapter.putAndReturn(2131231157, map, key, 25)
        val index26 = CompositeAdapter.putAndReturn(2131231158, map, key, 26)
        val index27 = CompositeAdapter.putAndReturn(2131231159, map, index26, 27)
        key = CompositeAdapter.putAndReturn(2131231160, map, index27, 28)
        key = CompositeAdapter.putAndReturn(2131231161, map, key, 29)
        key = CompositeAdapter.putAndReturn(2131231162, map, key, 30)
        val index31 = CompositeAdapter.putAndReturn(2131231164, map, key, 31)
        key = CompositeAdapter.putAndReturn(2131231165, map, index31, 32)
        key = CompositeAdapter.putAndReturn(2131231166, map, key, 33)
        key = CompositeAdapter.putAndReturn(2131231167, map, key, 34)
        val index35 = CompositeAdapter.putAndReturn(2131231168, map, key, 35)
        key = CompositeAdapter.putAndReturn(2131231169, map, index35, 36)
        val index37 = CompositeAdapter.putAndReturn(2131231170, map, key, 37)
        key = CompositeAdapter.putAndReturn(2131231171, map, index37, 38)
        val index39 = CompositeAdapter.putAndReturn(2131231172, map, key, 39)
        key = CompositeAdapter.putAndReturn(2131231173, map, index39, 40)
        key = CompositeAdapter.putAndReturn(2131231175, map, key, 41)
        key = CompositeAdapter.putAndReturn(2131231176, map, key, 42)
        key = CompositeAdapter.putAndReturn(2131231177, map, key, 43)
        key = CompositeAdapter.putAndReturn(2131231178, map, key, 44)
        key = CompositeAdapter.putAndReturn(2131231179, map, key, 45)
        key = CompositeAdapter.putAndReturn(2131231180, map, key, 46)
        key = CompositeAdapter.putAndReturn(2131231181, map, key, 47)
        key = CompositeAdapter.putAndReturn(2131231182, map, key, 48)
        key = CompositeAdapter.putAndReturn(2131231183, map, key, 49)
        key = CompositeAdapter.putAndReturn(2131231184, map, key, 50)
        key = CompositeAdapter.putAndReturn(2131231186, map, key, 51)
        key = CompositeAdapter.putAndReturn(2131231187, map, key, 52)
        key = CompositeAdapter.putAndReturn(2131231188, map, key, 53)
        key = CompositeAdapter.putAndReturn(2131231189, map, key, 54)
        key = CompositeAdapter.putAndReturn(2131231190, map, key, 55)
        key = CompositeAdapter.putAndReturn(2131231191, map, key, 56)
        key = CompositeAdapter.putAndReturn(2131231192, map, key, 57)
        key = CompositeAdapter.putAndReturn(2131231193, map, key, 58)
        key = CompositeAdapter.putAndReturn(2131231194, map, key, 59)
        key = CompositeAdapter.putAndReturn(2131231195, map, key, 60)
        key = CompositeAdapter.putAndReturn(2131231197, map, key, 61)
        key = CompositeAdapter.putAndReturn(2131231198, map, key, 62)
        key = CompositeAdapter.putAndReturn(2131231199, map, key, 63)
        key = CompositeAdapter.putAndReturn(2131231200, map, key, 64)
        key = CompositeAdapter.putAndReturn(2131231201, map, key, 65)
        key = CompositeAdapter.putAndReturn(2131231202, map, key, 66)
        key = CompositeAdapter.putAndReturn(2131231203, map, key, 67)
        key = CompositeAdapter.putAndReturn(2131231204, map, key, 68)
        key = CompositeAdapter.putAndReturn(2131231205, map, key, 69)
        key = CompositeAdapter.putAndReturn(2131231206, map, key, 70)
        key = CompositeAdapter.putAndReturn(2131231208, map, key, 71)
        key = CompositeAdapter.putAndReturn(2131231209, map, key, 72)
        key = CompositeAdapter.putAndReturn(2131231210, map, key, 73)
        val index74 = CompositeAdapter.putAndReturn(2131231211, map, key, 74)
        key = CompositeAdapter.putAndReturn(2131231212, map, index74, 75)
        key = CompositeAdapter.putAndReturn(2131231213, map, key, 76)
        key = CompositeAdapter.putAndReturn(2131231214, map, key, 77)
        key = CompositeAdapter.putAndReturn(2131231215, map, key, 78)
        key = CompositeAdapter.putAndReturn(2131231216, map, key, 79)
        key = CompositeAdapter.putAndReturn(2131231217, map, key, 80)
        key = CompositeAdapter.putAndReturn(2131231219, map, key, 81)
        key = CompositeAdapter.putAndReturn(2131231220, map, key, 82)
        key = CompositeAdapter.putAndReturn(2131231221, map, key, 83)
        key = CompositeAdapter.putAndReturn(2131231222, map, key, 84)
        key = CompositeAdapter.putAndReturn(2131231223, map, key, 85)
        key = CompositeAdapter.putAndReturn(2131231224, map, key, 86)
        key = CompositeAdapter.putAndReturn(2131231225, map, key, 87)
        key = CompositeAdapter.putAndReturn(2131231226, map, key, 88)
        key = CompositeAdapter.putAndReturn(2131231227, map, key, 89)
        key = CompositeAdapter.putAndReturn(2131231228, map, key, 90)
        key = CompositeAdapter.putAndReturn(2131231230, map, key, 91)
        key = CompositeAdapter.putAndReturn(2131231231, map, key, 92)
        key = CompositeAdapter.putAndReturn(2131231232, map, key, 93)
        key = CompositeAdapter.putAndReturn(2131231233, map, key, 94)
        key = CompositeAdapter.putAndReturn(2131231234, map, key, 95)
        key = CompositeAdapter.putAndReturn(2131231235, map, key, 96)
        key = CompositeAdapter.putAndReturn(2131231236, map, key, 97)
        key = CompositeAdapter.putAndReturn(2131231237, map, key, 98)
        key = CompositeAdapter.putAndReturn(2131231238, map, key, 99)
        key = CompositeAdapter.putAndReturn(2131231239, map, key, 100)
        key = CompositeAdapter.putAndReturn(2131231037, map, key, 101)
        key = CompositeAdapter.putAndReturn(2131231038, map, key, 102)
        key = CompositeAdapter.putAndReturn(2131231039, map, key, 103)
        val index104 = CompositeAdapter.putAndReturn(2131231040, map, key, 104)
        key = CompositeAdapter.putAndReturn(2131231041, map, index104, 105)
        key = CompositeAdapter.putAndReturn(2131231042, map, key, 106)
        key = CompositeAdapter.putAndReturn(2131231043, map, key, 107)
        key = CompositeAdapter.putAndReturn(2131231044, map, key, 108)
        key = CompositeAdapter.putAndReturn(2131231045, map, key, 109)
        key = CompositeAdapter.putAndReturn(2131231046, map, key, 110)
        key = CompositeAdapter.putAndReturn(2131231048, map, key, 111)
        key = CompositeAdapter.putAndReturn(2131231049, map, key, 112)
        key = CompositeAdapter.putAndReturn(2131231050, map, key, 113)
        val index114 = CompositeAdapter.putAndReturn(2131231051, map, key, 114)
        val index115 = CompositeAdapter.putAndReturn(2131231052, map, index114, 115)
        key = CompositeAdapter.putAndReturn(2131231053, map, index115, 116)
        key = CompositeAdapter.putAndReturn(2131231054, map, key, 117)
        key = CompositeAdapter.putAndReturn(2131231055, map, key, 118)
        key = CompositeAdapter.putAndReturn(2131231056, map, key, 119)
        key = CompositeAdapter.putAndReturn(2131231057, map, key, 120)
        key = CompositeAdapter.putAndReturn(2131231059, map, key, 121)
        key = CompositeAdapter.putAndReturn(2131231060, map, key, 122)
        key = CompositeAdapter.putAndReturn(2131231061, map, key, 123)
        key = CompositeAdapter.putAndReturn(2131231062, map, key, 124)
        key = CompositeAdapter.putAndReturn(2131231063, map, key, 125)
        key = CompositeAdapter.putAndReturn(2131231064, map, key, 126)
        key = CompositeAdapter.putAndReturn(2131231065, map, key, 127)
        key = CompositeAdapter.putAndReturn(2131231066, map, key, 128)
        key = CompositeAdapter.putAndReturn(2131231067, map, key, 129)
        key = CompositeAdapter.putAndReturn(2131231068, map, key, 130)
        key = CompositeAdapter.putAndReturn(2131231070, map, key, 131)
        key = CompositeAdapter.putAndReturn(2131231071, map, key, 132)
        key = CompositeAdapter.putAndReturn(2131231072, map, key, 133)
        key = CompositeAdapter.putAndReturn(2131231073, map, key, 134)
        key = CompositeAdapter.putAndReturn(2131231074, map, key, 135)
        key = CompositeAdapter.putAndReturn(2131231075, map, key, 136)
        key = CompositeAdapter.putAndReturn(2131231076, map, key, 137)
        key = CompositeAdapter.putAndReturn(2131231077, map, key, 138)
        key = CompositeAdapter.putAndReturn(2131231078, map, key, 139)
        key = CompositeAdapter.putAndReturn(2131231079, map, key, 140)
        key = CompositeAdapter.putAndReturn(2131231081, map, key, 141)
        key = CompositeAdapter.putAndReturn(2131231082, map, key, 142)
        key = CompositeAdapter.putAndReturn(2131231083, map, key, 143)
        key = CompositeAdapter.putAndReturn(2131231084, map, key, 144)
        key = CompositeAdapter.putAndReturn(2131231085, map, key, 145)
        key = CompositeAdapter.putAndReturn(2131231086, map, key, 146)
        key = CompositeAdapter.putAndReturn(2131231087, map, key, 147)
        key = CompositeAdapter.putAndReturn(2131231088, map, key, 148)
        key = CompositeAdapter.putAndReturn(2131231089, map, key, 149)
        key = CompositeAdapter.putAndReturn(2131231090, map, key, 150)
        key = CompositeAdapter.putAndReturn(2131231092, map, key, 151)
        key = CompositeAdapter.putAndReturn(2131231093, map, key, 152)
        key = CompositeAdapter.putAndReturn(2131231094, map, key, 153)
        key = CompositeAdapter.putAndReturn(2131231095, map, key, 154)
        key = CompositeAdapter.putAndReturn(2131231096, map, key, 155)
        key = CompositeAdapter.putAndReturn(2131231097, map, key, 156)
        key = CompositeAdapter.putAndReturn(2131231098, map, key, 157)
        key = CompositeAdapter.putAndReturn(2131231099, map, key, 158)
        key = CompositeAdapter.putAndReturn(2131231100, map, key, 159)
        key = CompositeAdapter.putAndReturn(2131231101, map, key, 160)
        key = CompositeAdapter.putAndReturn(2131231103, map, key, 161)
        key = CompositeAdapter.putAndReturn(2131231104, map, key, 162)
        key = CompositeAdapter.putAndReturn(2131231105, map, key, 163)
        key = CompositeAdapter.putAndReturn(2131231106, map, key, 164)
        key = CompositeAdapter.putAndReturn(2131231107, map, key, 165)
        key = CompositeAdapter.putAndReturn(2131231108, map, key, 166)
        key = CompositeAdapter.putAndReturn(2131231109, map, key, 167)
        key = CompositeAdapter.putAndReturn(2131231110, map, key, 168)
        key = CompositeAdapter.putAndReturn(2131231111, map, key, 169)
        key = CompositeAdapter.putAndReturn(2131231112, map, key, 170)
        key = CompositeAdapter.putAndReturn(2131231114, map, key, 171)
        key = CompositeAdapter.putAndReturn(2131231115, map, key, 172)
        key = CompositeAdapter.putAndReturn(2131231116, map, key, 173)
        key = CompositeAdapter.putAndReturn(2131231117, map, key, 174)
        key = CompositeAdapter.putAndReturn(2131231118, map, key, 175)
        key = CompositeAdapter.putAndReturn(2131231119, map, key, 176)
        key = CompositeAdapter.putAndReturn(2131231120, map, key, 177)
        key = CompositeAdapter.putAndReturn(2131231121, map, key, 178)
        key = CompositeAdapter.putAndReturn(2131231122, map, key, 179)
        key = CompositeAdapter.putAndReturn(2131231123, map, key, 180)
        key = CompositeAdapter.putAndReturn(2131231125, map, key, 181)
        key = CompositeAdapter.putAndReturn(2131231126, map, key, 182)
        key = CompositeAdapter.putAndReturn(2131231127, map, key, 183)
        key = CompositeAdapter.putAndReturn(2131231128, map, key, 184)
        key = CompositeAdapter.putAndReturn(2131231129, map, key, 185)
        key = CompositeAdapter.putAndReturn(2131231130, map, key, 186)
        key = CompositeAdapter.putAndReturn(2131231131, map, key, 187)
        key = CompositeAdapter.putAndReturn(2131231132, map, key, 188)
        key = CompositeAdapter.putAndReturn(2131231133, map, key, 189)
        key = CompositeAdapter.putAndReturn(2131231134, map, key, 190)
        key = CompositeAdapter.putAndReturn(2131231136, map, key, 191)
        key = CompositeAdapter.putAndReturn(2131231137, map, key, 192)
        key = CompositeAdapter.putAndReturn(2131231138, map, key, 193)
        key = CompositeAdapter.putAndReturn(2131231139, map, key, 194)
        key = CompositeAdapter.putAndReturn(2131231140, map, key, 195)
        key = CompositeAdapter.putAndReturn(2131231141, map, key, 196)
        key = CompositeAdapter.putAndReturn(2131231142, map, key, 197)
        key = CompositeAdapter.putAndReturn(2131231143, map, key, 198)
        key = CompositeAdapter.putAndReturn(2131231144, map, key, 199)
        key = CompositeAdapter.putAndReturn(2131231145, map, key, 200)
        key = CompositeAdapter.putAndReturn(2131231148, map, key, 201)
        key = CompositeAdapter.putAndReturn(2131231149, map, key, 202)
        key = CompositeAdapter.putAndReturn(2131231150, map, key, 203)
        key = CompositeAdapter.putAndReturn(2131231151, map, key, 204)
        key = CompositeAdapter.putAndReturn(2131231152, map, key, 205)
        // The last drawable is not passed to putAndReturn. It is written straight into the map
        // with index syntax, keyed by whatever the call with literal index 205 returned. Nothing
        // is chained after this line, so key is not read again.
        map[key] = 2131231153

        // Every icon index
        for (i in 1 until 206) {
            // The range 1 until 206 excludes 206 and adds 1 through 205, which is 205 entries in
            // ascending order. This matches index1 = 1 plus the literal next indexes 2 to 205
            // handed to the chain. Adding an icon to the chain without widening this range would
            // leave the new index out of iconIndexes.
            PellaVoUtils.iconIndexes.add(i)
        }

        // Index variables and bare integer literals are mixed in this group, and throughout the
        // groups below. Entries such as 202, 59 or 80 are written as literals and do not come from
        // the chain, so changing the chain changes only the indexN entries here.
        set.add(index26)
        set.add(index27)
        set.add(index4)
        set.add(202)
        // ChoiceHelper.addChoices receives the target set in its second position, with one literal
        // before it and three after. Four of the values handled for each group come through these
        // calls rather than through add.
        ChoiceHelper.addChoices(50, set, 47, 46, 169)
        set.add(59)
        set.add(80)
        set.add(200)
        set.add(index35)
        set.add(index31)
        set.add(81)
        set.add(index23)
        set.add(45)
        set.add(index74)
        set.add(index39)
        set.add(index37)
        set.add(36)
        set.add(191)

        // lightColorIds is the largest group filled here. It includes every index variable from
        // index1 to index19 except index4 is also shared with darkColorIds, along with index23,
        // index26, index27, index31, index35 and index37.
        val set1 = PellaVoUtils.lightColorIds
        set1.add(index4)
        set1.add(index7)
        set1.add(index13)
        set1.add(index14)
        // Here set1 goes to addChoices together with 34, 204, 202 and 203. darkColorIds below adds
        // 34, 202, 203 and 204 with separate add calls, so the two groups draw on overlapping
        // values by different routes.
        ChoiceHelper.addChoices(34, set1, 204, 202, 203)
        set1.add(205)
        set1.add(201)
        set1.add(index17)
        set1.add(index26)
        set1.add(index1)
        set1.add(index6)
        set1.add(index2)
        set1.add(index11)
        set1.add(index12)
        set1.add(index8)
        set1.add(index9)
        set1.add(index10)
        set1.add(index27)
        set1.add(200)
        set1.add(index3)
        set1.add(index5)
        set1.add(index15)
        set1.add(index16)
        set1.add(index18)
        set1.add(index19)
        set1.add(20)
        set1.add(21)
        set1.add(22)
        set1.add(index23)
        // The values 24, 25, 28 and 29 reach set1 only through this call. The literal 30 on the
        // next line and the indexN entries around it use add directly.
        ChoiceHelper.addChoices(24, set1, 25, 28, 29)
        set1.add(30)
        set1.add(index31)
        set1.add(186)
        set1.add(32)
        set1.add(33)
        set1.add(index35)
        set1.add(36)
        set1.add(index37)
        ChoiceHelper.addChoices(79, set1, 118, 103, 68)
        ChoiceHelper.addChoices(69, set1, 119, 135, 194)
        set1.add(185)
        set1.add(195)
        set1.add(198)

        // darkColorIds overlaps lightColorIds on many values, for example index4, index7, index13,
        // index14, index2, index9, index11, index12, 201, 205 and 198. The groups are filled
        // independently, so removing a value from one does not affect the other.
        val set2 = PellaVoUtils.darkColorIds
        set2.add(index104)
        set2.add(105)
        set2.add(106)
        set2.add(107)
        ChoiceHelper.addChoices(108, set2, 109, 110, 111)
        set2.add(112)
        set2.add(113)
        set2.add(index114)
        set2.add(index115)
        set2.add(index15)
        set2.add(54)
        set2.add(index4)
        set2.add(index7)
        set2.add(index13)
        set2.add(index14)
        set2.add(34)
        set2.add(66)
        set2.add(199)
        set2.add(index2)
        set2.add(index9)
        set2.add(index11)
        set2.add(index12)
        set2.add(204)
        set2.add(202)
        set2.add(203)
        set2.add(205)
        set2.add(201)
        set2.add(index17)
        set2.add(41)
        set2.add(51)
        set2.add(61)
        set2.add(133)
        set2.add(index8)
        set2.add(index10)
        set2.add(198)
        set2.add(index27)
        set2.add(43)
        ChoiceHelper.addChoices(45, set2, 46, 47, 56)
        ChoiceHelper.addChoices(57, set2, 58, 67, 132)
        ChoiceHelper.addChoices(60, set2, 99, 100, 101)
        set2.add(102)

        // iconIds is the smallest group. Sixteen of its values come through four addChoices calls,
        // and the rest are index114, index115 and the literals 116, 117 and 194.
        val set3 = PellaVoUtils.iconIds
        ChoiceHelper.addChoices(48, set3, 49, 50, 52)
        ChoiceHelper.addChoices(53, set3, 54, 55, 59)
        ChoiceHelper.addChoices(62, set3, 63, 64, 65)
        ChoiceHelper.addChoices(72, set3, 121, 169, 170)
        set3.add(index114)
        set3.add(index115)
        set3.add(116)
        set3.add(117)
        set3.add(194)

        // labelIds receives index104 twice, once here and again two lines below. If the table is a
        // set, the second call leaves it unchanged; if it is a list, the value appears twice.
        val set4 = PellaVoUtils.labelIds
        set4.add(index6)
        set4.add(index104)
        set4.add(105)
        set4.add(106)
        set4.add(107)
        // This is the repeated index104 addition noted above.
        set4.add(index104)
        set4.add(108)
        set4.add(109)
        ChoiceHelper.addChoices(110, set4, 111, 112, 113)
        set4.add(index114)
        set4.add(index115)
        set4.add(170)
        set4.add(116)
        ChoiceHelper.addChoices(117, set4, 49, 118, 119)
        ChoiceHelper.addChoices(120, set4, 123, 124, 125)
        ChoiceHelper.addChoices(127, set4, 128, 129, 130)
        set4.add(131)
        set4.add(176)
        set4.add(177)

        // tagIds takes index26, index37 and index74 from the chain. Everything else comes from
        // literals, most of them through addChoices calls with four values each.
        val set5 = PellaVoUtils.tagIds
        set5.add(index26)
        set5.add(30)
        set5.add(index37)
        set5.add(38)
        ChoiceHelper.addChoices(77, set5, 156, 90, 88)
        ChoiceHelper.addChoices(91, set5, 92, 205, 98)
        ChoiceHelper.addChoices(192, set5, 43, 89, 71)
        set5.add(73)
        set5.add(index74)
        set5.add(70)
        set5.add(87)
        ChoiceHelper.addChoices(178, set5, 133, 134, 136)
        ChoiceHelper.addChoices(139, set5, 154, 155, 157)
        ChoiceHelper.addChoices(158, set5, 159, 168, 171)
        ChoiceHelper.addChoices(179, set5, 79, 165, 193)
        set5.add(137)

        // reminderIds draws index16, index19, index23, index26, index31, index35 and index39 from
        // the chain. Several of these also appear in defaultHabitIds and lightColorIds, because
        // the groups are not meant to be disjoint.
        val set6 = PellaVoUtils.reminderIds
        ChoiceHelper.addChoices(143, set6, 144, 141, 76)
        ChoiceHelper.addChoices(168, set6, 84, 77, 78)
        set6.add(173)
        set6.add(174)
        set6.add(172)
        set6.add(index35)
        ChoiceHelper.addChoices(85, set6, 86, 32, 44)
        set6.add(index39)
        set6.add(40)
        set6.add(index31)
        set6.add(index16)
        set6.add(index19)
        set6.add(175)
        set6.add(22)
        set6.add(index23)
        set6.add(24)
        set6.add(25)
        set6.add(index26)
        set6.add(28)
        ChoiceHelper.addChoices(29, set6, 33, 146, 147)
        ChoiceHelper.addChoices(149, set6, 151, 152, 153)
        ChoiceHelper.addChoices(81, set6, 73, 82, 83)
        ChoiceHelper.addChoices(71, set6, 98, 193, 138)
        set6.add(139)
        set6.add(140)
        set6.add(142)

        // categoryIds takes only index39 and index74 from the chain. Its remaining values are
        // literals, many of which, such as 120 to 131, also appear in labelIds.
        val set7 = PellaVoUtils.categoryIds
        ChoiceHelper.addChoices(80, set7, 95, 93, 94)
        ChoiceHelper.addChoices(96, set7, 189, 160, 167)
        ChoiceHelper.addChoices(191, set7, 163, 38, 161)
        set7.add(162)
        set7.add(index39)
        set7.add(97)
        set7.add(197)
        ChoiceHelper.addChoices(164, set7, 42, 188, 190)
        ChoiceHelper.addChoices(120, set7, 122, 123, 124)
        ChoiceHelper.addChoices(125, set7, 126, 127, 128)
        set7.add(129)
        set7.add(130)
        set7.add(131)
        set7.add(index74)
        ChoiceHelper.addChoices(181, set7, 182, 183, 196)
        ChoiceHelper.addChoices(184, set7, 148, 150, 152)
        set7.add(166)

        // The literal key 0 is written alongside index1 to index19. The writes are not in index
        // order (index5 comes before index1, and index2 after index4), but each line sets its own
        // key, so the order changes nothing unless two of these keys turn out equal.
        PellaVoUtils.sortedIndexMap[0] = 2131230906
        PellaVoUtils.sortedIndexMap[index5] = 2131230908
        // index1 is the literal 1 set above, so this entry's key is fixed locally. All the other
        // indexN keys in this block come from the chain.
        PellaVoUtils.sortedIndexMap[index1] = 2131230925
        PellaVoUtils.sortedIndexMap[index3] = 2131230910
        PellaVoUtils.sortedIndexMap[index4] = 2131230911
        PellaVoUtils.sortedIndexMap[index2] = 2131230912
        PellaVoUtils.sortedIndexMap[index7] = 2131230909
        PellaVoUtils.sortedIndexMap[index6] = 2131230905
        PellaVoUtils.sortedIndexMap[index8] = 2131230924
        PellaVoUtils.sortedIndexMap[index9] = 2131230914
        PellaVoUtils.sortedIndexMap[index10] = 2131230918
        PellaVoUtils.sortedIndexMap[index11] = 2131230922
        PellaVoUtils.sortedIndexMap[index12] = 2131230923
        PellaVoUtils.sortedIndexMap[index13] = 2131230921
        PellaVoUtils.sortedIndexMap[index14] = 2131230919
        PellaVoUtils.sortedIndexMap[index15] = 2131230915
        PellaVoUtils.sortedIndexMap[index16] = 2131230916
        PellaVoUtils.sortedIndexMap[index17] = 2131230920
        PellaVoUtils.sortedIndexMap[index18] = 2131230917
        PellaVoUtils.sortedIndexMap[index19] = 2131230913

        // Eighteen default habits are written, keyed by index1 to index18. The first HabitItem
        // argument runs from 1 to 18 in step with the number in the key variable's name. The
        // remaining four arguments are resource numbers.
        val listOfDefaultHabits = PellaVoUtils.habitItemsById
        // If this key and this first argument are to agree, the chain must keep index1 first, as
        // it is now.
        listOfDefaultHabits[index1] = HabitItem(1, 2131231219, 2131099896, 2131886451, 2131886452)
        listOfDefaultHabits[index2] = HabitItem(2, 2131231209, 2131099922, 2131886306, 2131886307)
        listOfDefaultHabits[index3] = HabitItem(3, 2131231195, 2131099894, 2131886292, 2131886293)
        listOfDefaultHabits[index4] = HabitItem(4, 2131231174, 2131099886, 2131886737, 2131886738)
        listOfDefaultHabits[index5] = HabitItem(5, 2131231173, 2131099890, 2131886290, 2131886291)
        listOfDefaultHabits[index6] = HabitItem(6, 2131231065, 2131099892, 2131886357, 2131886358)
        listOfDefaultHabits[index7] = HabitItem(7, 2131231130, 2131099922, 2131886420, 2131886368)
        listOfDefaultHabits[index8] = HabitItem(8, 2131231181, 2131099890, 2131886157, 2131886158)
        listOfDefaultHabits[index9] = HabitItem(9, 2131231088, 2131099896, 2131886781, 2131886782)
        listOfDefaultHabits[index10] = HabitItem(10, 2131231147, 2131099894, 2131887066, 2131887067)
        listOfDefaultHabits[index11] = HabitItem(11, 2131231172, 2131099890, 2131886748, 2131886749)
        listOfDefaultHabits[index12] = HabitItem(12, 2131231234, 2131099922, 2131887043, 2131887044)
        listOfDefaultHabits[index13] = HabitItem(13, 2131231165, 2131099886, 2131886321, 2131886322)
        listOfDefaultHabits[index14] = HabitItem(14, 2131231179, 2131099892, 2131887045, 2131887046)
        listOfDefaultHabits[index15] = HabitItem(15, 2131231236, 2131099894, 2131886155, 2131886156)
        listOfDefaultHabits[index16] = HabitItem(16, 2131231221, 2131099922, 2131886166, 2131886167)
        listOfDefaultHabits[index17] = HabitItem(17, 2131231212, 2131099888, 2131887112, 2131887113)
        // index18 is the last key written here; index19 has a sorted-index entry but no default
        // habit item.
        listOfDefaultHabits[index18] = HabitItem(18, 2131231037, 2131099884, 2131886361, 2131886362)

        // initialize runs after the icon map, every id group, sortedIndexMap and habitItemsById
        // have been written, and before colorByHabitId and habitTemplatesById. Anything initialize
        // reads therefore sees the tables above filled and the two tables below still as they were
        // before this method ran. Moving this call changes that.
        PellaVoUtils.initialize(app)

        // Only index1 to index6 get an entry here. Looking up any other habit key in this map
        // finds nothing written by this method.
        val colorsByhabitIds = PellaVoUtils.colorByHabitId
        colorsByhabitIds[index1] = 2131231442
        colorsByhabitIds[index2] = 2131231443
        colorsByhabitIds[index3] = 2131231444
        colorsByhabitIds[index4] = 2131231445
        colorsByhabitIds[index5] = 2131231446
        colorsByhabitIds[index6] = 2131231447

        // Nine templates are written: the literal key 0, then index1 to index8. The third
        // ButtonItem argument is 2 in all nine, and the first two are resource numbers.
        val addHabitChoices = PellaVoUtils.habitTemplatesById
        // Key 0 lies outside the 1 to 205 range added to iconIndexes. sortedIndexMap also gets a
        // key-0 entry above, so 0 is a valid key in these two maps even though it is not an icon
        // index.
        addHabitChoices[0] = ButtonItem(2131820558, 2131887032, 2)
        addHabitChoices[index1] = ButtonItem(2131820549, 2131887029, 2)
        addHabitChoices[index2] = ButtonItem(2131820547, 2131887027, 2)
        addHabitChoices[index3] = ButtonItem(2131820563, 2131887034, 2)
        addHabitChoices[index4] = ButtonItem(2131820544, 2131887030, 2)
        addHabitChoices[index5] = ButtonItem(2131820545, 2131887025, 2)
        addHabitChoices[index6] = ButtonItem(2131820546, 2131887026, 2)
        addHabitChoices[index7] = ButtonItem(2131820548, 2131887028, 2)
        addHabitChoices[index8] = ButtonItem(2131820557, 2131887031, 2)

        // The final step, run only after every PellaVoUtils table in this method has been
        // written.
        HabitRepository.reloadCache()
    }
}
