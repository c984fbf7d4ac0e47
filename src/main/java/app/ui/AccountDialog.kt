/*
 * Builds a bottom-sheet account panel whose content depends on IapManager's login state at the
 * moment the layout is set. setContentView binds every view with findViewById and !!, then either
 * fills the signed-in section with name, avatar and identifier, or shows the sign-in section and
 * wires its rows. Each click listener receives this dialog and an integer code. signIn starts a
 * platform login: it closes the sheet, checks connectivity, hands off to LoginManager, and reports
 * the outcome to AnalyticsHub or Logger.
 */
package app.ui

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.AnalyticsHub
import app.auth.AuthUser
import app.callbacks.ActionHandler
import app.callbacks.MultiActionClickListener
import app.callbacks.ScreenActionHandler
import app.callbacks.SwitchClickListener
import Aa.CrashReporter
import dialog.BaseBottomSheetDialog
import app.handler.DispatchAction
import logging.Logger
import app.network.NetworkUnavailableException
import app.session.IapManager
import app.timer.ui.TimerClickListener
import app.view.setClickListener
import com.bumptech.glide.Glide
import com.cytevex.widget.CircleImageView
import habittracker.todolist.tickit.daily.planner.R
import login.LoginListener
import login.LoginManager
import login.LoginPlatform
import login.LoginType

class AccountDialog(val activity: Activity) : BaseBottomSheetDialog(activity) {
    lateinit var privacyRow: View
    lateinit var termsRow: View
    lateinit var privacyView: TextView
    lateinit var termsView: TextView
    lateinit var nameView: TextView
    lateinit var switchButton: ImageView
    lateinit var closeButton: ImageView
    lateinit var subtitleView: TextView
    lateinit var primaryLayout: ConstraintLayout
    lateinit var secondaryLayout: ConstraintLayout
    lateinit var avatarView: CircleImageView
    lateinit var providerIcon: ImageView

    /**
     * Runs from the constructor, so every lateinit view is bound before any caller can reach it.
     */
    init {
        setContentView(R.layout.dialog_account_manager)
    }

    /**
     * Login state is read only here, so the sections are not rebuilt if it changes while the
     * dialog is open. Each !! throws NullPointerException if the layout lacks that id.
     */
    override fun setContentView(view: Int) {
        super.setContentView(view)
        primaryLayout = findViewById(R.id.cl_google_facebook_account)!!
        secondaryLayout = findViewById(R.id.cl_current_account)!!
        closeButton = findViewById(R.id.iv_close)!!
        nameView = findViewById(R.id.tv_account_name)!!
        avatarView = findViewById(R.id.iv_avatar)!!
        subtitleView = findViewById(R.id.tv_email)!!
        termsView = findViewById(R.id.tv_term)!!
        privacyView = findViewById(R.id.tv_privacy)!!
        providerIcon = findViewById(R.id.iv_account_type)!!
        val tvSignOut = findViewById<TextView>(R.id.tv_sign_out)!!
        switchButton = findViewById(R.id.cl_swap_account)!!
        privacyRow = findViewById(R.id.cl_privacy)!!
        termsRow = findViewById(R.id.cl_terms)!!

        // Only one of the two sections is visible: signed in shows secondaryLayout and hides
        // primaryLayout, signed out does the reverse.
        if (IapManager.isLoggedIn()) {
            primaryLayout.visibility = View.GONE
            secondaryLayout.visibility = View.VISIBLE
            closeButton.setOnClickListener(MultiActionClickListener(this, 6))

            val name = if (IapManager.isLoggedIn()) {
                IapManager.getFirebaseAuth()?.f?.getDisplayName()
            } else {
                ""
            }
            nameView.text = name
            // The ig_avatar placeholder shows while the photo loads, and dontAnimate skips Glide's
            // transition when the image arrives.
            Glide.with(context)
                .load(IapManager.getUserPhotoUrl())
                .placeholder(R.drawable.ig_avatar)
                .dontAnimate()
                .centerCrop()
                .into(avatarView)
            val userIdentifier = IapManager.getUserIdentifier()
            // A null or empty identifier hides the subtitle instead of leaving a blank line under
            // the name.
            if (userIdentifier == null || userIdentifier.isEmpty()) {
                subtitleView.visibility = View.GONE
            } else {
                subtitleView.visibility = View.VISIBLE
                subtitleView.text = userIdentifier
            }
            setClickListener(termsView, TimerClickListener(this, 1))
            setClickListener(privacyView, ActionHandler(this, 2))
            if (IapManager.getLoginPlatform() == LoginPlatform.FACEBOOK) {
                providerIcon.setImageResource(R.drawable.ic_facebook)
            } else {
                providerIcon.setImageResource(R.drawable.ic_google)
            }
            providerIcon.visibility = View.GONE
        } else {
            primaryLayout.visibility = View.VISIBLE
            secondaryLayout.visibility = View.GONE
            switchButton.setOnClickListener(SwitchClickListener(this, 4))
            setClickListener(privacyRow, DispatchAction(this, 4))
            setClickListener(termsRow, ScreenActionHandler(this, 5))
        }
    }

    /**
     * Maps a LoginType to the LoginPlatform constant with the same name; valueOf throws
     * IllegalArgumentException if no such constant exists.
     */
    fun signIn(type: LoginType) = signIn(LoginPlatform.valueOf(type.name))

    fun signIn(platform: LoginPlatform) {
        // The sheet is dismissed first, so it closes whether or not a login can start.
        dismiss()
        val context = context
        // With no network, no login is attempted; only a failed event carrying
        // NetworkUnavailableException is logged.
        if (!CrashReporter.isNetworkAvailable(context)) {
            AnalyticsHub.getInstance().log(IapManager.decodeString("", ""), false, NetworkUnavailableException())
        } else {
            // Results arrive through this listener. Success logs a true event, cancel only writes
            // to Logger, and failure logs a false event with the thrown exception.
            LoginManager.login(activity, platform, object : LoginListener {
                override fun onSuccess(user: AuthUser) {
                    AnalyticsHub.getInstance().log(IapManager.decodeString("", ""), true)
                }

                override fun onCancel() {
                    Logger.log(IapManager.decodeString("", ""))
                }

                override fun onFailure(e: Exception) {
                    IapManager.decodeString("", "")
                    AnalyticsHub.getInstance().log(IapManager.decodeString("", ""), false, e)
                }
            })
        }
    }
}
