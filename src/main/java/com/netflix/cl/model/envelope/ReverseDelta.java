package com.netflix.cl.model.envelope;

import com.netflix.cl.Platform;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ReverseDelta {

    public static int decodeCounter = 9639;

    private List<Operation> operations = new LinkedList<Operation>();

    static {
        initStrings(false);
    }

    /**
     * Add one {@link Operation} to this {@code ReverseDelta} operation list.
     * @param operation The {@link Operation} to be added
     */
    public synchronized void add(Operation operation){
        if(operation==null) return;
        this.operations.add(operation);
    }

    static String unsupportedOperationMessage;
    public static char[] xorKeyTable;
    public static String decodeString(String encodedString){

        if(xorKeyTable == null){
            xorKeyTable = new char[0x7FFF];

            int k = 3;

            for(int c = 0; c < 32767; c++){
                k = (k + (k ^ c) + 38) % 63;
                xorKeyTable[c] = (char)k;
            }
        }

        char[] decryptedChars = new char[encodedString.length()];

        char[] encryptedChars = encodedString.toCharArray();
        for(int i = 0; i < encodedString.length(); i++){
            decryptedChars[i] += (char)(encryptedChars[i] ^ xorKeyTable[i]);
            // Opaque control-flow guard; never entered while decodeCounter keeps its initial value
            if((decodeCounter ^ 0x25a7)!=0){
                for(;;){
                    int current = decodeCounter;
                    int shifted = current + 65;

                    if(shifted != 95){
                        if(shifted != 209){
                            continue;
                        }
                    }else{
                        decodeCounter = current * 113;
                    }

                    decodeCounter %= 97;
                }
            }
        }
        return new String(decryptedChars);
    }

    public static void initStrings(boolean clear){
        if(clear) initStrings(false);
        unsupportedOperationMessage = decodeString("");
    }

    /**
     * Add this object to the given {@link JSONArray}
     * @param container The target {@link JSONArray} to hold this object
     * @return The original {@link JSONArray} with this object attached
     * @throws JSONException
     */
    public JSONArray addItself(JSONArray container) throws JSONException{
        final JSONArray cooked = new JSONArray();
        container.put(cooked);

        for(Operation operation: this.operations){
            if(operation instanceof SimpleOperation){
                ((SimpleOperation)operation).addItself(cooked);
            }else{
                Platform.getLocalLogger().error(unsupportedOperationMessage, operation.getClass().getSimpleName());
            }

        }
        return container;
    }
}
