package com.selrivel.ntrip_client.util;

/**
 * Base64 encoding with the flag convention of the NTRIP client callers, over {@link java.util.Base64}
 * so it also runs on a plain JVM.
 */
public final class Base64 {

	/**
	 * Encoder flag: no line breaks in the output.
	 */
	public static final int NO_WRAP = 2;

	private Base64() {
	}

	/**
	 * @param input bytes to encode.
	 * @param flags {@link #NO_WRAP}, or 0 for MIME-style lines of 76 characters ending in a line feed.
	 * @return the Base64 text.
	 */
	public static String encodeToString(byte[] input, int flags) {
		if ((flags & NO_WRAP) != 0) {
			return java.util.Base64.getEncoder().encodeToString(input);
		}
		String encoded = java.util.Base64.getMimeEncoder(76, new byte[] {'\n'}).encodeToString(input);
		return encoded.isEmpty() ? encoded : encoded + "\n";
	}
}
