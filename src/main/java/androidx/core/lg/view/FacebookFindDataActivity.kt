package androidx.core.lg.view

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent
import habittracker.todolist.tickit.daily.planner.R

import androidx.appcompat.app.AppCompatActivity as BaseActivity
import app.cloudbackup.FacebookWebSyncLauncher
import databinding.ActivityFindDataBinding
import lang.LocaleCodes
import app.locale.Languages
import login.LoginPrefs
import compat.ResourceUtil
import app.session.IapManager
import span.AlignedImageSpan
import ui.debounceClick
import app.util.AppUtils

import java.lang.reflect.InvocationTargetException

class FacebookFindDataActivity : BaseActivity() {

	/**
	 * Lazy, so inflation happens on first use in onCreate, after the base context is attached.
	 */
	private val binding by lazy {
		ActivityFindDataBinding.inflate(layoutInflater)
	}

	/**
	 * Wrap before super so this activity's resources resolve in the app's chosen locale.
	 */
	override fun attachBaseContext(newBase: Context) {
		val wrapped = AppUtils.wrapWithLocale(newBase)
		super.attachBaseContext(wrapped)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Setup the status bar.
		if (FacebookWebSyncLauncher.pendingSync) {
			AppUtils.setTransparentStatusBar(this, false)
		} else {
			window?.let {
				// If the property lookup fails, this value never matches the version below, so the
				// translucent flag is cleared.
				var phoneVersion = ""
				val clazz: String = "android.os.SystemProperties"
				try {
					val c = Class.forName(clazz)
					val get: String = "get"
					val method = c.getDeclaredMethod(get, String::class.java)
					val param: String = "ro.build.version.emui"
					phoneVersion = method.invoke(c, param) as String
				} catch (ex: ClassNotFoundException) {
					ex.printStackTrace()
				} catch (ex: NoSuchMethodException) {
					ex.printStackTrace()
				} catch (ex: IllegalAccessException) {
					ex.printStackTrace()
				} catch (ex: InvocationTargetException) {
					ex.printStackTrace()
				} catch (ex: Exception) {
					ex.printStackTrace()
				}

				// EMUI 3.1 keeps the translucent status bar flag
				if (!"EmotionUI_3.1".equals(phoneVersion)) {
					window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
				}
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
				// This assignment replaces any earlier visibility flags, so the light status bar
				// flag must be ORed in after it.
				window.decorView.systemUiVisibility = android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
						android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				window.decorView.systemUiVisibility =
						window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
				window.statusBarColor = Color.TRANSPARENT
			}
		}

		// Logged each time onCreate runs.
		IapManager.logItemSelection(
			this,
			"fb_nosupport_show",
			LoginPrefs.loggedInFlag()
		)

		// Padding goes on before the view is attached.
		AppUtils.applyStatusBarPadding(binding.statusBarSpace, false)
		setContentView(binding.root)

		binding.onCreate()
	}

	private fun ActivityFindDataBinding.onCreate() {
		fun applyIcons() {
			txtTitle.apply {
				val fullText = getString(R.string.fb_sync_not_support)
				val newLine = "\n"
				val boldStart = "<b>"
				val boldEnd = "</b>"
				// Offsets come from the tagged text but are applied to the stripped text. The
				// newline must come before "<b>". For "Title\nSub <b>x</b>": size starts at 6 and
				// colour at 10.
				val start = fullText.indexOf(newLine)
				val startBold = fullText.indexOf(boldStart)
				val text = fullText.replace(boldStart, "").replace(boldEnd, "")
				SpannableString(text).apply {
					val sizeSpan = AbsoluteSizeSpan(this@FacebookFindDataActivity.resources.getDimensionPixelSize(R.dimen.text_size_16))
					val colorSpan = ForegroundColorSpan(ResourceUtil.getColor(this@FacebookFindDataActivity, R.color.colorAccent))
					setSpan(sizeSpan, start + newLine.length, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
					// Colour runs to the end of the text, so the closing tag does not stop it.
					setSpan(colorSpan, startBold, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
				}.let {
					setText(it)
				}
			}

			txtPhone.apply {
				val drawable = ResourceUtil.getDrawable(context, R.drawable.ic_phone)
				// With no drawable, the phone text stays as it was.
				drawable?.let {
					val size = resources.getDimensionPixelSize(R.dimen.notification_text_margin)
					// A drawable's default bounds are empty, so the image would not show without
					// these.
					it.setBounds(0, 0, size, size)
					val span = AlignedImageSpan(it, ImageSpan.ALIGN_BASELINE)
					// The image span covers only the first space. The second space keeps a gap
					// before the number.
					val text = "  " + text.toString().trim()
					SpannableString(text).apply {
						setSpan(span, 0, 1, 1)
					}.let {
						setText(it)
					}
				}
			}
		}

		fun applyButtons() {
			val isPendingSync = FacebookWebSyncLauncher.pendingSync
			if (isPendingSync) {
				imgTips.setImageResource(R.drawable.ic_lg_gemotion_loading)
				btnClose.setImageResource(R.drawable.ic_lg_gemotion_close_down)
			} else {
				imgTips.setImageResource(R.drawable.ic_lg_emotion_fail)
				btnClose.setImageResource(R.drawable.ic_lg_emotion_close_up)
			}
			btnClose.debounceClick {
				val flag = LoginPrefs.loggedInFlag()
				IapManager.logItemSelection(this@FacebookFindDataActivity, "fb_restore_close", flag)
				finish()
			}
			btnAction.debounceClick {
				val flag = LoginPrefs.loggedInFlag()
				IapManager.logItemSelection(this@FacebookFindDataActivity, "fb_restore_click", flag)
				val appName = getString(R.string.app_name)
				try {
					// This only warns. The launch still goes ahead with the fallback host below.
					if (FacebookWebSyncLauncher.syncTag.isNullOrEmpty()) {
						Toast.makeText(this@FacebookFindDataActivity, "Current domain is for test use，must call FacebookWebLogin.setDomain(...)", Toast.LENGTH_SHORT).show()
					}
					val fmt = "https://%s.weblogin.example/login.html?pkg=%s&tagid=%s&lancode=%s&appname=%s&firststart=%s"
					val host = FacebookWebSyncLauncher.syncTag ?: "fblogin-test"
					val arg2 = packageName
					val arg3 = LoginPrefs.generateTagId()
					val arg4 = LocaleCodes.countryCode(Languages.currentLocale)
					val arg5 = appName
					val arg6 = LoginPrefs.loggedIn
					val url = String.format(fmt, host, arg2, arg3, arg4, arg5, arg6)
					CustomTabsIntent.Builder()
						.build()
						.launchUrl(this@FacebookFindDataActivity, Uri.parse(url))
					// Set only after the tab launches without throwing. onResume reads it to close
					// this screen.
					FacebookWebSyncLauncher.syncInProgress = true
					IapManager.logItemSelection(
						AppUtils.getAppContext(), "facebook_web_login_launch", "")
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		}

		applyIcons()
		applyButtons()
	}

	override fun onResume() {
		super.onResume()
		// On return from the browser tab, this screen closes instead of showing again.
		if (FacebookWebSyncLauncher.syncInProgress) {
			finish()
		}
	}

}
