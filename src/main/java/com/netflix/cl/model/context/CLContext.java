package com.netflix.cl.model.context;

import com.netflix.cl.model.ContextType;

/**
 * A context: a state that holds until it is replaced or removed, and that every event logged meanwhile carries.
 */
public abstract class CLContext extends ContextType {
}
