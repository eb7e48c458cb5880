// Stand-in for the toolkit's archive API, over 7-Zip.
package com.zoho.toolkit.commons.archive;

public enum BaseDirInclusion {
    SELECTIVE
}
