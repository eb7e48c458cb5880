/*
 * Checks that a PasswordProvider class named in the export.password.handler property is created by
 * name and supplies the export password.
 */
package com.zoho.yali.core.export;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zoho.yali.core.view.ViewContext;
import java.util.Map;
import org.junit.jupiter.api.Test;

class PasswordHandlerTest {
    /**
     * Public and static, with the implicit public no-argument constructor, so it can be created
     * from its name alone.
     */
    public static class ViewNamePassword implements PasswordProvider {
        public byte[] getPassword(ViewContext viewCtx) {
            return ("key-" + viewCtx.viewName()).getBytes();
        }
    }

    @Test
    void handlerNamedInTheSettingsGivesThePassword() {
        // getName gives the binary name, with $ before the nested class, the form Class.forName
        // expects.
        System.setProperty("export.password.handler", ViewNamePassword.class.getName());
        assertEquals("key-sales", new String(ExportUtils.getExportPassword(ExportUtilsTest.view(null, Map.of()))));
    }
}
