/*
 * Holds a branch name, commit hash and repository URL and writes them to JSON under three static
 * keys. The keys come from decodeString, which XORs each char of its input with a shared table
 * built on first use. initKeys runs from the static initializer, so the keys are ready at class
 * load, and toJSONObject adds the three strings on top of the superclass's JSON.
 */
package com.netflix.cl.model.pft;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Identifies a source code revision by branch name, commit hash and repository URL.
 */
public class SourceCodeReference extends Data {
    static String commitHashKey;

    static String branchNameKey;
    static String repositoryUrlKey;

    private String branchName;

    private String commitHash;

    private String repositoryUrl;

    /**
     * Public and shared across calls; null until decodeString first runs, after which it holds
     * 0x7fff (32767) generated chars.
     */
    public static char[] keyTable;

    /**
     * Decodes an obfuscated string by XOR-ing each char with a lazily generated key table.
     */
    public static String decodeString(String code) {
        // Built only once; every later call reuses the same table.
        if (keyTable == null) {
            keyTable = new char[0x7fff];
            for (int i = 0, random = 3; i < 0x7fff; i++) {
                // Each entry depends on the previous one and the index; random and i are never
                // negative, so after % 63 every entry lies between 0 and 62.
                random = ((random ^ i) + random + 102) % 63;
                keyTable[i] = (char)random;
            }
        }
        // The output has the same length as the input; an input longer than 32767 chars would
        // index past the table and throw ArrayIndexOutOfBoundsException. Because XOR undoes
        // itself, passing a result back through returns the original string.
        char[] decoded = new char[code.length()];
        char[] chars = code.toCharArray();
        for (int i = 0; i < code.length(); i++) {
            // decoded starts as all zero chars, so += here simply stores the XOR result.
            decoded[i] += (char)(chars[i] ^ keyTable[i]);
        }
        return new String(decoded);
    }
    /**
     * Sets the three key fields; the clear flag only adds a first pass with the same assignments.
     */
    public static void initKeys(boolean clear) {
        if (clear) {
            initKeys(false);
        }
        branchNameKey = SourceCodeReference.decodeString("");
        commitHashKey = SourceCodeReference.decodeString("");
        repositoryUrlKey = SourceCodeReference.decodeString("");
    }

    static {
        initKeys(false);
    }


    /**
     * All three values are marked non-null and stored as given.
     */
    public SourceCodeReference(@NonNull String branchName, @NonNull String commitHash, @NonNull String repositoryUrl) {
        super();
        this.branchName = branchName;
        this.commitHash = commitHash;
        this.repositoryUrl = repositoryUrl;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() throws JSONException {
        JSONObject object = super.toJSONObject();
        ExtCLUtils.addStringToJson(object, branchNameKey, this.branchName);
        ExtCLUtils.addStringToJson(object, commitHashKey, this.commitHash);
        ExtCLUtils.addStringToJson(object, repositoryUrlKey, this.repositoryUrl);
        return object;
    }
}
