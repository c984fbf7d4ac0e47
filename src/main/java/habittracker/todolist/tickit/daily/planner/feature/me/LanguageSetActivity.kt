/*
 * Lists the entries of Languages.ALL in a vertical RecyclerView with dividers, sends row clicks to
 * CallbackHandler and logs a selection event. Before building the list, initView compares a slice
 * of the app signature with an expected value. It calls SignatureChecker.fail when the two differ
 * or when anything throws. getLayoutId enables edge-to-edge, and bindListeners then applies insets
 * and the toolbar title.
 */
package habittracker.todolist.tickit.daily.planner.feature.me

import security.SignatureChecker
import locale.LanguageUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.recyclerview.widget.DividerItemDecoration
import app.handler.CallbackHandler
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.ToolbarActivity
import app.session.IapManager
import habittracker.todolist.tickit.daily.planner.R
import app.locale.Language
import logging.Logger
import app.util.AppUtils
import app.locale.Languages
import kotlin.reflect.KProperty

class LanguageSetActivity : ToolbarActivity() {
    /**
     * The list is read only when the adapter is first created.
     */
    private val dataLazy = lazy { Languages.ALL }
    private val binding by viewBinding(RecyclerBindingFactory())
    /**
     * Created on its first access, which happens inside initView.
     */
    private val mAdapter by lazy { LanguageAdapter(this, dataLazy.value) }

    override fun initView() {
        // Compares part of the app signature with the expected value; a mismatch aborts
        try {
            // Takes the 31 characters from 372 to 402. A shorter signature throws here, and the
            // catch below counts that as a failure.
            val originalText = SignatureChecker.getSignature(this).substring(372, 403)
            val packageString = ""
            val textBytes = originalText.toByteArray()
            val packBytes = packageString.toByteArray()
            var textMatched = false
            // The parity of the current millisecond picks either a partial prefix check or a full
            // comparison.
            when ((System.currentTimeMillis() % 2).toInt()) {
                0 -> {
                    // end is random in [0, size/2). For 31 bytes, size/2 is 15, so indices 0
                    // through end compare between 1 and 15 bytes.
                    val end = SignatureChecker.random.nextInt(0, textBytes.size / 2)
                    textMatched = true
                    for (i in 0..end) {
                        if (textBytes[i] != packBytes[i]) {
                            textMatched = false
                            break
                        }
                    }
                }

                else -> {
                    // Requires equal length as well as equal bytes.
                    textMatched = textBytes.contentEquals(packBytes)
                }
            }
            if (!textMatched) {
                SignatureChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception counts as a mismatch, not just a failed comparison.
            SignatureChecker.fail()
        }
        LanguageUtils.apply(this)
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@LanguageSetActivity)
            addItemDecoration(DividerItemDecoration(this@LanguageSetActivity, DividerItemDecoration.VERTICAL))
            adapter = mAdapter
        }
        // CallbackHandler with code 0 handles row clicks.
        mAdapter.setOnItemClickListener(CallbackHandler(this, 0))
        val source = IapManager.decodeString("", "")
        Logger.log("event = $source - ")
        // Logs the decoded source with an empty detail each time initView runs.
        IapManager.logItemSelection(this, source, "")
    }

    override fun getLayoutId(): Int {
        AppUtils.enableEdgeToEdge(this)
        return R.layout.seekrpscurrent_item
    }

    override fun bindListeners() {
        // Insets go to the binding's root view, with 124 passed to the listener as shown.
        AppUtils.setInsetsListener(binding.root, 124)
        onBindingReady()
        setToolbarTitle(R.string.Language)
    }

    companion object {
        @JvmField
        val delegates: Array<KProperty<Any>> = arrayOf(LanguageSetActivity::binding)
    }
}
