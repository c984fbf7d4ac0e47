/*
 * Shows a feedback screen with a text field and a send button, bound through a view-binding
 * delegate that looks up both views in the activity's root view. After the base class finishes
 * setup, onAfterSetup runs two signature checks and sets right-to-left text for special languages.
 * It then wires a watcher that enables the send button only while the field holds text, attaches
 * the click dispatcher and logs an event. bindListeners applies window insets, the light status
 * bar and the toolbar title.
 */
package habittracker.todolist.tickit.daily.planner.feature.me



import tamper.TamperCheck
import guard.SignatureCheck
import common.decryptSimple
import app.session.IapManager
import app.callbacks.ClickDispatcher
import databinding.FeedbackBinding
import logging.Logger
import app.util.AppUtils
import androidx.viewbinding.ViewBindings
import ui.base.ToolbarActivity
import habittracker.todolist.tickit.daily.planner.R
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.activity.ComponentActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import java.util.Arrays

class FeedbackActivity : ToolbarActivity() {
    val binding: FeedbackBinding by viewBinding { activity: ComponentActivity ->
        val view = AppUtils.findRootView(activity)
        // id tracks the view being looked up, so a failed lookup names exactly the missing view:
        // et_content when the field is absent, btn_send when only the button is.
        var id = R.id.et_content
        val etContent = ViewBindings.findChildViewById<EditText>(view, R.id.et_content)
        if (etContent != null) {
            id = R.id.btn_send
            val btnSend = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_send)
            if (btnSend != null) {
                // The binding is built only when both views exist; the root is cast to
                // ConstraintLayout, so any other root type throws ClassCastException here.
                return@viewBinding FeedbackBinding(view as ConstraintLayout, etContent, btnSend)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(decryptSimple("", "") + resourceName)
    }

    /**
     * Returning the layout id also turns on edge-to-edge drawing, so that takes effect whenever
     * the base class asks for the layout.
     */
    override fun getLayoutId(): Int {
        AppUtils.enableEdgeToEdge(this)
        return R.layout.feedback
    }

    override fun onAfterSetup() {
        // Compares the app signature with the expected one, either on a random prefix or in full
        try {
            // Takes the 31 characters at indices 76 to 106; a shorter signature string makes
            // substring throw, and the catch below turns that into a failure.
            val signature = SignatureCheck.getSignature(this).substring(76, 107)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            // Clock parity picks the mode: on an even millisecond only a random prefix is
            // compared, on an odd one the whole byte arrays must match.
            if (System.currentTimeMillis() % 2 == 0L) {
                // For 31 ASCII bytes, size/2 is 15, so limit falls in 0..14 and the loop compares
                // indices 0 through limit, at most 15 bytes.
                val limit = SignatureCheck.random.nextInt(0, actual.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > limit) {
                        result = 134217728
                        break
                    }
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                // result is 134217728, which equals 0x8000000, only when the loop passed limit
                // without a mismatch, so the xor is zero and nothing fails; a mismatch leaves 16,
                // a non-zero xor and a failure.
                if ((result xor 0x8000000) != 0) {
                    SignatureCheck.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureCheck.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureCheck.fail()
        }
        // Compares the app signature with the expected one, either on a random prefix or in full
        try {
            // Same scheme as the check above, but through TamperCheck and on characters 102 to
            // 132.
            val signature = TamperCheck.getSignature(this).substring(102, 133)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val limit = TamperCheck.random.nextInt(0, actual.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > limit) {
                        result = 134217728
                        break
                    }
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    TamperCheck.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                TamperCheck.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            TamperCheck.fail()
        }
        // 判断是否是特殊语言
        if (AppUtils.isSpecialLanguage(this)) {
            binding.etContent.textDirection = View.TEXT_DIRECTION_RTL
        }

        decryptSimple("", "")
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after every edit: non-empty text enables the button and tints it focus blue,
            // while an emptied field disables it and falls back to the window colour.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    binding.btnSend.isEnabled = s.isNotEmpty()
                    binding.btnSend.setBackgroundTintList(
                        ColorStateList.valueOf(
                            resources.getColor(
                                if (s.isNotEmpty()) R.color.colorBlueFocusText else R.color.colorWindow
                            )
                        )
                    )
                }
            }
        })

        binding.btnSend.setOnClickListener(ClickDispatcher(this, 2))

        // The event name returned by decryptSimple is logged and then reported through
        // IapManager.logItemSelection with an empty extra value.
        val event = decryptSimple("", "")
        Logger.log("event = " + event + " - ")
        IapManager.logItemSelection(this, event, "")
    }

    override fun bindListeners() {
        AppUtils.setInsetsListener(binding.layout, 124)
        applyLightStatusBar()
        setToolbarTitle(R.string.feedback_title)
    }
}
