/**
 * Publishes the view, account and reflection helpers, and needs the config module for ViewConfig.
 */
module com.zoho.yali.core.view {
    requires com.zoho.yali.config;

    exports com.zoho.yali.core.view;
    exports com.zoho.yali.core.auth;
    exports com.zoho.yali.core.util;
}
