/*
 * The three alias names lead to getFont, which loads a font resource through ResourcesCompat and
 * turns any exception into null.
 */
package font

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** Loads font resources; null when the font cannot be had. */
object FontUtil {

    @JvmStatic
    fun loadFont(fontRes: Int, context: Context): Typeface? = getFont(fontRes, context)

    @JvmStatic
    fun load(fontRes: Int, context: Context): Typeface? = getFont(fontRes, context)

    @JvmStatic
    fun loadTypeface(fontRes: Int, context: Context): Typeface? = getFont(fontRes, context)

    @JvmStatic
    fun getFont(fontRes: Int, context: Context): Typeface? = try {
        // ResourcesCompat.getFont throws Resources.NotFoundException for an unknown id; the catch
        // logs it and returns null.
        ResourcesCompat.getFont(context, fontRes)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
