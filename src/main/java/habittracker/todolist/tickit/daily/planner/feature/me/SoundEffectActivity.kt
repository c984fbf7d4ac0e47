/*
 * Shows a list of sound effects with an on/off switch and returns the user's choice to the caller.
 * The initial sound id and switch state come from intent extras. SoundEffectLoader fills the view
 * model's soundEffects LiveData on an IO coroutine, and the observer hands that list to the
 * adapter. The view model's isLoading LiveData holds the switch state. Each change to it re-checks
 * the switch and redraws every row, because the adapter colours rows by that value. Toggling the
 * switch or tapping a row sets soundEnabled, and finish() only writes result extras when that flag
 * is set.
 */
package habittracker.todolist.tickit.daily.planner.feature.me



import integrity.IntegrityCheck
import tamper.TamperCheck
import text.StringDecoder
import app.session.IapManager
import android.app.Activity
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.activity.ComponentActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import common.ListItemDecoration
import databinding.ActivitySoundEffectBinding
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.ButtonItem
import mvvm.ViewModelActivity
import sound.SoundPlayer
import app.util.AppUtils
import app.handler.SoundEffectLoader
import app.handler.SoundEffectViewModel

class SoundEffectActivity : ViewModelActivity<SoundEffectViewModel>(), OnItemClickListener {

    /**
     * Read once, on first access, from the launch intent, defaulting to 0 when the extra is
     * absent; its only use is as the id passed to SoundEffectLoader.
     */
    val initialSoundId by lazy {
        intent.getIntExtra(StringDecoder.decode("", ""), 0)
    }
    /**
     * Defaults to false when the extra is absent; it only seeds isLoading in setupViews.
     */
    val soundSwitchState by lazy {
        intent.getBooleanExtra(StringDecoder.decode("", ""), false)
    }
    /**
     * Looks up each required view in turn and reassigns id before every lookup, so on failure id
     * holds the first view that was not found; scroll_view and ll_content are only checked for
     * presence and are not passed to the binding.
     */
    val binding: ActivitySoundEffectBinding by viewBinding { activity: ComponentActivity ->
        val rootView = AppUtils.findRootView(activity)
        var id = R.id.scroll_view
        if (ViewBindings.findChildViewById<ScrollView>(rootView, id) != null) {
            id = R.id.rv_audio
            val rvAudio = ViewBindings.findChildViewById<RecyclerView>(rootView, id)
            if (rvAudio != null) {
                id = R.id.switch_sound
                val switchSound = ViewBindings.findChildViewById<SwitchCompat>(rootView, id)
                if (switchSound != null) {
                    id = R.id.ll_content
                    if (ViewBindings.findChildViewById<LinearLayout>(rootView, id) != null) {
                        return@viewBinding ActivitySoundEffectBinding(
                            rootView as ConstraintLayout,
                            rvAudio,
                            switchSound
                        )
                    }
                }
            }
        }
        // The message names the missing view, e.g. rv_audio when the scroll view exists but the
        // list does not.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode("", "") + resourceName)
    }
    /**
     * The adapter keeps this activity so that convert can read the switch state from the view
     * model.
     */
    val adapter by lazy {
        SoundEffectAdapter(this)
    }

    override fun getViewModelClass(): Class<SoundEffectViewModel> = SoundEffectViewModel::class.java

    /**
     * Edge-to-edge is enabled here as a side effect, before the layout id is handed back to the
     * base class.
     */
    override fun getLayoutId(): Int {
        AppUtils.enableEdgeToEdge(this)
        return R.layout.ui_activity_sound_effect
    }

    override fun setupViews() {
        // Compares a part of the app signature with the expected bytes; a mismatch aborts
        try {
            val signature = IntegrityCheck.getSignature(this).substring(1324, 1355)
            val charset = Charsets.UTF_8
            val actual = signature.toByteArray(charset)
            val expected = "".toByteArray(charset)
            if (System.currentTimeMillis() % 2 == 0L) {
                val last = IntegrityCheck.random.nextInt(0, actual.size / 2)
                var index = 0
                var result: Int
                while (true) {
                    if (index > last) {
                        result = 0x8000000
                        break
                    }
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    IntegrityCheck.fail()
                }
            } else if (!expected.contentEquals(actual)) {
                IntegrityCheck.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityCheck.fail()
        }
        try {
            val signature = TamperCheck.getSignature(this).substring(366, 397)
            val charset = Charsets.UTF_8
            val actual = signature.toByteArray(charset)
            val expected = "".toByteArray(charset)
            if (System.currentTimeMillis() % 2 == 0L) {
                val last = TamperCheck.random.nextInt(0, actual.size / 2)
                var index = 0
                var result: Int
                while (true) {
                    if (index > last) {
                        result = 0x8000000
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
            } else if (!expected.contentEquals(actual)) {
                TamperCheck.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            TamperCheck.fail()
        }

        // The layout manager, divider and adapter are attached before the click listener is
        // registered.
        binding.rvAudio.apply {
            layoutManager = LinearLayoutManager(this@SoundEffectActivity)
            addItemDecoration(
                ListItemDecoration(this@SoundEffectActivity)
            )
            adapter = this@SoundEffectActivity.adapter
        }
        adapter.setOnItemClickListener(this)

        // Seeds the switch state from the intent; the isLoading observer then copies it onto the
        // switch.
        viewModel().isLoading.value = soundSwitchState
        // isChecked already holds the toggled value when the click fires; soundEnabled is set so
        // finish() reports the state even if no row was tapped.
        binding.switchSound.setOnClickListener {
            viewModel().isLoading.value = binding.switchSound.isChecked
            viewModel().soundEnabled = true
        }

        // The view model and sound id are copied into locals on the main thread, so the IO
        // coroutine does not read the activity's lazy properties. The coroutine runs in
        // viewModelScope, so its lifetime follows the view model, not the activity.
        val viewModel = viewModel()
        val soundId = initialSoundId
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            SoundEffectLoader(viewModel, soundId).load()
        }
    }

    override fun observeViewModel() {
        // Both observers are bound to this activity's lifecycle.
        viewModel().let { soundEffectViewModel ->
            soundEffectViewModel.isLoading.observe(this) { isOn ->
                binding.switchSound.isChecked = isOn == true
                // Every row is rebound because convert picks the text and icon colour from the
                // switch state; a null value counts as off.
                adapter.notifyDataSetChanged()
            }
            // Replaces the adapter's whole list with the loaded items.
            soundEffectViewModel.soundEffects.observe(this) { buttonItems ->
                adapter.setNewData(buttonItems)
            }
        }
    }

    override fun initToolbar() {
        AppUtils.setInsetsListener(binding.root, 124)
        setupToolbarBack()
        setToolbarTitle(R.string.ui_action_setting_ringtone)
    }

    /**
     * When neither the switch nor a row was touched, the launch intent goes back unchanged with
     * RESULT_OK. Otherwise the switch state and the id that PellaVoUtils.getHabitIdByTemplate maps
     * from the first selected item are added, with 0 when nothing is selected.
     */
    override fun finish() {
        if (viewModel().soundEnabled) {
            intent.putExtra(
                StringDecoder.decode("", ""),
                viewModel().isLoading.value
            )
            intent.putExtra(
                IapManager.decodeString("", ""),
                adapter.data.firstOrNull { it.selected }?.let { soundItem ->
                    PellaVoUtils.getHabitIdByTemplate(soundItem)
                } ?: 0
            )
        }
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    /**
     * Keeps a single selection by clearing the flag on every item before marking the tapped one;
     * it then redraws the list, sets soundEnabled and plays the item's id through SoundPlayer.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        this.adapter.data.forEach { soundItem: ButtonItem ->
            soundItem.selected = false
        }
        val selectedSound = this.adapter.getItem(i) ?: return
        selectedSound.selected = true
        this.adapter.notifyDataSetChanged()

        viewModel().soundEnabled = true

        SoundPlayer.play(selectedSound.id)
    }

    /**
     * Binds one row. The name and check icon are tinted by the switch state, and the check icon is
     * visible only on the selected item.
     */
    class SoundEffectAdapter(val activity: SoundEffectActivity) :
        BaseQuickAdapter<ButtonItem, BaseViewHolder>(R.layout.ui_item_list_sound, mutableListOf()) {

        override fun convert(holder: BaseViewHolder, item: ButtonItem) {
            val ivSelected = holder.getView<ImageView>(R.id.iv_select_status)

            // A null switch value takes the else branch, so the row gets the normal title colour.
            if (activity.viewModel().isLoading.value == true) {
                holder.setTextColor(
                    R.id.tv_sound_name,
                    ContextCompat.getColor(context, R.color.ui_color_ui_sky)
                )
                ivSelected.setColorFilter(
                    ContextCompat.getColor(context, R.color.ui_color_ui_sky),
                    PorterDuff.Mode.SRC_IN
                )
            } else {
                holder.setTextColor(
                    R.id.tv_sound_name,
                    ContextCompat.getColor(context, R.color.cl_title_text_color)
                )
                ivSelected.setColorFilter(
                    ContextCompat.getColor(context, R.color.cl_title_text_color),
                    PorterDuff.Mode.SRC_IN
                )
            }
            holder.setText(R.id.tv_sound_name, item.value)
            holder.setVisible(R.id.iv_select_status, item.selected)
        }
    }

    companion object {
        /** Property references read by the Java dispatchers of this screen. */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<Any?>> = arrayOf(
            SoundEffectActivity::initialSoundId, SoundEffectActivity::soundSwitchState,
            SoundEffectActivity::binding, SoundEffectActivity::adapter
        )
        /** [delegatedProperties] under the name other Java callbacks read. */
        @JvmField
        val propertyDelegates: Array<kotlin.reflect.KProperty<Any?>> = delegatedProperties
    }
}
