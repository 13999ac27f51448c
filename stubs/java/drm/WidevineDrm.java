package drm;

import java.nio.ByteBuffer;
import java.util.UUID;

/**
 * A plain stand-in for the device's Widevine DRM (android.media.MediaDrm with the Widevine scheme), which has
 * no shadow off a device. It is a device that supports Widevine: initialize() opens it and its unique id is
 * fixed for the process, as a real device's is for the install.
 */
public class WidevineDrm {
	private static final UUID DEVICE = UUID.randomUUID();

	private boolean opened;

	public void initialize() {
		opened = true;
	}

	public byte[] getDeviceUniqueId() {
		if (!opened) {
			throw new IllegalStateException("not opened");
		}
		return ByteBuffer.allocate(16).putLong(DEVICE.getMostSignificantBits()).putLong(DEVICE.getLeastSignificantBits()).array();
	}
}
