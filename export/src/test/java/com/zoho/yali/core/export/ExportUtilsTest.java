/*
 * Tests the export helpers: how the password is chosen, how the view setting overrides the global
 * one, what the audit log holds, and that zips made through the 7za archiver open only with their
 * password. Settings travel through JVM system properties, which the tests set and clear
 * themselves, so this state is shared across the whole process.
 */
package com.zoho.yali.core.export;

import static org.junit.jupiter.api.Assertions.*;

import com.zoho.yali.config.ViewConfig;
import com.zoho.yali.core.auth.UserInfoUtil;
import com.zoho.yali.core.view.*;
import java.io.*;
import java.nio.file.*;
import java.util.Map;
import java.util.logging.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

class ExportUtilsTest {
    @TempDir
    Path dir;

    /**
     * Every view is named "sales", so the fallback password expected below is that name reversed.
     */
    static ViewContext view(Boolean passwordProtect, Map<String, ?> parameters) {
        return new ViewContext("sales", new ViewParameters(parameters), new ViewConfig(passwordProtect));
    }

    @Test
    void passcodeWinsOverTheReversedViewName() {
        // The passcode is an Integer here, and the expected password is its decimal text.
        assertEquals("1234", new String(ExportUtils.getExportPassword(view(null, Map.of("passcode", 1234)))));
        // Without a passcode, "sales" reversed gives "selas".
        assertEquals("selas", new String(ExportUtils.getExportPassword(view(null, Map.of()))));
    }

    @Test
    void viewSettingWinsOverTheGlobalOne() {
        System.setProperty("export.password.enabled", "true");
        // An explicit false on the view must win even while the global property is true.
        assertFalse(ExportUtils.isExportPasswordProtected(view(false, Map.of())));
        assertTrue(ExportUtils.isExportPasswordProtected(view(null, Map.of())));
        System.clearProperty("export.password.enabled");
        // With the property cleared and no view setting, protection is expected off.
        assertFalse(ExportUtils.isExportPasswordProtected(view(null, Map.of())));
    }

    @Test
    void auditLogsTheThreadsAccountAndView() {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
        handler.setLevel(Level.FINE);
        PostExportHandler.OUT.addHandler(handler);
        PostExportHandler.OUT.setLevel(Level.FINE);
        // The account ID is thread-local, so it is set on the thread that runs the audit.
        UserInfoUtil.setAccountID(42);
        new PostExportHandler() {}.auditExport(new ExportAuditModel(1, 2, view(null, Map.of())));
        // StreamHandler buffers its output, so it is flushed before the log is read.
        handler.flush();
        assertTrue(log.toString().contains("FINE: ExportAuditModel{viewName='sales', startTime=1, exportedTime=2, accountID=42"));
    }

    @Test
    void zipOpensOnlyWithItsPassword() throws Exception {
        // The test expects the archiver to be found from server.home and archiver.location, so 7za
        // must be in /usr/bin.
        System.setProperty("server.home", "/usr/bin");
        System.setProperty("archiver.location", "7za");
        Path file = Files.writeString(dir.resolve("sales.csv"), "id,amount\n1,10\n");
        Path zip = dir.resolve("out.zip");
        try (OutputStream out = Files.newOutputStream(zip)) {
            ExportUtils.generateZip(out, file.toFile(), "export", "secret".getBytes());
        }
        // The archive is named "export", but no export.zip may be left beside the input file.
        assertFalse(Files.exists(dir.resolve("export.zip")));
        // 7za exits non-zero when the password is wrong.
        assertNotEquals(0, unzip(zip, "wrong"));
        assertEquals(0, unzip(zip, "secret"));
        // The entry extracts directly under x, so the archive holds the file by its bare name.
        assertEquals(Files.readString(file), Files.readString(dir.resolve("x/sales.csv")));
    }

    int unzip(Path zip, String password) throws Exception {
        // -y answers every prompt yes, -p gives the password, -o the output folder; waitFor
        // returns the exit code.
        return new ProcessBuilder("7za", "x", "-y", "-p" + password, "-o" + dir.resolve("x"), zip.toString())
                .start().waitFor();
    }

    @Test
    void archiverLocationIsChecked() throws Exception {
        System.clearProperty("archiver.location");
        Path file = Files.writeString(dir.resolve("sales.csv"), "1\n");
        Executable zip = () -> ExportUtils.generateZip(OutputStream.nullOutputStream(), file.toFile(), "export", new byte[0]);
        // With no archiver.location set, a NullPointerException is expected.
        assertThrows(NullPointerException.class, zip);
        System.setProperty("server.home", dir.toString());
        System.setProperty("archiver.location", "missing");
        // A name that is not found under server.home is expected to give FileNotFoundException.
        assertThrows(FileNotFoundException.class, zip);
        System.clearProperty("archiver.location");
        System.setProperty("archiver.location.linux.x86-64", "sales.csv");
        // A key for this OS and architecture that points at the CSV, which exists but is no
        // archiver, is expected to give IllegalStateException.
        assertThrows(IllegalStateException.class, zip);
        System.setProperty("os.arch", "aarch64");
        // Once os.arch is aarch64, the x86-64 key no longer applies, so the lookup fails as a
        // missing file.
        assertThrows(FileNotFoundException.class, zip);
    }
}
