/*
 * Hands every caller the one GlobalYConfig, created when the class loads.
 */
package com.zoho.yali.config.base.globalconfig;

public class GlobalYConfigFactory {
    private static final GlobalYConfig GLOBAL_CONFIG = new GlobalYConfig();

    public static GlobalYConfig getGlobalConfig() {
        return GLOBAL_CONFIG;
    }
}
