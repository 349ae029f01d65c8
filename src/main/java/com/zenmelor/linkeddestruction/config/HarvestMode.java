/*
 * Four values accepted by the HarvestMode setting; REGISTRY is the default.
 */
package com.zenmelor.linkeddestruction.config;

public enum HarvestMode {
    EVERYTHING, REGISTRY, HARVEST, CHECKMATE
}
