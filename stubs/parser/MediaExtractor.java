// Stand-in for the media player's extractor type, not served under this name: the type an extension's
// extractor class is loaded as.
package parser;

public interface MediaExtractor {
}
