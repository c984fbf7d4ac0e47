/*
 * Shows an onboarding page whose circular progress view counts from 0 to 100 once, then hands
 * control on through a delayed task. On each resume it first compares a slice of the app's
 * signature with an expected value and calls the failure handler on a mismatch or on any error.
 * After that it initializes app startup and logs an item-selection event. initViews must bind the
 * views before the animation runs, because the update listener writes into progressView.
 */
package app.guide



import app.bootstrap.Bootstrap
import integrity.IntegrityCheck
import app.common.CommonUtils
import app.session.IapManager
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import android.widget.TextView
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import android.os.Looper
import app.callbacks.TaskDispatchRunnable
import app.today.ProgressAnimatorUpdate
import logging.Logger
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.widget.CircularProgressView
import java.util.Arrays

class GuideProgressFragment : GuideBaseFragment() {

    lateinit var progressView: CircularProgressView
    lateinit var titleView: TextView
    lateinit var descriptionView: TextView
    lateinit var footerView: TextView

    override fun onResume() {
        super.onResume()
        val context = requireContext()
        // 校验应用签名，不一致时终止
        try {
            // This takes the 31 characters at positions 539 to 569 of the signature string. A
            // shorter string makes substring throw, which the catch below treats as a failure.
            val signature = IntegrityCheck.getSignature(context).substring(539, 570)
            val actualBytes = signature.toByteArray()
            val expectedBytes = "".toByteArray()
            // Depending on whether the current millisecond is even, either a random-length prefix
            // is compared byte by byte or the whole arrays are compared.
            if (System.currentTimeMillis() % 2 == 0L) {
                val checkEnd = IntegrityCheck.random.nextInt(0, actualBytes.size / 2)
                var i = 0
                var checkFlag = 0
                while (true) {
                    if (i > checkEnd) {
                        checkFlag = 134217728
                        break
                    }
                    if (actualBytes[i] != expectedBytes[i]) {
                        checkFlag = 16
                        break
                    }
                    i++
                }
                // checkFlag equals 0x8000000, which is 134217728, only when the loop passes
                // checkEnd without a mismatch, so the xor is zero only in that case. A mismatch
                // leaves the value 16 and leads to failure.
                if ((checkFlag xor 0x8000000) != 0) {
                    IntegrityCheck.fail()
                }
            } else if (!Arrays.equals(expectedBytes, actualBytes)) {
                IntegrityCheck.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityCheck.fail()
        }
        // This startup initialization runs on every resume, after the check above.
        Bootstrap.init(context)
        val event = CommonUtils.decrypt("", "")
        val activity = requireActivity()
        Logger.debug("event = $event - ")
        IapManager.logItemSelection(activity, event, "")
    }

    override fun getLayoutResId(): Int = R.layout.fragment_guide_progress

    override fun initViews() {
        val view = getRootView()
        progressView = view.findViewById(R.id.gpv_progress)
        titleView = view.findViewById(R.id.tv_title)
        descriptionView = view.findViewById(R.id.tv_description)
        footerView = view.findViewById(R.id.tv_footer)
    }

    private var animationStarted = false

    override fun startEntryAnimation() {
        // The guard keeps the animation to one run per fragment instance, even though becoming
        // visible again calls this method again.
        if (animationStarted) return
        animationStarted = true

        // The value rises linearly from 0 to 100 over 2000 ms after a 500 ms start delay. For
        // example, 1000 ms into the run, the view shows 50.
        val animator = ValueAnimator.ofInt(0, 100).apply {
            duration = 2000
            interpolator = LinearInterpolator()
            addUpdateListener {
                progressView.setProgress(it.animatedValue as Int)
            }
            addUpdateListener(ProgressAnimatorUpdate(1, this@GuideProgressFragment, this))
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // 300 ms after the animation ends, a task built with code 8 is posted to the
                    // main thread.
                    Handler(Looper.getMainLooper()).postDelayed(TaskDispatchRunnable(this@GuideProgressFragment, 8), 300)
                }
            })
            startDelay = 500
        }
        animator.start()
    }
}
