/*
 * Registers the crab mob's game data on the mod event bus: its attribute set, where it may spawn
 * naturally, and which creative tabs list its items. Each handler looks up its entries from
 * ModSetup when the event fires. The creative-tab handler runs once for each tab being built and
 * adds at most one item per call.
 */
package com.galsato.crab.setup;

import com.galsato.crab.ModSetup;
import com.galsato.crab.mob.CrabMob;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "crab", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEvents {

    @SubscribeEvent
    public static void entityAttributeCreationEvent(EntityAttributeCreationEvent event) {
        // Spawned crabs get the attribute values that CrabMob.createAttributes() defines; build()
        // turns that builder into the finished attribute set.
        event.put(ModSetup.MOB.get(), CrabMob.createAttributes().build());
    }

    @SubscribeEvent
    public static void registerSpawnPlacements(SpawnPlacementRegisterEvent event) {
        // Crabs spawn on the ground at the highest motion-blocking block, ignoring leaves, and
        // must pass the generic mob spawn rules. AND means any other check registered for this
        // type must pass as well.
        event.register(ModSetup.MOB.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Mob::checkMobSpawnRules,
                SpawnPlacementRegisterEvent.Operation.AND);
    }

    @SubscribeEvent
    public static void registerCreativeModeTab(BuildCreativeModeTabContentsEvent event) {
        // Tab keys are compared by reference, so the spawn egg, the claw and the cooked claw each
        // go into exactly one tab.
        if (event.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
            event.accept(ModSetup.CRAB_SPAWN_EGG_ITEM.get());
        }
        else if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES){
            event.accept(ModSetup.CRAB_CLAW_ITEM.get());
        }
        else if (event.getTabKey() == CreativeModeTabs.FOOD_AND_DRINKS){
            event.accept(ModSetup.COOKED_CRAB_CLAW.get());
        }
    }
}
