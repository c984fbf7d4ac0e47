package app.support

/** A background thread that runs one task. */
class TaskThread(task: Runnable) : Thread(task)
