/*
 * The name and des text of one entry in RecommendApp.languages.
 */
package habittracker.todolist.tickit.daily.planner.habitmaterial.entity

import androidx.annotation.Keep

@Keep
data class RecommendAppInfo(val name: String,
                            val des: String)
