// Stand-in for Forge's class.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.Event;

public class SpawnPlacementRegisterEvent extends Event {
    /** With no other mod here, no rule stands before this one for AND to keep. */
    public <T extends Entity> void register(EntityType<T> entityType, SpawnPlacementType placementType, Heightmap.Types heightmap,
	    SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
	SpawnPlacements.DATA_BY_TYPE.put(entityType, new SpawnPlacements.Data(heightmap, placementType, predicate));
    }

    public enum Operation {
	AND
    }
}
