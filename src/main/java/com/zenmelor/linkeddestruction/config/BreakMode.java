/*
 * Values for the BreakMode setting in LDConfig; DAMAGE is its default.
 */
package com.zenmelor.linkeddestruction.config;

public enum BreakMode {
    DESTROY, DAMAGE
}
