package com.zenmelor.linkeddestruction.config;

/**
 * Decides whether the BlockList and ToolList entries are a whitelist or a blacklist; both default
 * to BLACKLIST.
 */
public enum ListMode {
    BLACKLIST, WHITELIST
}
