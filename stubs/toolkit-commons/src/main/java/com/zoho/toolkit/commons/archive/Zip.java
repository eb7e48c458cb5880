// Stand-in for the toolkit's archive API, over 7-Zip.
package com.zoho.toolkit.commons.archive;

import java.nio.file.Path;

public class Zip {

    public static ZipArchiver archiverBinary(Path binary) {
        return new ZipArchiver(binary);
    }

    public static ZipCompress.Builder compressBuilder() {
        return new ZipCompress.Builder();
    }
}
