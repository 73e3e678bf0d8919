/*
 * Sets up the crab's client visuals during mod-bus setup, on the client only: one handler binds
 * the registered crab entity type to CrabRenderer, the other registers the crab model's layer
 * definition under CrabModel.LAYER_LOCATION.
 */
package com.galsato.crab.setup;

import com.galsato.crab.ModSetup;
import com.galsato.crab.mob.CrabModel;
import com.galsato.crab.mob.CrabRenderer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "crab", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientModEvents {

    @SubscribeEvent
    public static void registerEntityRenderer(EntityRenderersEvent.RegisterRenderers event) {
        // CrabRenderer::new is passed as a factory, so the game builds the renderer later with its
        // own context.
        event.registerEntityRenderer(ModSetup.MOB.get(), CrabRenderer::new);
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // createBodyLayer is passed as a supplier, so it is not called here but later, when the
        // layer is built.
        event.registerLayerDefinition(CrabModel.LAYER_LOCATION, CrabModel::createBodyLayer);
    }
}
