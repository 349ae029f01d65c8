/*
 * Server proxy that relies on every interface default.
 */
package com.zenmelor.linkeddestruction.proxy;

public class ServerProxy implements IProxy {

}
