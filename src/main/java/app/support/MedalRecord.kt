/*
 * Holds one medal's id and count, fixed at construction, plus a mutable reached flag and check-in
 * time.
 */
package app.support

/**
 * 勋章数据记录
 */
class MedalRecord {

    var id: Long = 0
        private set

    var count: Int = 0
        private set

    /**
     * 是否达成
     */
    var isReach: Boolean = false

    /**
     * 打卡时间
     */
    @JvmField
    var time: Long = 0

    constructor(id: Long, cnt: Int) {
        this.id = id
        count = cnt
    }

    /**
     * Two records are equal only when id, count, reached flag and time all match, and hashCode
     * mixes the same four fields, so changing isReach or time on a record used as a hash key
     * changes its hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MedalRecord) return false
        if (id != other.id) return false
        if (count != other.count) return false
        if (isReach != other.isReach) return false
        return time == other.time
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + count
        result = 31 * result + isReach.hashCode()
        result = 31 * result + time.hashCode()
        return result
    }

    override fun toString(): String {
        return "Medal(id=$id, count=$count, reach=$isReach, time=$time)"
    }
}
