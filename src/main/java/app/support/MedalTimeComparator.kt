/*
 * Orders medal records by time descending, so the newest check-in sorts first.
 */
package app.support

class MedalTimeComparator : Comparator<MedalRecord> {

    override fun compare(o1: MedalRecord, o2: MedalRecord): Int {
        return compareValues(o2.time, o1.time)
    }

}
