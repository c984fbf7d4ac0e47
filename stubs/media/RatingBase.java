// Stand-in for the media player's rating base, not served under this name: a rating kept in a Bundle
// says its type under FIELD_RATING_TYPE.
package media;

public abstract class RatingBase implements Bundleable {
    public static final String FIELD_RATING_TYPE = "0";
}
