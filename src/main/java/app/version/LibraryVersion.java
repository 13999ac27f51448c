/*
 * Abstract name-and-version pair; create returns an AutoLibraryVersion and rejects null arguments.
 */
package app.version;

public abstract class LibraryVersion {
    public static LibraryVersion create(String libraryName, String version) {
        return new AutoLibraryVersion(libraryName, version);
    }

    public abstract String getLibraryName();

    public abstract String getVersion();
}
