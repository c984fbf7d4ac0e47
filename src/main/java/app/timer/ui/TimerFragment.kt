/*
 * Shows one timer page with a background color passed in its arguments. Before the color is
 * applied, onInitListeners runs two integrity checks in turn, from SignatureChecker and then
 * InstallSourceChecker. Each compares a slice of a read value with a challenge string; any
 * mismatch or exception reports failure to that checker and throws. The color key is written by
 * the pager adapter and read here through the same decodeString call.
 */
package app.timer.ui

import installsource.InstallSourceChecker
import security.SignatureChecker
import android.view.View
import ui.base.ToolbarFragment
import habittracker.todolist.tickit.daily.planner.R
import app.session.IapManager
class TimerFragment : ToolbarFragment() {
    override fun getLayoutId() = R.layout.timer_page_viewpager_fragment

    override fun onInitListeners() {
        val ctx = requireContext()
        val str1 = ""
        IapManager.decodeString("", "")

        // Integrity checks: any mismatch or error ends in a crash
        try {
            var expected = SignatureChecker.readValue(ctx)
            val expectedStr = str1
            // substring(633, 664) yields 31 characters; a shorter value throws
            // StringIndexOutOfBoundsException, which the catch below turns into a failed check.
            val expectedBytes = expected.substring(633, 664).toByteArray()
            val challengeBytes = expectedStr.toByteArray()
            // Clock parity picks the mode: an even millisecond compares a random-length prefix,
            // and an odd one compares the full arrays.
            val shouldRandomize = System.currentTimeMillis() % 2L == 0L
            if (shouldRandomize) {
                // With 31 bytes, size / 2 is 15, so max falls in 0..14 and one to fifteen leading
                // bytes are compared; an index past the end of either array throws and is caught
                // below.
                val max = SignatureChecker.random.nextInt(0, expectedBytes.size / 2)
                val matches = (0..max).all { expectedBytes[it] == challengeBytes[it] }
                if (!matches) {
                    SignatureChecker.onCheckFailed()
                    throw NullPointerException()
                }
            } else {
                val equal = expectedBytes.contentEquals(challengeBytes)
                if (!equal) {
                    SignatureChecker.onCheckFailed()
                    throw NullPointerException()
                }
            }
        } catch (e: Exception) {
            // The NullPointerException thrown on a mismatch is also caught here, so every failure
            // path reports to the checker and ends in this throw.
            e.printStackTrace()
            SignatureChecker.onCheckFailed()
            throw NullPointerException()
        }

        // Same scheme for the install source, using the slice 61..92, again 31 characters.
        try {
            var expected = InstallSourceChecker.readValue(ctx)
            val expectedStr = str1
            val expectedBytes = expected.substring(61, 92).toByteArray()
            val challengeBytes = expectedStr.toByteArray()
            val shouldRandomize = System.currentTimeMillis() % 2L == 0L
            if (shouldRandomize) {
                val max = InstallSourceChecker.random.nextInt(0, expectedBytes.size / 2)
                val matches = (0..max).all { expectedBytes[it] == challengeBytes[it] }
                if (!matches) {
                    InstallSourceChecker.onCheckFailed()
                    throw NullPointerException()
                }
            } else {
                val equal = expectedBytes.contentEquals(challengeBytes)
                if (!equal) {
                    InstallSourceChecker.onCheckFailed()
                    throw NullPointerException()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            InstallSourceChecker.onCheckFailed()
            throw NullPointerException()
        }

        // Retrieve the color resource from arguments as an integer
        val colorRes = arguments?.getInt(colorArgKey) ?: R.color.colorPrimary
        // Apply color to root container background
        val root = requireView().findViewById<View>(R.id.root_container)
        // Bundle.getInt returns 0 for a missing key, so colorPrimary is used only when arguments
        // is null; a resource id of 0 clears the background.
        root?.setBackgroundResource(colorRes)
    }

    // Key under which the page color is passed in the arguments
    companion object {
        /**
         * TimerPagerAdapter writes through its own decodeString call rather than this field, so
         * both must yield the same key, or getInt above reads 0.
         */
        val colorArgKey: String = IapManager.decodeString("", "")
    }
}
