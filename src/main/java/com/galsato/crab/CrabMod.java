package com.galsato.crab;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's start: hands the registers of ModSetup to the mod bus, which creates their entries when
 * the registry event is posted.
 */
@Mod("crab")
public class CrabMod {

    public CrabMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModSetup.ENTITIES.register(modEventBus);
        ModSetup.ITEMS.register(modEventBus);
    }
}
