/*
 * Supplies an export zip's password bytes for a given view context.
 */
package com.zoho.yali.core.export;

import com.zoho.yali.core.view.ViewContext;

@FunctionalInterface
public interface PasswordProvider {
    
    byte[] getPassword(ViewContext viewCtx);
    
}
