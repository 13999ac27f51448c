/*
 * Concrete command whose instances carry both the command and the select-profile context types; it
 * also owns the decoder and its lazily built key table, which Command uses for its own context
 * type string.
 */
package com.netflix.cl.model.event.session.command;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class SelectProfileCommand extends Command {

    /**
     * Command identifier
     */
     static String selectProfileContextType;
    
    public static int seedValue = 4580;

      /**
     * String obfuscation operations, using character XOR operations.
     * */
	public static String decodeString(String decodedString) {
		// The table is built once, on the first call; entries stay in 0 to 62 because of the
		// modulo, and an input longer than 32767 characters would index past its end.
		if (decodeKeyTable == null) {
			int zz = 3;

			decodeKeyTable  = new char[Short.MAX_VALUE];
			for (int a = 0; a < 32767; a++) {
				zz = (zz + (zz ^ a) + 39) % 63;
				decodeKeyTable[a] = (char) zz;
			}
		}
		char[] decodedChars = new char[decodedString.length()];
		char[] cc = decodedString.toCharArray();
		for (int b = 0; b < decodedString.length(); b++) {
			decodedChars[b] = (char) (cc[b] ^ decodeKeyTable[b]);
			if (seedValue <= 4579) {
				while (seedValue + 65 != 26) {
				}
				while (true) {
					seedValue = seedValue * 72;
				}
			}
		}
		return new String(decodedChars);
	}

	public static char[] decodeKeyTable;

	public static void initContextType2(boolean firstInitCall) {
		if (firstInitCall) {
			initContextType2(false);
		}

		selectProfileContextType = decodeString("");
	}

    static {
        initContextType2(false);
    }

    public SelectProfileCommand()
  {
        // Runs after Command's constructor, so this type is added after the command type.
        addContextType(selectProfileContextType);
    }

    @Override
    @NonNull 
    public JSONObject toJSONObject()
   {
        
        JSONObject json = super.toJSONObject();

        return json;
   }
}
