/*
 * Byte helpers: single-line Base64, hex text, and PKCS#7 padding to 16-byte blocks. Static fields
 * hold the characters that toHex indexes and the log tag and messages. The static block fills
 * these fields through the string decoder when the class loads, before any method runs. The fields
 * have no initializers, so nothing resets them afterwards.
 */
package com.netflix.mediaclient.util;

import android.util.Base64;

import com.netflix.mediaclient.Log;

public abstract class CryptoUtils {
  static String hexDigits;
  
  public static String encodeBase64(byte[] bytes) {
    if (bytes == null) {
      return "";
    }
    return Base64.encodeToString(bytes, Base64.NO_WRAP);
  }
  
  static String padLogPrefix;
  
  public static byte[] padPkcs7(byte[] input) {
    if (input == null) {
      throw new IllegalArgumentException(nullInputMessage);
    }
    Log.debug(logTag, lengthLogPrefix + input.length);
    Log.debug(logTag, paddedLogMessage);
    // Padding is always 1 to 16 bytes, each equal to the count: 13 bytes get three 3s, and 32
    // bytes get a whole extra block of sixteen 16s.
    byte pad = (byte)(16 - input.length % 16);
    Log.debug(logTag, padLogPrefix + pad);
    byte[] data = new byte[input.length + pad];
    System.arraycopy(input, 0, data, 0, input.length);
    for (int i = 0; i < pad; i++)
      data[(input.length + i)] = pad;
    return data;
  }
  
  static String nullInputMessage;
  
  public static byte[] unpadPkcs7(byte[] input) {
    if ((input == null) || (input.length < 1))
      throw new IllegalArgumentException(invalidInputMessage);
    // The last byte says how many bytes to drop, so 16 bytes ending in 3 come back as the first
    // 13.
    byte padLen = input[(input.length - 1)];
    Log.debug(logTag, unpadLogPrefix + padLen + unpadLogSuffix);
    byte[] out = new byte[input.length - padLen];
    System.arraycopy(input, 0, out, 0, input.length - padLen);
    return out;
  }
  
  static String lengthLogPrefix;
  
  public static void initStrings(boolean paramBoolean)
  {
    if (paramBoolean) {
      initStrings(false);
    }
    hexDigits = StringDecoder.decode("");
    padLogPrefix = StringDecoder.decode("");
    nullInputMessage = StringDecoder.decode("");
    lengthLogPrefix = StringDecoder.decode("");
    logTag = StringDecoder.decode("");
    unpadLogSuffix = StringDecoder.decode("");
    invalidInputMessage = StringDecoder.decode("");
    unpadLogPrefix = StringDecoder.decode("");
    paddedLogMessage = StringDecoder.decode("");
  }
  
  static String paddedLogMessage;
  
  static String logTag;
  
  static String invalidInputMessage;
  
  static String unpadLogSuffix;
  
  public static String toHex(byte[] bytes) {
    if (bytes == null) {
      return "";
    }
    StringBuilder sb = new StringBuilder(bytes.length * 2);
    for (int i = 0; i < bytes.length; i++) {
      // Masking with 0xF after the shift drops the sign bits of negative bytes, so byte -1 picks
      // index 15 twice.
      sb.append(hexDigits.charAt(bytes[i] >> 4 & 0xF));
      sb.append(hexDigits.charAt(bytes[i] & 0xF));
    }
    return sb.toString();
  }
  
  static String unpadLogPrefix;
  
  public CryptoUtils() {}
  
  static { initStrings(false);
  }
}
