// Stand-in for the game's class.
package net.minecraft.client.model.geom.builders;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public record PartDefinition(PartPose pose, Map<String, PartDefinition> children) {
    /**
     * The cubes argument is dropped, unlike the game's class, which bakes it into the part.
     */
    public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose pose) {
	PartDefinition child = new PartDefinition(pose, new HashMap<>());
	children.put(name, child);
	return child;
    }

    public ModelPart bake() {
	Map<String, ModelPart> baked = new HashMap<>();
	children.forEach((name, child) -> baked.put(name, child.bake()));
	ModelPart part = new ModelPart(baked);
	part.setPos(pose.x(), pose.y(), pose.z());
	part.setRotation(pose.xRot(), pose.yRot(), pose.zRot());
	return part;
    }
}
