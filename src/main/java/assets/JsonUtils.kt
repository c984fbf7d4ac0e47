package assets

import Aa.CrashReporter
import android.content.res.AssetManager

/** Reads JSON texts from the app's assets. */
object JsonUtils {
    @JvmStatic
    fun readAssetText(assets: AssetManager, fileName: String): String = CrashReporter.readAssetText(assets, fileName)
}
