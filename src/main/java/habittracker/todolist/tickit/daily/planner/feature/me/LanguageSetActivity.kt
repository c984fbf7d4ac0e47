package habittracker.todolist.tickit.daily.planner.feature.me

import app.integrity2.AppIntegrityChecker
import app.integrity.SignatureGuard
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

class LanguageSetActivity : ToolbarActivity() {
    private val dataLazy = lazy { Languages.ALL }
    private val binding by viewBinding(RecyclerBindingFactory())
    private val mAdapter by lazy { LanguageAdapter(this, dataLazy.value) }

    override fun onAfterSetup() {
        // Compares part of the app signature with the expected value; a mismatch aborts
        try {
            val originalText = SignatureGuard.getInstallerSignature(this).substring(372, 403)
            val packageString = ""
            val textBytes = originalText.toByteArray()
            val packBytes = packageString.toByteArray()
            var textMatched = false
            when ((System.currentTimeMillis() % 2).toInt()) {
                0 -> {
                    val end = SignatureGuard.random.nextInt(0, textBytes.size / 2)
                    textMatched = true
                    for (i in 0..end) {
                        if (textBytes[i] != packBytes[i]) {
                            textMatched = false
                            break
                        }
                    }
                }

                else -> {
                    textMatched = textBytes.contentEquals(packBytes)
                }
            }
            if (!textMatched) {
                SignatureGuard.haltFailed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureGuard.haltFailed()
        }
        AppIntegrityChecker.checkIntegrity(this)
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@LanguageSetActivity)
            addItemDecoration(DividerItemDecoration(this@LanguageSetActivity, DividerItemDecoration.VERTICAL))
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener(CallbackHandler(this, 0))
        val source = IapManager.decodeString("", "")
        Logger.log("event = $source - ")
        IapManager.logItemSelection(this, source, "")
    }

    override fun getLayoutId(): Int {
        AppUtils.enableEdgeToEdge(this)
        return R.layout.seekrpscurrent_item
    }

    override fun bindListeners() {
        AppUtils.setInsetsListener(binding.root, 124)
        applyLightStatusBar()
        setToolbarTitle(R.string.Language)
    }
}
