/*
 * Posts the list from MedalResUtils.getObtainMedalList to medals, on whichever dispatcher calls
 * it.
 */
package app.history.habitdetail

import habittracker.todolist.tickit.daily.planner.utils.MedalResUtils

internal suspend fun MedalAllViewModel.refreshMedalAllCoroutine() {
    medals.postValue(MedalResUtils.getObtainMedalList())
}
