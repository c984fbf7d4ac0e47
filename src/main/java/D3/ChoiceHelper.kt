package D3

import android.util.Log

// Small helpers shared by the habit, journey and ad code.
object ChoiceHelper {

    // Adds first, then the other three values, to target.
    @JvmStatic
    fun addChoices(first: Int, target: MutableCollection<Int>, second: Int, third: Int, fourth: Int) {
        target.add(first)
        target.add(second)
        target.add(third)
        target.add(fourth)
    }

    @JvmStatic
    fun addValues(first: Int, target: MutableCollection<Int>, second: Int, third: Int, fourth: Int) =
        addChoices(first, target, second, third, fourth)

    @JvmStatic
    fun logDebug(message: String) {
        Log.d("ads", message)
    }

    // A count followed by its unit, e.g. "2" and " hours".
    @JvmStatic
    fun formatPlural(count: Int, unit: String): String = "$count$unit"
}
