package encoding

/** The options that an encoder is given (Glide's options). */
typealias EncodeOptions = com.bumptech.glide.load.Options
