/*
 * Runs one export from the command line: input file, view name, account ID, output path and an
 * optional passcode. It copies the file to the output, as a password-protected zip when the view
 * asks for one, then logs an audit record to the console.
 */
import com.zoho.yali.config.ViewConfig;
import com.zoho.yali.core.auth.UserInfoUtil;
import com.zoho.yali.core.export.*;
import com.zoho.yali.core.view.*;
import java.io.*;
import java.nio.file.*;
import java.util.Map;
import java.util.logging.*;

public class ExportExample {
    public static void main(String[] args) throws Exception {
        // Taken before any file work, so the audited span covers the whole copy or zip.
        long start = System.currentTimeMillis();
        File file = new File(args[0]).getAbsoluteFile();
        // A fifth argument becomes the passcode parameter; the null view setting leaves protection
        // to the global property, as the tests expect.
        ViewContext view = new ViewContext(args[1],
                new ViewParameters(args.length > 4 ? Map.of("passcode", args[4]) : Map.of()), new ViewConfig(null));
        // The account ID is per thread, so the audit below, on the same thread, picks it up.
        UserInfoUtil.setAccountID(Long.parseLong(args[2]));
        try (var out = Files.newOutputStream(Path.of(args[3]))) {
            if (ExportUtils.isExportPasswordProtected(view)) {
                ExportUtils.generateZip(out, file, view.viewName(), ExportUtils.getExportPassword(view));
            } else {
                Files.copy(file.toPath(), out);
            }
        }
        // The handler and the logger both drop to FINE, or the audit message is filtered out.
        var console = new ConsoleHandler();
        console.setLevel(Level.FINE);
        PostExportHandler.OUT.addHandler(console);
        PostExportHandler.OUT.setLevel(Level.FINE);
        new PostExportHandler() {}.auditExport(new ExportAuditModel(start, System.currentTimeMillis(), view));
    }
}
