/*
 * Chooses dialog text from the current locale's language, then shows a non-cancelable alert built
 * from that text. The four text fields are filled in onLateSetup and read when the dialog is built
 * in onAfterSetup, so the dialog has localized text only if onLateSetup runs first. The buttons,
 * key presses and dismissal each go to a separate listener that receives this activity. If
 * building or showing the dialog throws, the message appears as a long toast instead.
 */
package habittracker.todolist.tickit.daily.planner.feature.main

import android.app.AlertDialog
import android.widget.Toast
import ui.base.ToolbarActivity
import app.callbacks.CrashDialogClickListener
import app.callbacks.CrashDismissListener
import app.callbacks.CrashKeyListener
import app.callbacks.StoreRedirectClickListener
import habittracker.todolist.tickit.daily.planner.R
import app.locale.Languages

/**
 * Shows a localized dialog asking the user to reinstall the app.
 */
class EntranceCrashHandleActivity : ToolbarActivity() {

    /**
     * Starts empty and stays empty until onLateSetup runs; buildErrorDialog reads this and the
     * three fields below, so calling it earlier would give a blank title, message and buttons.
     */
    var dialogTitle = ""

    var dialogMessage = ""

    var positiveLabel = ""

    var negativeLabel = ""

    @JvmField
    val fallbackMessage = "Resource Not Found"

    override fun getLayoutId(): Int = R.layout.activity_crash_handle

    override fun onLateSetup() {
        // Only language codes are compared, never countries, so a pt-BR or pt-PT locale both match
        // the PORTUGUESE branch if that entry's language is pt. Branches are tried in order, and
        // the first match wins if two entries share a code.
        when (Languages.currentLocale.language) {
            Languages.ENGLISH.locale.language -> {
                dialogTitle = "Tip"
                dialogMessage = "Program corrupted, please reinstall the app from Google Play."
                positiveLabel = "Install"
                negativeLabel = "Feedback"
            }
            Languages.ARABIC.locale.language -> {
                dialogTitle = "نصيحه"
                dialogMessage = "البرنامج تالف، يرجى إعادة تثبيت التطبيق من Google Play."
                positiveLabel = "تثبيت"
                negativeLabel = "الملاحظات"
            }
            Languages.GERMAN.locale.language -> {
                dialogTitle = "Tipp"
                dialogMessage =
                    "Programm beschädigt, bitte installieren Sie die Anwendung von Google Play neu."
                positiveLabel = "Installieren"
                negativeLabel = "Feedback"
            }
            Languages.SPANISH.locale.language -> {
                dialogTitle = "Consejo"
                dialogMessage = "Programa dañado, vuelva a instalar la aplicación desde Google Play."
                positiveLabel = "Instalar"
                negativeLabel = "Sugerir"
            }
            Languages.FRENCH.locale.language -> {
                dialogTitle = "Astuce"
                dialogMessage =
                    "Programme corrompu, s'il vous plaît réinstaller l'application à partir de Google Play."
                positiveLabel = "L'installer"
                negativeLabel = "Avis"
            }
            Languages.JAPANESE.locale.language -> {
                dialogTitle = "ヒント"
                dialogMessage = "プログラムが破損しています、Google Playからアプリケーションを再インストールしてください。"
                positiveLabel = "インストール"
                negativeLabel = "フィードバック"
            }

            Languages.KOREAN.locale.language -> {
                dialogTitle = "도움말"
                dialogMessage = "프로그램 손상됨, 구글 플레이에서 응용 프로그램을 다시 설치하십시오."
                positiveLabel = "설치"
                negativeLabel = "의견"
            }
            Languages.PORTUGUESE.locale.language -> {
                dialogTitle = "Dica"
                dialogMessage = "Programa corrompido, reinstale o aplicativo do Google Play."
                positiveLabel = "Instalar"
                negativeLabel = "Opinião"
            }
            Languages.RUSSIAN.locale.language -> {
                dialogTitle = "Советы"
                dialogMessage =
                    "Программа испорчена, пожалуйста, переустановите приложение из Google Play."
                positiveLabel = "Установить"
                negativeLabel = "Обратная связь"
            }
            Languages.TURKISH.locale.language -> {
                dialogTitle = "İpucu"
                dialogMessage =
                    "Program bozuk, lütfen Google Play'den uygulamayı tekrar yükleyin."
                positiveLabel = "Yükle"
                negativeLabel = "Geri bildirim"
            }
            // A zh-TW locale would also land here if CHINESE_SIMPLIFIED's locale has the language
            // zh, because the region is ignored.
            Languages.CHINESE_SIMPLIFIED.locale.language -> {
                dialogTitle = "提示"
                dialogMessage = "程序损坏，请从Google Play重新安装应用程序。"
                positiveLabel = "安装"
                negativeLabel = "反馈"
            }
            else -> {
                // Any language without its own branch gets the same English text as the ENGLISH
                // branch.
                dialogTitle = "Tip"
                dialogMessage = "Program corrupted, please reinstall the app from Google Play."
                positiveLabel = "Install"
                negativeLabel = "Feedback"
            }
        }

    }

    override fun onAfterSetup() {
        //Make sure no more exception to be thrown when giving tips
        try {
            buildErrorDialog()
        } catch (throwable: Throwable) {
            // Throwable is caught, not just Exception, so Errors thrown while building or showing
            // the dialog also fall back to this toast. The toast shows the dialogMessage already
            // set by onLateSetup.
            Toast.makeText(this, dialogMessage, Toast.LENGTH_LONG).show()
        }
    }

    //Build an alert dialog that has a [StoreRedirectClickListener]
    fun buildErrorDialog() {
        AlertDialog.Builder(this).run {
            setTitle(dialogTitle)
            setMessage(dialogMessage)
            // Back presses and outside touches do not close the dialog. It can be left through the
            // two buttons, or through CrashKeyListener, which still receives key events such as
            // back.
            setCancelable(false)

            setPositiveButton(positiveLabel, StoreRedirectClickListener(this@EntranceCrashHandleActivity, 0))

            setNegativeButton(negativeLabel, CrashDialogClickListener(this@EntranceCrashHandleActivity))

            setOnKeyListener(CrashKeyListener(this@EntranceCrashHandleActivity))

            // AlertDialog buttons dismiss the dialog by default, so this listener also runs after
            // either button is pressed, not only on other dismissals.
            setOnDismissListener(CrashDismissListener(this@EntranceCrashHandleActivity))

            create()

            show()
        }
    }

    companion object {

        const val DEFAULT_CODE = 0

    }
}
