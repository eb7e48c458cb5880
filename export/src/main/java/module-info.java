/**
 * Declares the export module, exporting its export and pii packages. Lombok is needed at compile
 * time only, since "requires static" makes it optional at runtime.
 */
module com.zoho.yali.core.export {
    requires static lombok;
    requires java.desktop;
    requires java.sql;
    requires java.logging;

    requires framework.tools;
    requires toolkit.commons;
    requires com.zoho.yali.core.view;
    requires com.zoho.yali.config.base;
    requires com.zoho.yali.config;

    exports com.zoho.yali.core.export;
    exports com.zoho.yali.core.export.pii;
}
