/*
 * Per-view settings; passwordProtect is a Boolean, so it can be null.
 */
package com.zoho.yali.config;

public record ViewConfig(Boolean passwordProtect) {
}
