/*
 * Eagerly created shared instance that passes a string from StringTable.decode to KeyedBase and
 * exposes itself as a SampleConfig.
 */
package session;

import sampling.SampleConfig;

import logging.KeyedBase;

public final class ThreadNameSingleton extends KeyedBase implements SampleConfig {
    public static final ThreadNameSingleton instance = new ThreadNameSingleton();

    public ThreadNameSingleton() {
        super(StringTable.decode(""));
    }
}
