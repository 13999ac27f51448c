package app.provider;

// The device's authentication, as the MSL encoder choice is made for it.
public interface DeviceAuthAdapter {
}
