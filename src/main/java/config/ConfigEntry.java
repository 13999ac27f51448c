package config;

/** The client part of the SDK's configuration asset: the key id, its version and its secret. */
public final class ConfigEntry {
    public final String clientKeyId;
    public final int version;
    public final String clientKeySecret;

    public ConfigEntry(String clientKeyId, int version, String clientKeySecret) {
        this.clientKeyId = clientKeyId;
        this.version = version;
        this.clientKeySecret = clientKeySecret;
    }
}
