/*
 * Renders the settings row for account sync and animates its sync icon. When signed in, bind shows
 * the title, avatar and status from a SyncItem. When signed out, it hides the icons, shows the
 * sign-in text and sets a MultiActionClickListener on the row. updateStatus turns a SyncStatus
 * code into status text and an icon, and all its calls share one lazily built spinning animator.
 * SpinAnimationListener finishes a partial turn when that animator stops, and SignInCallback only
 * records the login result.
 */
package app.handler

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.backup.sync.SyncStatus
import app.account.LoginResult
import app.analytics.AnalyticsHub
import app.callbacks.DispatchAdapter
import app.callbacks.MultiActionClickListener
import app.crashreport.DateUtils
import util.DensityUtil
import logging.Logger
import compat.ResourceUtil
import app.session.IapManager
import app.settings.AdSlot
import app.settings.AdSlotView
import app.ui.AccountDialog
import app.ui.dialog.DataLoginDialog
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.cytevex.widget.CircleImageView
import habittracker.todolist.tickit.daily.planner.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import login.LoginListener
import login.LoginPlatform

class SyncItemView(val mActivity: Activity) : AdSlotView(mActivity) {
    /**
     * Exposed as a plain Java field; it holds the same Activity as mActivity.
     */
    @JvmField
    val activity: Activity = mActivity
    private lateinit var warningIcon: ImageView
    private lateinit var errorIcon: ImageView
    private lateinit var doneIcon: ImageView
    private lateinit var syncIcon: ImageView
    private lateinit var avatarImage: CircleImageView
    private lateinit var titleText: TextView
    /**
     * Built on the first updateStatus call and reused afterwards, so it stays bound to the
     * ImageView passed on that first call.
     */
    private var spinAnimator: ObjectAnimator? = null
    private lateinit var statusText: TextView
    private lateinit var syncButton: View

    override fun inflateViews() {
        // Inflating with this view as parent attaches the layout to it and returns this view, so
        // the lookups below search this view.
        val root: View = LayoutInflater.from(mContext)
            .inflate(R.layout.home_setting_sync, this)
        warningIcon = root.findViewById(R.id.wanningIcon)
        errorIcon = root.findViewById(R.id.iv_error)
        syncButton = root.findViewById(R.id.llSyncData)
        titleText = root.findViewById(R.id.tvStat)
        avatarImage = root.findViewById(R.id.ivAvatar)
        statusText = root.findViewById(R.id.tvLastSync)
        syncIcon = root.findViewById(R.id.ivSyncing)
        doneIcon = root.findViewById(R.id.iv_done)
        applyDynamicClickEffect()
        gravity = Gravity.CENTER_VERTICAL
    }

    override fun bind(adSlot: AdSlot) {
        // The cast throws ClassCastException for any AdSlot that is not a SyncItem.
        val item = adSlot as SyncItem
        this.item = adSlot
        // Signed in: the row and the sync button get separate click handlers and the done icon is
        // shown.
        if (IapManager.isLoggedIn()) {
            setOnClickListener(Suspend(item, this))
            doneIcon.visibility = View.VISIBLE
            syncButton.setOnClickListener(ViewClickAction(this, 1))
            warningIcon.visibility = View.GONE
            errorIcon.visibility = View.GONE
            if (IapManager.getLoginPlatform() === LoginPlatform.FACEBOOK) {
                errorIcon.visibility = View.GONE
            } else {
                warningIcon.visibility = View.GONE
            }
            titleText.text = item.title
            // avatarUrl only decides whether the avatar is shown; the picture is loaded from
            // IapManager.getUserPhotoUrl(), with item.imageRes shown while loading, cropped to a
            // circle and without a fade.
            if (!item.avatarUrl.isNullOrEmpty()) {
                avatarImage.visibility = View.VISIBLE
                Glide.with(mContext)
                    .load(IapManager.getUserPhotoUrl())
                    .placeholder(item.imageRes)
                    .dontAnimate()
                    .circleCrop()
                    .into(avatarImage)
            } else {
                avatarImage.visibility = View.GONE
            }
            // item.status must be set for a signed-in bind, since the !! throws
            // NullPointerException when it is null.
            updateStatus(statusText, syncIcon, item.status!!)
        } else {
            // Not logged in
            syncIcon.isClickable = false
            // Signed out: the sync controls stop taking clicks and every icon and the avatar are
            // hidden. The status comes from a new SyncStatus instead of the item, so item.status
            // may be null here.
            syncButton.isClickable = false
            setOnClickListener(MultiActionClickListener(this, 1))
            avatarImage.visibility = View.GONE
            warningIcon.visibility = View.GONE
            errorIcon.visibility = View.GONE
            doneIcon.visibility = View.GONE
            titleText.setText(R.string.settings_sign_in)
            updateStatus(statusText, syncIcon, SyncStatus())
        }
    }

    /**
     * Maps status.status to the status line's text and side drawable and to the sync icon's image.
     * Codes 0, 2 and 3 stop the spinner and 1 restarts it; any other code only blanks the text.
     */
    fun updateStatus(statusTextView: TextView, syncImageView: ImageView, status: SyncStatus) {
        val text: String?
        if (spinAnimator == null) {
            // Animates the decoded property from 0 to 360 over 1000 ms, linearly and repeating
            // without end until cancelled.
            spinAnimator = ObjectAnimator.ofFloat(
                syncImageView, IapManager.decodeString("", ""), 0F, 360F
            )
            spinAnimator?.interpolator = LinearInterpolator()
            spinAnimator?.duration = 1000
            spinAnimator?.repeatCount = ObjectAnimator.INFINITE
            spinAnimator?.addListener(SpinAnimationListener(syncImageView))
        }
        when (status.status) {
            0 -> {
                text = mContext.getString(R.string.settings_syncing)
                statusTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                spinAnimator?.cancel()
                syncImageView.setImageResource(R.mipmap.setting_sync_icon)
            }

            1 -> {
                // The sync icon keeps spinning in this state
                spinAnimator?.cancel()
                text = mContext.getString(R.string.key_new_information_encrypt_failed)
                // setCompoundDrawables draws a drawable at its own bounds, so the 13 dp square
                // must be set first; when the drawable cannot be loaded, the text shows without
                // it.
                val retryDrawable = ResourceUtil.getDrawable(mContext, R.mipmap.shipin)
                if (retryDrawable != null) {
                    retryDrawable.setBounds(
                        0, 0, DensityUtil.dpToPx(mContext, 13F),
                        DensityUtil.dpToPx(mContext, 13F)
                    )
                    // When AppUtils.isSpecialLanguage is true, the icon goes after the text;
                    // otherwise it goes before it.
                    if (AppUtils.isSpecialLanguage(mContext)) {
                        statusTextView.setCompoundDrawables(null, null, retryDrawable, null)
                    } else {
                        statusTextView.setCompoundDrawables(retryDrawable, null, null, null)
                    }
                }
                syncImageView.setImageResource(R.mipmap.setting_sync_icon)
                // The cancel above comes before this start, so a spin that is already running
                // begins again.
                spinAnimator?.start()
            }

            2 -> {
                val lastTime = status.time
                val currentTime = System.currentTimeMillis()
                // Boundaries are tested from newest to oldest, and the first one that lastTime is
                // not earlier than picks the wording. A time at or after
                // DateUtils.startOfToday(currentTime) uses the first pattern. An earlier time at
                // or after startOfDaysAgo(1, currentTime) shows the yesterday string, and anything
                // before startOfYear uses the last pattern.
                val lastTimeString = if (lastTime >= DateUtils.startOfToday(currentTime)) {
                    SimpleDateFormat(
                        IapManager.decodeString("", ""),
                        Locale.ENGLISH
                    ).format(Date(lastTime))
                } else if (lastTime >= DateUtils.startOfDaysAgo(1, currentTime)) {
                    mContext.getString(R.string.tips_yes_date_desc)
                } else if (lastTime >= DateUtils.startOfWeek(currentTime)) {
                    SimpleDateFormat(
                        IapManager.decodeString("", ""),
                        Locale.ENGLISH
                    ).format(Date(lastTime))
                } else if (lastTime >= DateUtils.startOfYear(currentTime)) {
                    SimpleDateFormat(
                        IapManager.decodeString("", ""),
                        Locale.ENGLISH
                    ).format(Date(lastTime))
                } else {
                    SimpleDateFormat(
                        IapManager.decodeString("", ""),
                        Locale.ENGLISH
                    ).format(Date(lastTime))
                }

                // Last sync time
                text = mContext.getString(R.string.analytic_detail_last_updatetime, lastTimeString)
                statusTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                spinAnimator?.cancel()
                syncImageView.setImageResource(R.mipmap.setting_sync_icon)
            }

            // Code 3 is the only state that swaps the sync icon for R.mipmap.ic_refresh_fail.
            3 -> {
                text = mContext.getString(2131886776)
                statusTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                spinAnimator?.cancel()
                syncImageView.setImageResource(R.mipmap.ic_refresh_fail)
            }

            else -> {
                // Unknown codes only blank the text; the drawables, the icon and the animator keep
                // their previous state.
                text = ""
            }
        }
        statusTextView.text = text
    }

    /** A click on the item while signed out. */
    fun handleClick() = showSignInDialog()

    /**
     * Records an analytics event first. It then opens the account dialog when already signed in,
     * or otherwise the login dialog with a DispatchAdapter on this view.
     */
    fun showSignInDialog() {
        val event = IapManager.decodeString("", "")
        val activity: Activity = mActivity
        Logger.debug("event = $event - ")
        IapManager.logEvent(activity, event, "")
        if (IapManager.isLoggedIn()) {
            // Logged in
            AccountDialog(activity).show()
        } else {
            // Not logged in, start login
            DataLoginDialog(activity, DispatchAdapter(this, 2)).show()
        }
    }

    /**
     * Reports the login result to analytics, passing true on success and false with the exception
     * on failure; a cancel is only written to the log.
     */
    class SignInCallback : LoginListener {
        override fun onSuccess(result: LoginResult) {
            // Login successful
            AnalyticsHub.instance.logEvent(IapManager.decodeString("", ""), true)
        }

        override fun onFailure(e: Exception) {
            // Login failed
            AnalyticsHub.instance.logEvent(IapManager.decodeString("", ""), false, e)
        }

        override fun onCancel() {
            // Login cancelled
            Logger.info(IapManager.decodeString("", ""))
        }
    }

    /**
     * Android calls onAnimationEnd after cancel() as well, so each cancel in updateStatus while
     * spinning lands here and finishes the current turn at the same speed.
     */
    class SpinAnimationListener(private val view: ImageView) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        @SuppressLint("ObjectAnimatorBinding")
        override fun onAnimationEnd(animation: Animator) {
            val rotation = view.rotation
            // If rotated 360 degrees, do not rotate
            if (rotation == 360F) {
                // A completed turn needs no finishing animation.
                return
            }

            val ofFloat = ObjectAnimator.ofFloat(
                view, IapManager.decodeString("", ""), rotation, 360F
            )
            // The duration scales with the angle left, so the speed matches the 1000 ms full turn:
            // at 90 degrees, (360 - 90) / 360 * 1000 = 750 ms.
            val duration = (1000 * ((360 - rotation) / 360f)).toLong()
            Logger.debug("rotation " + rotation + ", " + duration)
            ofFloat.interpolator = LinearInterpolator()
            ofFloat.duration = duration

            // This one-shot animator has no listener, so its own end does not start another.
            ofFloat.start()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }
}
