/*
 * Registers a client-only listener on the Forge game event bus for the hand-rendering event; its
 * body leaves the event untouched.
 */
package com.galsato.crab.setup;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "crab", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientForgeEvents {

    @SubscribeEvent
    public static void renderHandEvent(RenderHandEvent event) {
    }
}
