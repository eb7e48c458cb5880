/**
 * Makes the global settings package visible to other modules.
 */
module com.zoho.yali.config.base {
    exports com.zoho.yali.config.base.globalconfig;
}
