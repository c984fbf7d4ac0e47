package ui.presenter

/** Registration of one [PresenterOwner] with the event hub. */
class Presenter<T : PresenterOwner>(val owner: T) {

    fun accepts(key: String): Boolean = owner.getEventKeys().contains(key)

    fun deliver(key: String, args: Array<out Any?>) = owner.onEvent(key, *args)
}
