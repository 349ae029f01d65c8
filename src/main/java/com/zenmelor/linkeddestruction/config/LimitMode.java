package com.zenmelor.linkeddestruction.config;

public enum LimitMode {
    /**
     * Selects how LDConfig.General limitDistance is read; the spec defaults to DISTANCE.
     */
    NO_LIMIT, DISTANCE, BLOCKS
}
