package com.ralbetra.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SecurityTool {

	/**
	 * Digest of the UTF-8 bytes of str with the named algorithm (e.g. "SHA-1"), as lower-case hex.
	 */
	public static String encode(String algorithm, String str) {
		try {
			byte[] digest = MessageDigest.getInstance(algorithm).digest(str.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalArgumentException(algorithm, e);
		}
	}
}
