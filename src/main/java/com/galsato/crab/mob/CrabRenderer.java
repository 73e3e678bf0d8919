/*
 * Renders every crab through one CrabModel baked from CrabModel.LAYER_LOCATION, with a single
 * crab-namespace texture and a 0.5 shadow radius. Because that model is shared, each crab keeps
 * its pose in its own map.
 */
package com.galsato.crab.mob;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CrabRenderer extends MobRenderer<CrabMob, CrabModel<CrabMob>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.tryBuild("crab", "textures/entity/crab.png");

    public CrabRenderer(EntityRendererProvider.Context context) {
	super(context, new CrabModel<>(context.bakeLayer(CrabModel.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public ResourceLocation getTextureLocation(CrabMob entity) {
	return TEXTURE;
    }
}
