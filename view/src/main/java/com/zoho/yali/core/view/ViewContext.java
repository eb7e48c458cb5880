/*
 * Bundles a view's name, request parameters and per-view settings.
 */
package com.zoho.yali.core.view;

import com.zoho.yali.config.ViewConfig;

public record ViewContext(String viewName, ViewParameters viewParameters, ViewConfig viewConfig) {
}
