// A plain stand-in for the maker's Hawkins design tokens (not served): the themes the callers name.
package com.netflix.hawkins.consumer.tokens;

public enum Theme {
    Dark,
    Light
}
