/*
 * Presents a bottom sheet with a sign-in button, a "find your data" link, a close button and an
 * icon that reflects whether FacebookWebSyncLauncher has a pending sync. onCreate builds the texts
 * and wires the clicks. onStart runs after the content has a parent, and there it takes the
 * sheet's BottomSheetBehavior so the sheet opens at full height and jumps to expanded on any drag.
 * All four clickable views dismiss the sheet, and only googleButton calls the caller's listener.
 */
package app.ui.dialog

import habittracker.todolist.tickit.daily.planner.R
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.lg.view.FacebookFindDataActivity
import ui.base.ToolbarBackFragmentBase
import callback.DialogActionListener
import app.cloudbackup.FacebookWebSyncLauncher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import databinding.DataLoginBinding
import ext.setDebounceClickListener
import login.LoginPrefs
import app.session.IapManager

class DataLoginDialog(context: Context, private val listener: DialogActionListener) :
    SafeBottomSheetDialog(context, R.style.TransparentBottomSheetDialog) {

    private val binding: DataLoginBinding = DataLoginBinding.inflate(layoutInflater)

    // Right-to-left mark put in front of the notice text
    private val rtlMark: Char = '\u200F'

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // The string resource is parsed as HTML, so its markup becomes styled spans, and the mark
        // sits in front of that markup.
        binding.noticeText.text = Html.fromHtml(rtlMark.toString() + context.getString(2131886328))

        val title = SpannableString(context.getString(R.string.find_your_data))
        title.setSpan(UnderlineSpan(), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.underlinedText.text = title

        val shouldWaitSync = FacebookWebSyncLauncher.pendingSync
        binding.icon.run {
            if (shouldWaitSync) {
                setImageResource(R.drawable.restore_ready_anim)
            } else {
                setImageResource(R.drawable.help)
            }
            setDebounceClickListener {
                dismiss()
            }
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.googleButton.setDebounceClickListener {
            dismiss()
            IapManager.logItemSelection(context, "login_click_google", "")
            listener.onClick()
        }

        binding.underlinedText.setDebounceClickListener {
            val loggedIn: Boolean
            // first_click_find_data stays false until the first tap stores true.
            // LoginPrefs.loggedIn is set true on that first tap and false on every later one, and
            // the event below is logged with the resulting flag.
            val firstClickFindData = LoginPrefs.prefs.getBoolean("first_click_find_data", false)
            if (firstClickFindData) { //Not first click on "find your data"
                loggedIn = false
                LoginPrefs.loggedIn = loggedIn
            } else { //First click on "find your data"
                LoginPrefs.prefs.edit().putBoolean("first_click_find_data", true).apply()
                loggedIn = true
                LoginPrefs.loggedIn = loggedIn
            }

            IapManager.logItemSelection(context, "fb_find_click", LoginPrefs.loggedInFlag())

            val intent = Intent(context, FacebookFindDataActivity::class.java)
            context.startActivity(intent)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()

        // The content's parent is the sheet container that owns the behavior, so setContentView in
        // onCreate must already have run.
        val behavior = BottomSheetBehavior.from(binding.root.parent as View)
        val expandCallback = BottomSheetExpandCallback(behavior)
        behavior.setBottomSheetCallback(expandCallback)
        // A peek height of Int.MAX_VALUE means the sheet is not shown partly collapsed.
        behavior.peekHeight = Int.MAX_VALUE
    }


}
