/*
 * Lookup over a parameter map; getAsString gives a value's toString, or null when the key is
 * absent or maps to null, which hasKey tells apart.
 */
package com.zoho.yali.core.view;

import java.util.Map;
import java.util.Objects;

public class ViewParameters {
    private final Map<String, ?> parameters;

    public ViewParameters(Map<String, ?> parameters) {
        this.parameters = parameters;
    }

    public boolean hasKey(String key) {
        return parameters.containsKey(key);
    }

    public String getAsString(String key) {
        return Objects.toString(parameters.get(key), null);
    }
}
