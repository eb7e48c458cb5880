// Stand-in for the toolkit's archive API, over 7-Zip.
module toolkit.commons {
    exports com.zoho.toolkit.commons.archive;
}
