/*
 * Packs one exported file into an AES-256 encrypted zip, streams it out, and decides the password
 * and whether one is needed. generateZip finds an external archiver binary through global
 * configuration. When the configured location is not a plain string, it picks a per-OS and
 * per-architecture key, resolves the path under the server home and checks that it is a readable,
 * executable file. Passwords come from a "passcode" view parameter first, otherwise from a
 * provider that is created once and then shared.
 */
package com.zoho.yali.core.export;

import com.zoho.toolkit.commons.archive.BaseDirInclusion;
import com.zoho.toolkit.commons.archive.Zip;
import com.zoho.toolkit.commons.archive.ZipArchiver;
import com.zoho.toolkit.commons.archive.ZipCompress;
import com.zoho.yali.config.base.globalconfig.GlobalYConfig;
import com.zoho.yali.config.base.globalconfig.GlobalYConfigFactory;
import com.zoho.yali.core.util.ClassLoaderUtil;
import com.zoho.yali.core.view.ViewContext;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Locale;
import java.util.Optional;

public class ExportUtils {
    /**
     * Set on the first call to getPasswordProvider and reused by every later call.
     */
    private static PasswordProvider passwordProvider;

    private static PasswordProvider getPasswordProvider() {
        if (passwordProvider == null) {
            String passwordProviderImpl = GlobalYConfigFactory.getGlobalConfig().getString("export.password.handler");
            // If "export.password.handler" names a class, that class is instantiated and cast.
            // Otherwise the fallback returns the view name reversed as UTF-8 bytes, so a view
            // named "orders" gets the password "sredro".
            passwordProvider = (passwordProviderImpl != null) ? (PasswordProvider) ClassLoaderUtil.createInstance(passwordProviderImpl) : viewContext -> new StringBuilder(viewContext.viewName()).reverse().toString().getBytes(StandardCharsets.UTF_8) ;
        }
        return passwordProvider;
    }

    public static void generateZip(final OutputStream response, final File exportFile, final String zipName, byte[] password) throws Exception
    {
        // The zip is written into the export file's own directory as zipName plus ".zip".
        Path archiveFile = new File(exportFile.getParentFile(), zipName+".zip").toPath();
        ZipArchiver archiver = Zip.archiverBinary(getArchiverPath());
        // The archive holds only the export file's name within its parent directory, and the byte
        // password is turned back into text as UTF-8.
        ZipCompress.Builder builder = Zip.compressBuilder()
                                         .archiveFile(archiveFile)
                                         .baseDirectory(exportFile.getParentFile().toPath())
                                         .baseDirInclusion(BaseDirInclusion.SELECTIVE)
                                         .encryptionMethod(ZipCompress.EncryptionMethod.AES256)
                                         .entriesToInclude(Collections.singletonList(exportFile.getName()))
                                         .password(new String(password, StandardCharsets.UTF_8));

        try {
            archiver.compress(builder.build());
        
            // Copies the whole zip into the caller's stream and does not close that stream.
            Files.copy(archiveFile, response);
        } finally {
            // The temporary zip is removed even when compression or copying throws; the export
            // file itself is left in place.
            Files.deleteIfExists(archiveFile);
        }
    }

    private static String getOSType() {
        // Lowercasing with the English locale keeps matching independent of the default locale.
        // Any name without "windows" or "mac" is treated as linux.
        String osName = System.getProperty("os.name").trim().toLowerCase(Locale.ENGLISH);

        if(osName.contains("windows")) {
            return "windows";
        }
        else if(osName.contains("mac")) {
            return "mac";
        }
        else {
            return "linux";
        }
    }

    private static String getOsArch() {
        // "aarch64" must become "arm" first, or its "64" would match the x86-64 branch. For
        // example, "amd64" yields x86-64 and "aarch64" yields arm.
        String osArch = System.getProperty("os.arch").replace("aarch64", "arm");

        if(osArch.contains("64")) {
            return "x86-64";
        }
        else if(osArch.contains("32")) {
            return "x86";
        }
        else if(osArch.contains("arm")) {
            return "arm";
        }
        else {
            throw new IllegalArgumentException("Unknown Architecture: " + osArch);
        }
    }

    private static Path getArchiverPath() throws FileNotFoundException {
        GlobalYConfig globalConfig = GlobalYConfigFactory.getGlobalConfig();
        Object archiverLocation = globalConfig.getObject("archiver.location");

        // A non-string value, such as a nested config section, means the location is chosen per
        // platform below.
        if(archiverLocation == null) {
            throw new NullPointerException("Archiver which is provided by toolkit-commons.zip is not configured in yali. So cannot export the zip file.");
        }
        else if(!(archiverLocation instanceof String)){
            final String osType = getOSType();
            // On Linux with amd64 this reads "archiver.location.linux.x86-64". Mac gets
            // "archiver.location.mac" with no architecture suffix.
            archiverLocation = globalConfig.getString("archiver.location." + osType + (!osType.equals("mac") ? ("." + getOsArch()) : ""));
        }

        // Without "server.home", the path is taken relative to ".." from the working directory.
        String serverHome = Optional.ofNullable(globalConfig.getString("server.home")).orElse("..");
        archiverLocation = serverHome + "/" + archiverLocation;
        File archiver = new File((String) archiverLocation);

        // A missing or non-regular file is reported apart from a file that cannot be read or
        // executed.
        if(!archiver.exists() || !archiver.isFile()) {
            throw new FileNotFoundException("Archiver which is provided by toolkit-commons.zip is not present in the following location [" + archiverLocation + "]. So cannot export the zip file.");
        }
        else if(!archiver.canRead() || !archiver.canExecute()) {
            throw new IllegalStateException("Appropriate permissions is not present to execute the archiver which is provided by the toolkit-commons.zip. So cannot export the zip file.");
        }

        return archiver.getAbsoluteFile().toPath();
    }

    public static byte[] getExportPassword(ViewContext viewCtx){
        // An explicit passcode parameter overrides the provider and is encoded with the platform
        // default charset.
        if(viewCtx.viewParameters().hasKey("passcode")){
            return viewCtx.viewParameters().getAsString("passcode").getBytes();
        }else{
            return getPasswordProvider().getPassword(viewCtx);
        }
    }

    public static boolean isExportPasswordProtected(ViewContext viewContext) {
        // The view's own setting wins. If it is null, the global "export.password.enabled" is
        // used, and if both are null the export is not protected.
        return Optional.ofNullable(Optional.ofNullable(viewContext.viewConfig().passwordProtect()).orElse(GlobalYConfigFactory.getGlobalConfig().getBoolean("export.password.enabled")))
                .orElse(Boolean.FALSE);
    }

}
