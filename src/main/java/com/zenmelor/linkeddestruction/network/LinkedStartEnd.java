package com.zenmelor.linkeddestruction.network;

import java.util.UUID;

/**
 * The enable packet: the client's combined toggle/hold state, sent as JSON text.
 */
public class LinkedStartEnd {
    private UUID player;
    private boolean enable;

    /**
     * The UUID picks the player whose server-side flag enable sets.
     */
    public LinkedStartEnd(UUID player, boolean enable) {
        this.player = player;
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }
}
