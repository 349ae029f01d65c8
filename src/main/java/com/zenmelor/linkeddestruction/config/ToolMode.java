package com.zenmelor.linkeddestruction.config;

/**
 * Config value for the "ToolMode" entry in LDConfig.General; the spec defaults to START.
 */
public enum ToolMode {
    ACTIVE, START
}
