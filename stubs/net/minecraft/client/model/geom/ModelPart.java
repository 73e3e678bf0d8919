// Stand-in for the game's class.
package net.minecraft.client.model.geom;

import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Holds no cubes and cannot render, unlike the game's ModelPart.
 */
public final class ModelPart {
    public float x, y, z, xRot, yRot, zRot;
    public boolean visible = true;
    private final Map<String, ModelPart> children;

    public ModelPart(Map<String, ModelPart> children) {
	this.children = children;
    }

    public ModelPart getChild(String name) {
	ModelPart child = children.get(name);
	if (child == null) {
	    throw new NoSuchElementException("Can't find part " + name);
	}
	return child;
    }

    public void setPos(float x, float y, float z) {
	this.x = x;
	this.y = y;
	this.z = z;
    }

    public void setRotation(float xRot, float yRot, float zRot) {
	this.xRot = xRot;
	this.yRot = yRot;
	this.zRot = zRot;
    }
}
