// Stand-in for a media library's extractor source, not served under this name; what it supplies goes through
// ExtensionLoader.ConstructorSupplier.
package extractor;

public interface ExtractorSource {
}
