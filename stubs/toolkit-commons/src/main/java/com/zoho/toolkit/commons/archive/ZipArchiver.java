// Stand-in for the toolkit's archive API, over 7-Zip.
package com.zoho.toolkit.commons.archive;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class ZipArchiver {
    private final Path binary;

    ZipArchiver(Path binary) {
        this.binary = binary;
    }

    public void compress(ZipCompress compress) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>(List.of(binary.toString(), "a", "-tzip",
                "-mem=" + compress.encryptionMethod, "-p" + compress.password,
                compress.archiveFile.toAbsolutePath().toString()));
        command.addAll(compress.entriesToInclude);
        Process process = new ProcessBuilder(command).directory(compress.baseDirectory.toFile())
                .redirectErrorStream(true).start();
        process.getOutputStream().close();
        String output = new String(process.getInputStream().readAllBytes());
        if (process.waitFor() != 0) {
            throw new IOException(output);
        }
    }
}
