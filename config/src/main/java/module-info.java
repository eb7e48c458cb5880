/**
 * Makes the view settings record visible to other modules.
 */
module com.zoho.yali.config {
    exports com.zoho.yali.config;
}
