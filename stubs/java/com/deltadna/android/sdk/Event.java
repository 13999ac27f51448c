/*
 * Stand-in for the deltaDNA analytics SDK's event (see DDNA.java): a name and the parameters put
 * into it, in order.
 */
package com.deltadna.android.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class Event
{
	private final String m_name;
	private final Map<String, Object> m_params = new LinkedHashMap<>();

	public Event(String name)
	{
		m_name = name;
	}

	public Event putParam(String key, Object value)
	{
		m_params.put(key, value);
		return this;
	}

	@Override
	public String toString()
	{
		return m_name + m_params;
	}
}
