// Stand-in for the media player's thumbs up/down rating, not served under this name.
package media;

public final class ThumbsRating extends RatingBase {
    public static final String FIELD_RATED = "1";
    public static final String FIELD_IS_THUMBS_UP = "2";

    public final boolean rated;
    public final boolean isThumbsUp;

    /** An unrated rating. */
    public ThumbsRating() {
        rated = false;
        isThumbsUp = false;
    }

    public ThumbsRating(boolean isThumbsUp) {
        rated = true;
        this.isThumbsUp = isThumbsUp;
    }
}
