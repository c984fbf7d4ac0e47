/*
 * Turns each rollouts-state update into b_2 records, stores them in controller.f, and queues an
 * m_2 task on controller.b only when the stored assignments changed. The lock on controller.f
 * keeps the change check and the re-read of the state together.
 */
package app.crashlytics

import B6.b_2
import B6.m_2
import B6.o_2
import android.util.Log
import e7.c_2
import e7.f_2

internal class RolloutsStateListener(val controller: o_2) : f_2 {

    /**
     * Receives the new rollouts state and hands the changed rollout assignments to a background task.
     */
    override fun a(rolloutsState: c_2) {
        val controller = controller
        // Parameter values longer than 256 characters are cut to their first 256; a 300-character
        // value keeps characters 0 to 255.
        val mappedAssignments = rolloutsState.a.map { rolloutAssignment ->
            val rolloutId = rolloutAssignment.c()
            val parameterKey = rolloutAssignment.a()
            val parameterValue = rolloutAssignment.b()
            val variantId = rolloutAssignment.e()
            val templateVersion = rolloutAssignment.d()

            b_2(
                rolloutId,
                parameterKey,
                parameterValue.let { logStr ->
                    if (logStr.length > 256) logStr.substring(0, 256)
                    else logStr
                },
                variantId,
                templateVersion,
            )
        }
        // Holding the lock means no other update can replace the assignments between the change
        // check and the read below.
        synchronized(controller.f) {
            val isStateChanged = controller.f.b(mappedAssignments)
            // If the assignments have changed, hand them to a background task.
            if (isStateChanged) {
                // The state is read back from f instead of reusing mappedAssignments.
                val rolloutsState = controller.f.a()
                controller.b.b(m_2(
                    controller,
                    rolloutsState,
                ))
            }
        }
        // The message is written only when debug logging is enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }
}
