// Stand-in for the toolkit's archive API: what to compress, and how.
package com.zoho.toolkit.commons.archive;

import java.nio.file.Path;
import java.util.List;

public record ZipCompress(Path archiveFile, Path baseDirectory, BaseDirInclusion baseDirInclusion,
                          EncryptionMethod encryptionMethod, List<String> entriesToInclude, String password) {

    public enum EncryptionMethod {
        AES256
    }

    public static class Builder {
        private Path archiveFile;
        private Path baseDirectory;
        private BaseDirInclusion baseDirInclusion;
        private EncryptionMethod encryptionMethod;
        private List<String> entriesToInclude;
        private String password;

        public Builder archiveFile(Path archiveFile) {
            this.archiveFile = archiveFile;
            return this;
        }

        public Builder baseDirectory(Path baseDirectory) {
            this.baseDirectory = baseDirectory;
            return this;
        }

        public Builder baseDirInclusion(BaseDirInclusion baseDirInclusion) {
            this.baseDirInclusion = baseDirInclusion;
            return this;
        }

        public Builder encryptionMethod(EncryptionMethod encryptionMethod) {
            this.encryptionMethod = encryptionMethod;
            return this;
        }

        public Builder entriesToInclude(List<String> entriesToInclude) {
            this.entriesToInclude = entriesToInclude;
            return this;
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        public ZipCompress build() {
            return new ZipCompress(archiveFile, baseDirectory, baseDirInclusion, encryptionMethod, entriesToInclude, password);
        }
    }
}
