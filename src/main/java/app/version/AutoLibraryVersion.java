/*
 * Immutable holder for a library name and a version string, with equality and hashing over both
 * fields.
 */
package app.version;

public final class AutoLibraryVersion extends LibraryVersion {
    public final String libraryName;
    public final String version;

    /**
     * Both arguments must be non-null. libraryName is checked first, so when both are null the
     * exception names libraryName.
     */
    public AutoLibraryVersion(String libraryName, String version) {
        if (libraryName != null) {
            this.libraryName = libraryName;
            if (version != null) {
                this.version = version;
                return;
            }
            throw new NullPointerException("Null version");
        }
        throw new NullPointerException("Null libraryName");
    }

    @Override // app.version.LibraryVersion
    public String getLibraryName() {
        return this.libraryName;
    }

    @Override // app.version.LibraryVersion
    public String getVersion() {
        return this.version;
    }

    @Override // java.lang.Object
    public String toString() {
        return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality accepts any LibraryVersion, not only this class, and compares both fields
        // through the other object's getters.
        if (obj instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) obj;
            return this.libraryName.equals(libraryVersion.getLibraryName()) && this.version.equals(libraryVersion.getVersion());
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Mixes the two string hashes with the constant 1000003, and int overflow simply wraps
        // around. The constructor rejects null, so neither hashCode call can throw.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }
}
