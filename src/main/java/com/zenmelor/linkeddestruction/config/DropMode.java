/*
 * Five values accepted by the DropMode setting, which defaults to ON_START.
 */
package com.zenmelor.linkeddestruction.config;

public enum DropMode {
    IN_PLACE, ON_PLAYER, ON_START, ON_PLAYER_TOTAL, ON_START_TOTAL
}
