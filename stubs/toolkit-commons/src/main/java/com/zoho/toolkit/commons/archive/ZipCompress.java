// Stand-in for the toolkit's archive API, over 7-Zip.
package com.zoho.toolkit.commons.archive;

import java.nio.file.Path;
import java.util.List;

public class ZipCompress {
    Path archiveFile;
    Path baseDirectory;
    EncryptionMethod encryptionMethod;
    List<String> entriesToInclude;
    String password;

    public enum EncryptionMethod {
        AES256
    }

    public static class Builder {
        private final ZipCompress compress = new ZipCompress();

        public Builder archiveFile(Path archiveFile) { compress.archiveFile = archiveFile; return this; }
        public Builder baseDirectory(Path baseDirectory) { compress.baseDirectory = baseDirectory; return this; }
        public Builder baseDirInclusion(BaseDirInclusion baseDirInclusion) { return this; }
        public Builder encryptionMethod(EncryptionMethod encryptionMethod) { compress.encryptionMethod = encryptionMethod; return this; }
        public Builder entriesToInclude(List<String> entriesToInclude) { compress.entriesToInclude = entriesToInclude; return this; }
        public Builder password(String password) { compress.password = password; return this; }

        public ZipCompress build() {
            return compress;
        }
    }
}
