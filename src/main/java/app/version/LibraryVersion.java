package app.version;

public abstract class LibraryVersion {
    public static LibraryVersion create(String str, String str2) {
        return new AutoLibraryVersion(str, str2);
    }

    public abstract String getLibraryName();

    public abstract String getVersion();
}
