/*
 * Eagerly created shared instance whose only setup passes a decoded key string to the KeyedBase
 * constructor.
 */
package game.detail;

import logging.KeyedBase;

public final class NamedSingleton extends KeyedBase {
    public static final NamedSingleton instance = new NamedSingleton();

    public NamedSingleton() {
        super(QueryFactory.decodeString(""));
    }
}
