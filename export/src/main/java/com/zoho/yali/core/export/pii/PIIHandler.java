/*
 * Masks a value according to a named mask type, returning text.
 */
package com.zoho.yali.core.export.pii;

public interface PIIHandler {
    public String getMaskedValue(Object value, String maskType);
    
}
