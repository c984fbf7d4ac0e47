/*
 * A recommended app with store URL, logo and download strings, and a RecommendAppInfo for each
 * string key in languages.
 */
package habittracker.todolist.tickit.daily.planner.habitmaterial.entity

import androidx.annotation.Keep

import java.util.HashMap

@Keep
data class RecommendApp(val marketUrl: String,
                        val logo: String,
                        val download: String,
                        val languages: HashMap<String, RecommendAppInfo>)
