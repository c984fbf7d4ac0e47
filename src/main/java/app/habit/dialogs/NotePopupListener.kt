package app.habit.dialogs

import habittracker.todolist.tickit.daily.planner.feature.create.NotePopup
import listeners.BaseListener

class NotePopupListener(
        val notePopup: NotePopup
) : BaseListener()
