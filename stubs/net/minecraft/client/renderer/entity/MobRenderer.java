// Stand-in for the game's class: no rasteriser.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

public abstract class MobRenderer<T extends Mob, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected M model;

    public MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
	super(context);
	this.model = model;
    }

    /** One frame, with the walk values of the caller, up to where the game would rasterise. */
    public void render(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
	ResourceLocation texture = getTextureLocation(entity);
	if (MobRenderer.class.getResource("/assets/" + texture.getNamespace() + "/" + texture.getPath()) == null) {
	    throw new IllegalStateException("Missing texture " + texture);
	}
	model.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTick);
	model.setupAnim(entity, limbSwing, limbSwingAmount, entity.tickCount + partialTick, 0.0F, 0.0F);
    }
}
