package config;

/** The SDK's configuration asset: the client part and the device id. */
public final class ItemAdapter {
    public final ConfigEntry clientConfig;
    public final String deviceId;

    public ItemAdapter(ConfigEntry clientConfig, String deviceId) {
        this.clientConfig = clientConfig;
        this.deviceId = deviceId;
    }
}
