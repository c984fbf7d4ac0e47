package app.ads2

import ads.request.AdCollection
import android.app.Activity
import app.callbacks.LazySourceProvider
import app.habits.ui.CalendarFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import prefs.CounterPrefs

/**
 * The banner slot of the history calendar page (ActivityAdSlot), loaded as CalendarFragment loads
 * it once its views are set up. Every ad unit ends in "no fill" through the ad stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HistoryAdSlotTest {

    private fun activity() = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun noFillLeavesThePageWithoutAnAdAndALoadAfterTheIntervalAsksAgain() {
        val activity = activity()
        // The page's units: only the one with an id is requested (the others' ids are hidden).
        val units = AdCollection().also { AdHelper.addHistoryAds(activity, it) }
        assertEquals(listOf("/NETWORK_CODE/HabitTracker/10774_B_N_HISTORY_R"), units.map { it.params.adUnitId })

        val slot = ActivityAdSlot.cachedAdLazy.value
        // The card callback is never run on no fill (it would need the fragment's views).
        slot.load(activity, LazySourceProvider(CalendarFragment(), 6))
        val first = slot.ad
        assertNotNull(first)
        assertNull(slot.adView)
        assertEquals(0L, slot.showTimeMs)

        // No view came yet: the next page's load keeps that request and asks no second time.
        slot.load(activity, LazySourceProvider(CalendarFragment(), 6))
        assertSame(first, slot.ad)

        // Once the full-ad interval has passed, the next load drops the old loader and asks again.
        slot.loadTimeMs -= AdHelper.getFullAdInterval(activity) + 1
        slot.load(activity, LazySourceProvider(CalendarFragment(), 6))
        assertNotSame(first, slot.ad)
        assertNull(slot.adView)
    }

    @Test
    fun nothingIsLoadedForAPaidUserOrOnANarrowScreen() {
        val slot = ActivityAdSlot()
        // Paid, set by this test: ads are removed.
        CounterPrefs.purchased = true
        slot.load(activity(), LazySourceProvider(CalendarFragment(), 6))
        assertNull(slot.ad)

        CounterPrefs.purchased = false
        RuntimeEnvironment.setQualifiers("w320dp-h480dp-mdpi")
        slot.load(activity(), LazySourceProvider(CalendarFragment(), 6))
        assertNull(slot.ad)
    }
}
