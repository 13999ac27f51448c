package com.netflix.cl.model;

/**
 * The commands that a user's action carries.
 */
public enum CommandValue {
    LearnMoreCommand,
    SelectCommand
}
