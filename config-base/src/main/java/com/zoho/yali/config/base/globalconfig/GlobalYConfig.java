/*
 * Reads settings from JVM system properties: getString gives the raw value, getBoolean parses it,
 * and getObject falls back to collecting every property under the key plus a dot into a map.
 */
package com.zoho.yali.config.base.globalconfig;

import java.util.Map;
import java.util.stream.Collectors;

public class GlobalYConfig {

    public String getString(String key) {
        return System.getProperty(key);
    }

    public Boolean getBoolean(String key) {
        String value = getString(key);
        // Absent keys give null, so callers can tell unset from false; any value other than "true"
        // in any case gives false.
        return (value != null) ? Boolean.valueOf(value) : null;
    }

    public Object getObject(String key) {
        String value = getString(key);
        if (value != null) {
            return value;
        }
        // For key "a", properties "a.x=1" and "a.y.z=2" give {x=1, y.z=2}; "ab" does not match
        // because the prefix keeps the dot.
        String prefix = key + ".";
        Map<String, String> subKeys = System.getProperties().stringPropertyNames().stream()
                .filter(name -> name.startsWith(prefix))
                .collect(Collectors.toMap(name -> name.substring(prefix.length()), System::getProperty));
        return subKeys.isEmpty() ? null : subKeys;
    }
}
