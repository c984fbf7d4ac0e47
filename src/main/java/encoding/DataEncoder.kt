package encoding

/** Writes data of any kind into a file (Glide's encoder). */
typealias DataEncoder = com.bumptech.glide.load.Encoder<Any>
