package app.callbacks

import android.content.Context
import app.crashreport.DateUtils
import app.journey.viewmodel.JourneyViewModel
import app.journey.viewmodel.RecyclerFragment
import app.session.IapManager
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.feature.main.MainActivity
import compat.ResourceUtil
import logging.Logger
import util.DensityUtil

/**
 * A fragment that updates the badge on the bottom navigation bar.
 *
 * This fragment listens to changes in the journey data and updates the badge of the "Journey"
 * tab in the bottom navigation view to show if there are any uncompleted tasks.
 */
class BottomBadgeFragment : RecyclerFragment() {

    /**
     * Called when the fragment becomes visible to the user.
     */
    override fun onResume() {
        super.onResume()

        Logger.debug(IapManager.decodeString("", ""))

        //We check if someone has passed 0:00
        val today = DateUtils.startOfDay(System.currentTimeMillis())
        if (today != (viewModel as JourneyViewModel).today) {
            (viewModel as JourneyViewModel).today = today
            (viewModel as JourneyViewModel).loadJourneys() //Reload
        }

        val event = IapManager.decodeString("", "")
        val activity = requireActivity()
        Logger.log("event = $event - ")
        IapManager.logEvent(activity, event, "")

    }

    /**
     * Updates the badge on the bottom navigation view based on the journey data.
     *
     * This method is called when the data in the ViewModel is updated.
     */
    override fun updateBadge() {
        val activity = requireActivity()
        if(activity is MainActivity) {
            val journeyItems = (viewModel as JourneyViewModel).cachedJourneys
            //Check if any item is not completed yet
            val hasIncomplete = journeyItems?.any {
                it.total > it.completed
            }
            val bottomNavigationView = activity.auxViewBinding.getValue(
                activity,
                MainActivity.delegatedProperties[1]
            ) as BottomNavigationView
            val badgeDrawable = bottomNavigationView.getOrCreateBadge(R.id.journey)

            updateBadgeVisibilityAndPosition(
                context = activity,
                badge = badgeDrawable,
                isVisible = hasIncomplete == true
            )
        }
    }

    /**
     * Sets the visibility, color and vertical offset of the badge.
     */
    private fun updateBadgeVisibilityAndPosition(
        context: Context,
        badge: BadgeDrawable,
        isVisible: Boolean
    ) {
        badge.isVisible = isVisible

        badge.backgroundColor = ResourceUtil.getColor(context, R.color.red)
        val offset = DensityUtil.dpToPx(context, 3f)
        badge.verticalOffset = offset
    }

}
