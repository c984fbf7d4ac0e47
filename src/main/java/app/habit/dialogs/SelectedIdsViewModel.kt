package app.habit.dialogs

import androidx.lifecycle.x_2
import viewmodel.BaseViewModel

class SelectedIdsViewModel : BaseViewModel() {
    val ids: x_2<List<Long>> = x_2()
}
