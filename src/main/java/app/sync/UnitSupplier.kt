package app.sync

/** Unzip success step that has nothing more to do. */
object UnitSupplier : Function0<Unit> {
    override fun invoke() {
    }
}
