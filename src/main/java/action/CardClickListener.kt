package action

// Opens or closes the task list of a journey day.
typealias CardClickListener = listener.CollapseClickListener
