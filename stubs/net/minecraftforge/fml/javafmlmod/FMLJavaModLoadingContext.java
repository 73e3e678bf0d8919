// Stand-in for Forge's class.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public record FMLJavaModLoadingContext(IEventBus getModEventBus) {
    private static FMLJavaModLoadingContext current;

    /**
     * Each new context becomes the current one, while Forge keeps one per loading mod.
     */
    public FMLJavaModLoadingContext {
	current = this;
    }

    public static FMLJavaModLoadingContext get() {
	return current;
    }
}
