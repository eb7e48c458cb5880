// Stand-in for the toolkit's archive API: entries are named relative to the base directory.
package com.zoho.toolkit.commons.archive;

public enum BaseDirInclusion {
    SELECTIVE
}
