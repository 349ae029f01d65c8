/*
 * Side-dependent hooks whose defaults are an empty init, an exception for key bindings, and never
 * paused.
 */
package com.zenmelor.linkeddestruction.proxy;

import net.minecraft.client.settings.KeyBinding;

public interface IProxy {

    default void init(){

    }

    default KeyBinding[] getKeybinds() throws RuntimeException{
        throw new RuntimeException("Wrong Side: getKeybinds is a client only method!");
    }

    default boolean isPaused() {
        return false;
    }

}
