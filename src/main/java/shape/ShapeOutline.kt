package shape

/** The path that a shape's corners and edges are drawn into. */
typealias ShapeOutline = com.google.android.material.shape.ShapePath
