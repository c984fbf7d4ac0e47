package decoration

// The spacing between the cards of a horizontal list.
typealias SpaceItemDecoration = app.journey.SpacingItemDecoration
