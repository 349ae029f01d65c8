/*
 * Defines the mod's network channel and its one message type, which carries an enable flag for the
 * sender. Messages are sent as JSON text through a shared Gson instance. On receipt, the flag is
 * applied to the sending player in DestructionFakePlayer.
 */
package com.zenmelor.linkeddestruction.network;

import com.google.gson.Gson;
import com.zenmelor.linkeddestruction.DestructionFakePlayer;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class LinkedDestructionPacketHandler {

    private static Gson gson = new Gson();
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both predicates accept the other side only if it reports the same version string "1".
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("linkeddestruction", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public LinkedDestructionPacketHandler() {
            // Registers the message as id 0, so it must be constructed before any message is sent.
            INSTANCE.registerMessage(0, LinkedStartEnd.class,
                    this::encoder,
                    this::decoder,
                    this::consumer);

    }

    private void encoder(LinkedStartEnd message, PacketBuffer buffer){
        // The 10000 cap here must match the one in the decoder.
        buffer.func_211400_a(gson.toJson(message), 10000);
    }

    private LinkedStartEnd decoder(PacketBuffer buffer){
        String json = buffer.func_150789_c(10000);
        return gson.fromJson(json, LinkedStartEnd.class);
    }

    private void consumer(LinkedStartEnd message, Supplier<NetworkEvent.Context> ctx){
        // The flag is stored under a value taken from the sender, so it applies per player.
        DestructionFakePlayer.setPlayerEnabled(ctx.get().getSender().func_110124_au(), message.isEnable());
    }


}
