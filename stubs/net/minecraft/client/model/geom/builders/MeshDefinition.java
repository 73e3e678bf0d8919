// Stand-in for the game's class.
package net.minecraft.client.model.geom.builders;

import java.util.HashMap;

import net.minecraft.client.model.geom.PartPose;

public record MeshDefinition(PartDefinition getRoot) {
    public MeshDefinition() {
	this(new PartDefinition(PartPose.ZERO, new HashMap<>()));
    }
}
