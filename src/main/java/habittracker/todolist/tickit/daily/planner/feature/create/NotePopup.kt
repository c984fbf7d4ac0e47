/*
 * Runs a slide-up popup for writing a note with a chosen emoji, keyed by the timestamp mills. Once
 * the view is built, onViewCreated binds the views, animates them in, wires the clicks and
 * restores a saved draft less than 24 hours old from the DAO. While isDismissing is false,
 * dismissal is intercepted: the popup slides out and the callback gets whatever constructNoteDraft
 * returns. When a callback was set by an earlier call, show() reuses the instance by resetting the
 * selection and text and reloading the draft.
 */
package habittracker.todolist.tickit.daily.planner.feature.create

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ListSupplier
import app.callbacks.NoteDraftSaver
import app.habit.dialogs.NotePopupListener
import app.habit.dialogs.ParentTouchInterceptor
import model.ButtonItem
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitNoteDraft
import app.handler.ValueProvider
import app.handler.ClickHandler
import app.handler.DispatchingClickListener
import app.handler.ViewClickDispatcher
import razerdp.basepopup.BaseLazyPopupWindow
import repository.HabitRepository
import razerdp.util.KeyboardUtils
import app.timer.ui.CallbackAdapter
import util.DensityUtil

class NotePopup(
    var mills: Long,
    activity: Activity
) : BaseLazyPopupWindow(activity) {

    /**
     * Besides receiving drafts on dismissal, a non-null value tells show() that the popup has been
     * shown before.
     */
    @JvmField
    var callback: NoteDraftSaver? = null

    /** The habit the note is written for. */
    @JvmField
    var habitId: Long = 0L

    /**
     * Draft restored by loadDraft, or null. constructNoteDraft compares the current input against
     * it so that unchanged notes are skipped.
     */
    var draft: HabitNoteDraft? = null

    var rootView: View? = null

    var backgroundContainer: View? = null

    var ivClear: View? = null

    var editText: EditText? = null

    lateinit var recyclerViewList: RecyclerView

    lateinit var addButton: View

    /**
     * Only its id is used, to find the emoji's position in the list.
     */
    var selectedItem: ButtonItem = ButtonItem(1, 0, 6)

    @Suppress("UNCHECKED_CAST")
    val dataList: List<ButtonItem> by lazy { ListSupplier(4).invoke() as List<ButtonItem> }

    val adapter: EmojiAdapter by lazy { ValueProvider(this, 3).invoke() as EmojiAdapter }

    var isDismissing = false

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(contentView: View) {
        rootView = findViewById<View>(R.id.rootView)
        backgroundContainer = findViewById(R.id.layoutEmojiMood)
        editText = findViewById<EditText>(R.id.et_note_content)
        ivClear = findViewById(R.id.ivClear)
        recyclerViewList = findViewById<RecyclerView>(R.id.recyclerView)
        addButton = findViewById(R.id.add)
        animateIn()

        if (context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            editText?.textDirection = View.TEXT_DIRECTION_RTL
        }
        editText?.setOnTouchListener(ParentTouchInterceptor())

        recyclerViewList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerViewList.adapter = adapter

        rootView?.setOnClickListener(ViewClickDispatcher(this, 9))
        ivClear?.setOnClickListener(ClickHandler(this, 11))
        addButton.setOnClickListener(DispatchingClickListener(this, 9))
        adapter.setOnItemClickListener(CallbackAdapter(this))

        // Runs after the adapter and list are attached, since restoring a draft updates both.
        loadDraft()
    }

    fun animateIn() {
        rootView?.animate()?.alpha(1f)?.setDuration(300)?.start()
        val contentView = backgroundContainer
        // Setting y to the screen height offsets translationY by the screen height minus the
        // layout top. Animating translationY to 0 then slides the panel up from below the screen
        // into its place.
        contentView?.y = DensityUtil.getScreenHeight(context).toFloat()
        contentView?.visibility = View.VISIBLE
        contentView?.animate()?.translationY(0f)?.setDuration(300)?.start()
    }

    fun animateOut() {
        rootView?.animate()?.alpha(0f)?.setDuration(300)?.start()

        val size = DensityUtil.getScreenHeight(context)
        backgroundContainer?.animate()?.translationY(size.toFloat())
            ?.setListener(NotePopupListener(this))
            ?.setDuration(300)?.start()
    }

    override fun onBeforeDismiss(): Boolean {
        // Until dismissal is allowed, slide out and hand the draft to the callback instead.
        return when {
            isDismissing -> super.onBeforeDismiss()
            else -> { animateOut(); callback?.saveNoteDraft(constructNoteDraft()); false }
        }
    }

    fun loadDraft() {
        val timestamp = mills
        val daoSession = HabitRepository.daoSession

        val savedDraft = if (daoSession != null) {
            val draftEntity = daoSession.habitNoteDraftDao.load(timestamp)
                    as HabitNoteDraft?

            val currentTime = System.currentTimeMillis()
            // 24 * 3600000 ms is 24 hours, so a draft created 25 hours ago is discarded and
            // nothing is restored.
            if (draftEntity == null ||
                currentTime - draftEntity.createTime > 24 * 3600000
            ) {
                null
            } else {
                draftEntity
            }
        } else {
            null
        }

        // Assigned even when null, so a stale draft from an earlier show is dropped.
        draft = savedDraft

        if (savedDraft != null) {
            getEmojiList().forEach { it.selected = false }
            // emojiPosition must be a valid index into the list, or this throws.
            getEmojiList()[savedDraft.emojiPosition].selected = true

            adapter.notifyDataSetChanged()
            selectedItem = getEmojiList()[savedDraft.emojiPosition]

            recyclerViewList.scrollToPosition(savedDraft.emojiPosition)
            editText?.setText(savedDraft.content)
        }
    }

    fun getEmojiList(): List<ButtonItem> {
        return dataList
    }

    fun buildDraft(): HabitNoteDraft? = constructNoteDraft()

    fun dismissPopup() = dismiss()

    fun constructNoteDraft(): HabitNoteDraft? {
        val text = editText?.text.toString()
        val currentTime = System.currentTimeMillis()
        var position = 0

        // Falls back to position 0 when no item has the selected id.
        for ((index, item) in getEmojiList().withIndex()) {
            if (item.id == selectedItem.id) {
                position = index
                break
            }
        }

        // Returns null when there is nothing worth saving. With no draft, empty text gives null.
        // With a draft of "abc" at position 2, changing only the emoji to position 3 yields a new
        // draft stamped with the current time, and clearing the text yields a draft with empty
        // content.
        return when (val existingDraft = draft) {
            null -> {
                if (text.isNullOrEmpty()) null
                else HabitNoteDraft(mills, currentTime, position, text)
            }

            else -> {
                if (text == existingDraft.content &&
                    position == existingDraft.emojiPosition
                ) {
                    null
                } else {
                    HabitNoteDraft(mills, currentTime, position, text)
                }
            }
        }
    }

    fun show(callback: NoteDraftSaver?) {
        // The first call skips this reset, because callback is assigned only below and
        // onViewCreated does the initial setup.
        if (this.callback != null) {
            animateIn()

            selectedItem = ButtonItem(1, 0, 6)
            getEmojiList().forEach { it.selected = false }
            getEmojiList()[0].selected = true

            editText?.setText(null as String?)
            recyclerViewList.adapter = adapter
            loadDraft()
        }

        this.callback = callback

        showPopupWindow()

        // Opens the keyboard on the note once the popup has slid in
        Handler(Looper.getMainLooper()).postDelayed({ editText?.let { it.requestFocus(); KeyboardUtils.open(it) } }, 200)
    }

    init {
        // onViewCreated, which binds the views from this layout, runs after the layout is
        // inflated.
        setContentView(R.layout.popup_note)
    }
}
