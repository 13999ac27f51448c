package app.request;

// An MSL request's result: the bytes of its answer. Its static decode is the package's string decoder, which the
// tree does not hold: a hidden string stays as it is.
public final class Companion {
	public final byte[] data;

	public Companion(byte[] data) {
		this.data = data;
	}

	public static String decode(String s) {
		return s;
	}
}
