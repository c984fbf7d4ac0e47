/*
 * Holds one journey's id, text and image resources and level, and lets it travel in a Parcel and
 * appear in a multi-type list. writeToParcel and CREATOR write and read the six fields in the same
 * order: one long followed by five ints.
 */
package app.journey.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

// A journey: its id, texts and images, listed as a journey card.
class LevelInfo(
    @JvmField val id: Long = 0L,
    @JvmField val titleRes: Int = 0,
    @JvmField val subtitleRes: Int = 0,
    @JvmField val iconRes: Int = 0,
    @JvmField val imageRes: Int = 0,
    @JvmField val level: Int = 0,
) : Parcelable, MultiItemEntity {

    /**
     * Every journey card reports item type 0 to the multi-type adapter.
     */
    override val itemType: Int
        get() = 0

    // The title and the image under the names that some callers use.
    val nameRes: Int
        get() = titleRes

    val cover: Int
        get() = imageRes

    /**
     * Resolved through the app context on every read, so the text follows the current
     * configuration and is not cached.
     */
    val description: CharSequence
        get() = app.util.AppUtils.getAppContext().getString(subtitleRes)

    override fun describeContents(): Int = 0

    /**
     * This order must match createFromParcel: id, titleRes, subtitleRes, iconRes, imageRes, level.
     * Swapping two writes would swap those fields after reading.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(titleRes)
        dest.writeInt(subtitleRes)
        dest.writeInt(iconRes)
        dest.writeInt(imageRes)
        dest.writeInt(level)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LevelInfo> {
            // Kotlin evaluates arguments left to right, so the reads map to the constructor
            // parameters in write order.
            override fun createFromParcel(source: Parcel): LevelInfo = LevelInfo(
                source.readLong(), source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readInt()
            )

            override fun newArray(size: Int): Array<LevelInfo?> = arrayOfNulls(size)
        }
    }
}
