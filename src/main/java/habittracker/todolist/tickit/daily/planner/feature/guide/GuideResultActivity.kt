/*
 * Closing screen of the guide: both the button and the back key open MainActivity and finish this
 * screen. onAfterSetup prepares the activity, then checks the signature, calling
 * IntegrityCheck.fail on a mismatch or any exception. After that it attaches ActivityHook, then
 * logs and reports a selection event. The check's mode depends on the parity of the current time:
 * on an even millisecond it compares a random-length prefix, otherwise it compares the whole
 * arrays.
 */
package habittracker.todolist.tickit.daily.planner.feature.guide

import hook.ActivityHook
import setup.ActivitySetup
import integrity.IntegrityCheck
import android.content.Intent
import android.view.Window
import by.kirich1409.viewbindingdelegate.viewBinding
import ui.base.ToolbarActivity
import databinding.ActivityGuideResultBinding
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.feature.main.MainActivity
import logging.Logger
import app.session.IapManager
import app.support.DebugLog

class GuideResultActivity : ToolbarActivity() {
    private val binding by viewBinding(ActivityGuideResultBinding::bind)

    /**
     * requestWindowFeature only takes effect before content is set, so it has to run here, ahead
     * of the layout being applied.
     */
    override fun getLayoutId(): Int {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val decorView = window.decorView
        val uiOptions = 4
        decorView.systemUiVisibility = uiOptions
        return R.layout.activity_guide_result
    }

    override fun onAfterSetup() {
        ActivitySetup.prepare(this)
        // Compares part of the app signature with the expected bytes; any mismatch or error aborts.
        try {
            val signature = IntegrityCheck.getSignature(this).substring(1571, 1602)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                // end is drawn from 0 up to half the length, exclusive, and the loop includes end.
                // For 31 bytes this compares between 1 and 15 leading bytes. With fewer than 2
                // bytes the bound is empty and nextInt throws.
                val end = IntegrityCheck.random.nextInt(0, actual.size / 2)
                for (i in 0..end) {
                    if (actual[i] != expected[i]) {
                        IntegrityCheck.fail()
                    }
                }
            } else if (!expected.contentEquals(actual)) {
                IntegrityCheck.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityCheck.fail()
        }
        ActivityHook.attach(this)
        binding.button.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
        val e = IapManager.decode("", "")
        Logger.log("event = $e - ")
        IapManager.logItemSelection(this, e, "")
    }


    /**
     * Back also leads to MainActivity, and finish removes this screen from the stack.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        DebugLog.log(IapManager.decode("", ""))
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    companion object {
        /** The delegated properties of this screen, as the Java click listener reads them. */
        @JvmField
        val bindingDelegates: Array<kotlin.reflect.KProperty<Any?>> = arrayOf(GuideResultActivity::binding)
    }
}
