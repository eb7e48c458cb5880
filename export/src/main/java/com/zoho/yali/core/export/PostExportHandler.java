/*
 * Hook run after an export; by default it logs the audit record at FINE.
 */
package com.zoho.yali.core.export;

import java.util.logging.Logger;

public interface PostExportHandler {

    Logger OUT = Logger.getLogger(PostExportHandler.class.getName());
    public default void auditExport(ExportAuditModel auditModel) {
        OUT.fine(auditModel.toString());
    }
}
