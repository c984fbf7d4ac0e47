package habittracker.todolist.tickit.daily.planner.feature.me

import androidx.appcompat.property.a_2
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.ToolbarActivity
import app.session.IapManager
import decoration.LanguageSelectListener
import habittracker.todolist.tickit.daily.planner.R
import app.locale.Language
import locale.LanguageUtils
import log.Logger
import security.SignatureChecker
import app.util.AppUtils
import util.LanguagePrefs

class LanguageSetActivity : ToolbarActivity() {
    private val dataLazy = lazy { mutableListOf<Language>() }
    private val binding by a_2(RecyclerBindingFactory())
    private val mAdapter by lazy { LanguageAdapter(this, dataLazy.value) }

    override fun initView() {
        // Compares part of the app signature with the expected value; a mismatch aborts
        try {
            val originalText = SignatureChecker.getSignature(this).substring(372, 403)
            val packageString = ""
            val textBytes = originalText.toByteArray()
            val packBytes = packageString.toByteArray()
            var textMatched = false
            when ((System.currentTimeMillis() % 2).toInt()) {
                0 -> {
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
                    textMatched = textBytes.contentEquals(packBytes)
                }
            }
            if (!textMatched) {
                SignatureChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureChecker.fail()
        }
        LanguageUtils.apply(this)
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@LanguageSetActivity)
            addItemDecoration(LanguageSelectListener(this@LanguageSetActivity))
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            LanguagePrefs.select(this, position)
        }
        val source = IapManager.decodeString("", "")
        Logger.log("event = $source - ")
        IapManager.statisticsEvent(this, source, "")
    }

    override val layoutId: Int
        get() {
            AppUtils.initWindow(this)
            return R.layout.seekrpscurrent_item
        }

    override fun initToolbar() {
        AppUtils.fitSystemWindow(binding.root, 124)
        onBindingReady()
        setToolbarTitle(R.string.Language)
    }
}
