/*
 * On construction by the loader, attaches ModSetup's entity and item deferred registers to the mod
 * event bus so that their entries get created.
 */
package com.galsato.crab;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("crab")
public class CrabMod {

    public CrabMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModSetup.ENTITIES.register(modEventBus);
        ModSetup.ITEMS.register(modEventBus);
    }
}
