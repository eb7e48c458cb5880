// Stand-in for the toolkit's archive API: drives a 7-Zip command line binary.
module toolkit.commons {
    exports com.zoho.toolkit.commons.archive;
}
