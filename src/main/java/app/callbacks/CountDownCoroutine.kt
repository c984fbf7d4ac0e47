package app.callbacks

import habittracker.todolist.tickit.daily.planner.feature.main.SplashActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * A countdown coroutine that emits progress values at varying delays.
 *
 * This class simulates a progress update process, adjusting the speed at which the
 * progress is emitted based on predefined phases of the process.
 *
 * @param activity The [SplashActivity] where this countdown is being used.
 * @param durationMillis The total duration of the countdown in milliseconds.
 */
class CountDownCoroutine(
    private val activity: SplashActivity, private val durationMillis: Long
) : suspend (FlowCollector<Int>) -> Unit {

    /** The countdown as the body of a flow; [completion] is not used. */
    constructor(activity: SplashActivity, durationMillis: Long, completion: Continuation<*>?) : this(activity, durationMillis)

    override suspend fun invoke(collector: FlowCollector<Int>) = run(collector)

    /**
     * Starts the countdown and emits progress values to the given collector.
     *
     * The progress is divided into three phases, each taking a third of the duration:
     * 1. A fast phase (60% of the progress)
     * 2. A medium phase (30% of the progress)
     * 3. A slow phase (10% of the progress)
     *
     * If an event is ready, the delay is capped at 1000 / progress milliseconds.
     *
     * Progress values go from `0` to the maximum progress value.
     */
    suspend fun run(scope: FlowCollector<Int>) {
        val maxProgress = activity.binding.bar.max.toLong()
        val firstPhase = (maxProgress * 0.6).toLong() //60%
        val secondPhase = (maxProgress * 0.3).toLong() //30%
        val thirdPhase = (maxProgress * 0.1).toLong() //10%
        val basePeriod = durationMillis / 3L
        var i = 0L
        while (i <= maxProgress) {
            if (activity.eventReady) {
                if (i > 1000L / activity.delayMillis) {
                    activity.delayMillis = 1000L / i
                }
            } else {
                activity.delayMillis = when (i) {
                    //60% of the progress within a third of the duration
                    in 0..firstPhase -> basePeriod / firstPhase
                    //30% of the progress within a third of the duration
                    in firstPhase..firstPhase + secondPhase -> basePeriod / secondPhase
                    //10% of the progress within a third of the duration
                    else -> basePeriod / thirdPhase
                }
            }

            scope.emit(i.toInt())
            delay(activity.delayMillis)
            if (i == maxProgress) { // last value emitted
                break
            }
            i++
        }
    }
}
