/*
 * Creates one instance through factory on the first get and returns it thereafter.
 */
package app.ads2

open class SingletonHolder<T, A> {

    @Volatile
    private var instance: T? = null
    var factory: ((A) -> T)? = null

    fun get(arg: A): T = instance ?: synchronized(this) {
        instance ?: factory!!.invoke(arg).also {
            instance = it
        }
    }
}
