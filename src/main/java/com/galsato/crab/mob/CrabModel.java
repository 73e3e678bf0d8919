/*
 * Builds and animates a crab mob's model. createBodyLayer defines the part tree and the texture
 * layout, the constructor looks up the parts to animate by name, and prepareMobModel poses them on
 * each call. Each call first restores the pose stored on the entity. It then eases the large claw
 * and the body tilt toward targets driven by waveTick, and sets walk heights and swings from
 * limbSwing. It ends by writing the rotations back into the entity's map.
 * setupInitialAnimationValues must run before the pose changes and saveAnimationValues after them,
 * because the easing starts from the restored values.
 */
package com.galsato.crab.mob;

import com.google.common.collect.ImmutableList;

import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.model.AgeableListModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.joml.Vector3f;

public class CrabModel<T extends CrabMob> extends AgeableListModel<T> {
    /**
     * Holds one full sine period in 65536 steps, with index i holding sin(i * 2π / 65536), so
     * index 16384 holds sin(π/2) = 1. sin and cos read this table instead of calling Math.sin.
     */
    private static final float[]	   SIN					 = Util.make(new float[65536], (table) -> {
		for (int i = 0; i < table.length; ++i) {
			table[i] = (float) Math.sin(i * Math.PI * 2.0D / 65536.0D);
		}
	});
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.tryBuild("crab", "crab"), "main");
    /**
     * Top of the animated tree. bodyParts returns only this part, so every other part is drawn
     * through it.
     */
    private final ModelPart		   root;
    private final ModelPart		   body;
    /**
     * Two small boxes on the front of the body, just above the legs. Only their y follows the walk
     * cycle.
     */
    private final ModelPart		   rm_r1;
    private final ModelPart		   lm_r1;
    /**
     * Upper segments of the left legs, at x = 7, ordered by z from -2.5 to 2.5. Their lower
     * segments are children in the layer and move with them, so those segments need no fields
     * here.
     */
    private final ModelPart		   ll1;
    private final ModelPart		   ll2;
    private final ModelPart		   ll3;
    private final ModelPart		   ll4;
    /**
     * Right-leg counterparts of ll1 to ll4, mirrored at x = -7 with opposite z tilts.
     */
    private final ModelPart		   rl1;
    private final ModelPart		   rl2;
    private final ModelPart		   rl3;
    private final ModelPart		   rl4;
    private final ModelPart		   lclaw_small;
    private final ModelPart		   rclaw_small;
    private final ModelPart		   lclaw_large;
    private final ModelPart		   rclaw_large;
    /**
     * Inner jaw of each large claw. It is a child of that claw and moves with it, and this class
     * never poses it itself.
     */
    private final ModelPart		   lclaw_large_2;
    private final ModelPart		   rclaw_large_2;

    /**
     * Each name must match one given in createBodyLayer, so renaming a part there needs the same
     * change here. The jaws are looked up under their claws, not under the body.
     */
    public CrabModel(ModelPart root) {
	this.root = root.getChild("root");
	body = this.root.getChild("body");
	rm_r1 = body.getChild("rm_r1");
	lm_r1 = body.getChild("lm_r1");
	ll1 = body.getChild("ll1");
	ll2 = body.getChild("ll2");
	ll3 = body.getChild("ll3");
	ll4 = body.getChild("ll4");
	rl1 = body.getChild("rl1");
	rl2 = body.getChild("rl2");
	rl3 = body.getChild("rl3");
	rl4 = body.getChild("rl4");
	lclaw_small = body.getChild("lclaw_small");
	rclaw_small = body.getChild("rclaw_small");
	lclaw_large = body.getChild("lclaw_large");
	rclaw_large = body.getChild("rclaw_large");
	lclaw_large_2 = lclaw_large.getChild("lclaw_large_2");
	rclaw_large_2 = rclaw_large.getChild("rclaw_large_2");
    }

    /**
     * Root sits 24 units down and the body 3 up from root. Legs are flat boxes of zero width, each
     * tilted 1.4835 rad around z, with a lower segment 3.5 down that bends back by 0.8727. Signs
     * flip between the sides. Large claws carry a jaw with a -0.25 deformation, which shrinks it
     * to sit against the upper box.
     */
    public static LayerDefinition createBodyLayer() {
	MeshDefinition	  meshdefinition  = new MeshDefinition();
	PartDefinition	  partdefinition  = meshdefinition.getRoot();
	PartDefinition	  root		  = partdefinition.addOrReplaceChild("root", CubeListBuilder.create(),
			PartPose.offset(0.0F, 24.0F, 0.0F));
	PartDefinition	  body		  = root.addOrReplaceChild("body",
			CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -9.0F, -3.0F, 16.0F, 9.0F, 6.0F,
					new CubeDeformation(0.04F)) //body
					.texOffs(45, 0).addBox(-7.0F, -12.0F, -3.1F, 3.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)) //left eye top
					.texOffs(39, 39).addBox(4.0F, -12.0F, -3.1F, 3.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), //right eye top
			PartPose.offset(0.0F, -3.0F, 0.0F));
	body.addOrReplaceChild("rm_r1",
			CubeListBuilder.create().texOffs(7, 43)
					.addBox(-8.0F, -3.5F, -4.0F, 2.0F, 4.5F, 1.0F, new CubeDeformation(0.0F)),
			PartPose.offsetAndRotation(5.0F, -7.0F, 0.0F, 0.0F, 0.0F, 0.0002F));
	body.addOrReplaceChild("lm_r1",
			CubeListBuilder.create().texOffs(0, 43)
					.addBox(-4.0F, -3.5F, -4.0F, 2.0F, 4.5F, 1.0F, new CubeDeformation(0.0F)),
			PartPose.offsetAndRotation(5.0F, -7.0F, 0.0F, 0.0F, 0.0F, -0.0002F));
	// Upper leg boxes use a 0.02 deformation and lower ones 0.01, so joined segments differ
	// slightly in size where they overlap.
	PartDefinition	  ll1		  = body.addOrReplaceChild("ll1",
			CubeListBuilder.create().texOffs(32, 46).addBox(0.0F, -0.5F, -0.5F, 0.0F, 4.0F, 1.0F,
					new CubeDeformation(0.02F)),
			PartPose.offsetAndRotation(7.0F, -0.5F, -2.5F, 0.0F, 0.0F, -1.4835F));
	ll1.addOrReplaceChild("ll1b",
			CubeListBuilder.create().texOffs(29, 46).addBox(0.0F, 0.0F, -0.5F, 0.0F, 4.0F, 1.0F,
					new CubeDeformation(0.01F)),
			PartPose.offsetAndRotation(0.0F, 3.5F, 0.0F, 0.0F, 0.0F, 0.8727F));
	PartDefinition	  ll2		  = body.addOrReplaceChild("ll2",
			CubeListBuilder.create().texOffs(14, 43).addBox(0.0F, -0.5F, -0.5F, 0.0F, 4.0F, 1.0F,
					new CubeDeformation(0.02F)),
			PartPose.offsetAndRotation(7.0F, -0.5F, -0.9F, 0.0F, 0.0F, -1.4835F));
	ll2.addOrReplaceChild("ll2b",
			CubeListBuilder.create().texOffs(0, 0).addBox(0.0F, 0.0F, -0.5F, 0.0F, 4.0F, 1.0F,
					new CubeDeformation(0.01F)),
			PartPose.offsetAndRotation(0.0F, 3.5F, 0.0F, 0.0F, 0.0F, 0.8727F));
	PartDefinition	  ll3		  = body.addOrReplaceChild("ll3",
			CubeListBuilder.create().texOffs(44, 46).addBox(0.0F, -0.5F, -0.5F, 0.0F, 4.0F, 1.0F,
					new CubeDeformation(0.02F)),
			PartPose.offsetAndRotation(7.0F, -0.5F, 0.8F, 0.0F, 0.0F, -1.4835F));
	ll3.addOrReplaceChild("ll3b",
			CubeListBuilder.create().texOffs(41, 46).addBox(0.0F, 0.0F, -0.5F, 0.0F, 4.0F, 1.0F,
					new CubeDeformation(0.01F)),
			PartPose.offsetAndRotation(0.0F, 3.5F, 0.0F, 0.0F, 0.0F, 0.8727F));
	PartDefinition	  ll4		  = body.addOrReplaceChild("ll4",
			CubeListBuilder.create().texOffs(20, 43).addBox(0.0F, -0.5F, -0.5F, 0.0F, 4.0F, 1.0F,
					new CubeDeformation(0.02F)),
			PartPose.offsetAndRotation(7.0F, -0.5F, 2.5F, 0.0F, 0.0F, -1.4835F));
	ll4.addOrReplaceChild("ll3b2",
			CubeListBuilder.create().texOffs(17, 43).addBox(0.0F, 0.0F, -0.5F, 0.0F, 4.0F, 1.0F,
					new CubeDeformation(0.01F)),
			PartPose.offsetAndRotation(0.0F, 3.5F, 0.0F, 0.0F, 0.0F, 0.8727F));
	PartDefinition	  rl1		  = body.addOrReplaceChild("rl1",
			CubeListBuilder.create().texOffs(26, 46).addBox(0.0F, -0.5F, -0.5F, 0.0F, 4.0F, 1.0F,
					new CubeDeformation(0.02F)),
			PartPose.offsetAndRotation(-7.0F, -0.5F, -2.5F, 0.0F, 0.0F, 1.4835F));
	rl1.addOrReplaceChild("rl1b",
			CubeListBuilder.create().texOffs(23, 43).addBox(0.0F, 0.0F, -0.5F, 0.0F, 4.0F, 1.0F,
					new CubeDeformation(0.01F)),
			PartPose.offsetAndRotation(0.0F, 3.5F, 0.0F, 0.0F, 0.0F, -0.8727F));
	PartDefinition	  rl2		  = body.addOrReplaceChild("rl2",
			CubeListBuilder.create().texOffs(3, 0).addBox(0.0F, -0.5F, -0.5F, 0.0F, 4.0F, 1.0F,
					new CubeDeformation(0.02F)),
			PartPose.offsetAndRotation(-7.0F, -0.5F, -0.9F, 0.0F, 0.0F, 1.4835F));
	rl2.addOrReplaceChild("rl2b",
			CubeListBuilder.create().texOffs(33, 16).addBox(0.0F, 0.0F, -0.5F, 0.0F, 4.0F, 1.0F,
					new CubeDeformation(0.01F)),
			PartPose.offsetAndRotation(0.0F, 3.5F, 0.0F, 0.0F, 0.0F, -0.8727F));
	PartDefinition	  rl3		  = body.addOrReplaceChild("rl3",
			CubeListBuilder.create().texOffs(38, 46).addBox(0.0F, -0.5F, -0.5F, 0.0F, 4.0F, 1.0F,
					new CubeDeformation(0.02F)),
			PartPose.offsetAndRotation(-7.0F, -0.5F, 0.8F, 0.0F, 0.0F, 1.4835F));
	rl3.addOrReplaceChild("rl3b",
			CubeListBuilder.create().texOffs(35, 46).addBox(0.0F, 0.0F, -0.5F, 0.0F, 4.0F, 1.0F,
					new CubeDeformation(0.01F)),
			PartPose.offsetAndRotation(0.0F, 3.5F, 0.0F, 0.0F, 0.0F, -0.8727F));
	PartDefinition	  rl4		  = body.addOrReplaceChild("rl4",
			CubeListBuilder.create().texOffs(3, 0).addBox(0.0F, -0.5F, -0.5F, 0.0F, 4.0F, 1.0F,
					new CubeDeformation(0.02F)),
			PartPose.offsetAndRotation(-7.0F, -0.5F, 2.5F, 0.0F, 0.0F, 1.4835F));
	rl4.addOrReplaceChild("rl3b2",
			CubeListBuilder.create().texOffs(0, 0).addBox(0.0F, 0.0F, -0.5F, 0.0F, 4.0F, 1.0F,
					new CubeDeformation(0.01F)),
			PartPose.offsetAndRotation(0.0F, 3.5F, 0.0F, 0.0F, 0.0F, -0.8727F));
	body.addOrReplaceChild("rclaw_small",
			CubeListBuilder.create().texOffs(0, 57)
					.addBox(-2.0F, -2.0F, -3.0F, 6.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)),
			PartPose.offsetAndRotation(-7.0F, -3.0F, -3.0F, -0.5236F, 0.4363F, 0.6981F));
	body.addOrReplaceChild("lclaw_small",
			CubeListBuilder.create().texOffs(19, 57)
					.addBox(-4.0F, -2.0F, -3.0F, 6.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)),
			PartPose.offsetAndRotation(7.0F, -3.0F, -3.0F, -0.5236F, -0.4363F, -0.6981F));
	// The right large claw starts at x = -11, the same rest x that prepareMobModel and
	// setupInitialAnimationValues use. The left claw mirrors it at 11.
	PartDefinition	  rclaw_large	  = body.addOrReplaceChild("rclaw_large",
			CubeListBuilder.create().texOffs(0, 26).addBox(-2.0F, -6.0F, -2.0F, 12.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)) //up
					.texOffs(41, 12).addBox(-2.0F, -1.0F, -2.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)) //mid
					.texOffs(26, 39).addBox(8.0F, -1.0F, -2.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), //mid joint end
			PartPose.offsetAndRotation(-11.0F, -2.0F, -1.0F, 0.1745F, 0.4363F, 0.2618F));

	rclaw_large.addOrReplaceChild("rclaw_large_2",
			CubeListBuilder.create().texOffs(29, 32).addBox(-0.2F, -1.7F, -2.0F, 12.0F, 2.0F, 4.0F,
					new CubeDeformation(-0.25F)),
			PartPose.offsetAndRotation(-1.8F, 1.2F, 0.0F, 0.0F, 0.0F, 0.0017F));
	PartDefinition	  lclaw_large	  = body.addOrReplaceChild("lclaw_large",
			CubeListBuilder.create().texOffs(0, 16).addBox(-10.0F, -6.0F, -2.0F, 12.0F, 5.0F, 4.0F,
					new CubeDeformation(0.0F)) //up
					.texOffs(17, 36).addBox(-10.0F, -1.0F, -2.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)) //joint end
					.texOffs(0, 36).addBox(-2.0F, -1.0F, -2.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), //mid
			PartPose.offsetAndRotation(11.0F, -2.0F, -1.0F, 0.1745F, -0.4363F, -0.2618F));
	lclaw_large.addOrReplaceChild("lclaw_large_2",
			CubeListBuilder.create().texOffs(29, 22).addBox(-11.7F, -1.7F, -2.0F, 12.0F, 2.0F, 4.0F,
					new CubeDeformation(-0.25F)),
			PartPose.offsetAndRotation(1.7F, 1.2F, 0.0F, 0.0F, 0.0F, -0.0017F));
	// Texture offsets above are read against this 64 by 64 texture.
	return LayerDefinition.create(meshdefinition, 64, 64);
    }

    /**
     * limbSwing sets the phase of every walk motion and limbSwingAmount scales it. At an amount of
     * 0 the body, legs, small claws and front boxes sit at their rest heights with no leg swing.
     */
    @Override
    public void prepareMobModel(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
	// Restore the rotations stored on the entity, or the default pose when none are stored yet
	setupInitialAnimationValues(entity);

	boolean isRightHanded = entity.isRightHanded();
	// True only when hasClaw() returns 0. When false, both large claws are hidden below.
	boolean hasClaw = (entity.hasClaw() == 0);

	// Claw visibility depends on handedness
	if (isRightHanded) {
	    // Right-handed shows the left small claw and the right large claw. The next lines give the
	    // other pair the opposite state, so one small claw always shows and at most one large claw
	    // does.
	    lclaw_small.visible = true;
	    rclaw_large.visible = true;
	} else {
	    lclaw_small.visible = false;
	    rclaw_large.visible = false;
	}
	// These must come after the branch above, since they read lclaw_small after it has been set.
	rclaw_small.visible = !lclaw_small.visible;
	lclaw_large.visible = !lclaw_small.visible;

	if(!hasClaw) {
	    lclaw_large.visible = false;
	    rclaw_large.visible = false;
	}
	

	// CLAW CONTROL
	float	  waveTick = entity.getWaveAnimationTick();
	// This is a periodic value of waveTick - partialTick with period 15. The left-handed branch
	// negates it, which makes the mirrored claw move the same way on its own side.
	float	  triangleWave;
	float	  claw_yrot = 0.4363F;
	float	  claw_zrot = 0.2618F;
	float	  body_zrot		= 0;
	float	  claw_x;
	float	  claw_y;

	if (isRightHanded) {
	    triangleWave = Mth.triangleWave(waveTick - partialTick, 15F);
	    claw_yrot = 0.4363F;
	    claw_zrot = 0.2618F;
	    claw_x = -11.0F;
	    claw_y = -2.0F;
	    // Three stages are keyed by waveTick. Above 50 the claw holds raised at y -9 with the body
	    // tilted 0.3. Above 10 up to 50 it is raised and oscillates with triangleWave. At 10 or
	    // below the targets are the rest pose.
	    if (waveTick > 50) {
		claw_yrot = 3.05F;
		claw_zrot = 0.2F;
		claw_x = -11.0F;
		claw_y = -9.0F;
		body_zrot = 0.3F;
	    } else if (waveTick > 10) {
		claw_yrot = 3.05F;
		// Example: triangleWave 0.5 gives zRot target 1.2, x -10.5 and y -12.
		claw_zrot = 0.2F + (triangleWave * 2);
		claw_x = -11.0F + (triangleWave * 1);
		claw_y = -9.0F - (triangleWave * 6);
		body_zrot = 0.3F;
	    }
	    // xRot is set outright, while the other four move 5% of the remaining distance per call.
	    // Example: y at -2 with target -9 becomes -2 + 0.05 * -7 = -2.35, then -2.6825 on the next
	    // call.
	    rclaw_large.xRot = 0.1745F;
	    rclaw_large.yRot = CrabModel.rotLerp(0.05F, rclaw_large.yRot, claw_yrot);
	    rclaw_large.zRot = CrabModel.rotLerp(0.05F, rclaw_large.zRot, claw_zrot);
	    rclaw_large.x = CrabModel.rotLerp(0.05F, rclaw_large.x, claw_x);
	    rclaw_large.y = CrabModel.rotLerp(0.05F, rclaw_large.y, claw_y);
	} else {
	    // Mirror of the right-handed branch, with signs flipped on angles, x and the wave terms.
	    triangleWave = -Mth.triangleWave(waveTick - partialTick, 15F);
	    claw_yrot = -0.4363F;
	    claw_zrot = -0.2618F;
	    claw_x = 11.0F;
	    claw_y = -2.0F;
	    body_zrot = 0.0F;
	    if (waveTick > 50) {
		claw_yrot = -3.05F;
		claw_zrot = -0.2F;
		claw_x = 11.0F;
		claw_y = -9.0F;
		body_zrot = -0.3F;
	    } else if (waveTick > 10) {
		claw_yrot = -3.05F;
		claw_zrot = -0.2F + (triangleWave * 2);
		claw_x = 11.0F - (triangleWave * 1);
		claw_y = -9.0F + (triangleWave * 6);
		body_zrot = -0.3F;
	    }
	    lclaw_large.xRot = 0.1745F;
	    lclaw_large.yRot = CrabModel.rotLerp(0.05F, lclaw_large.yRot, claw_yrot);
	    lclaw_large.zRot = CrabModel.rotLerp(0.05F, lclaw_large.zRot, claw_zrot);
	    lclaw_large.x = CrabModel.rotLerp(0.05F, lclaw_large.x, claw_x);
	    lclaw_large.y = CrabModel.rotLerp(0.05F, lclaw_large.y, claw_y);
	}

	float	  applySpeed_fp	    = 1.15F;	  // speed
	float	  applyRot_fp	    = 3.0F;	  // range of motion

	// MAIN BODY CONTROL
	body. zRot = CrabModel.rotLerp(0.05F, body.zRot, body_zrot);
	// Bounces the body between -3 and -3 + 3 * limbSwingAmount. Example: amount 0.5 with the sine
	// at ±1 gives -1.5.
	body. y	    = -3.0F + Math.abs(Math.abs((CrabModel.sin(limbSwing * 0.6662F * applySpeed_fp + 3.1415927F) * applyRot_fp)) * limbSwingAmount);

	// MINI CLAW CONTROL
	float	  applySpeed_mc	    = 1.15F;	   // speed
	float	  applyRot_mc	    = 2.0F;	   // range of motion
	// Uses phase 3π/4 instead of π and a range of 2, so the small claws bounce lower and out of
	// step with the body.
	lclaw_small.y =	-3.0F + Math.abs(Math.abs((CrabModel.sin(limbSwing * 0.6662F * applySpeed_mc + 2.3561945F) * applyRot_mc)) * limbSwingAmount);
	// Both small claws share one height; only one of them is visible at a time.
	rclaw_small.y =	 lclaw_small.y;

	// LEG HEIGHT CONTROL
	rl4.   y = -0.5F - Math.abs(Math.abs((CrabModel.sin(limbSwing * 0.6662F * applySpeed_fp + 3.1415927F) * applyRot_fp)) * limbSwingAmount);
	// Legs subtract the same term the body adds. Since they are body children, their pivot stays
	// at -3 + t - 0.5 - t = -3.5 while the body bobs.
	ll4.   y = -0.5F - Math.abs(Math.abs((CrabModel.sin(limbSwing * 0.6662F * applySpeed_fp + 3.1415927F) * applyRot_fp)) * limbSwingAmount);
	rl3.   y = -0.5F - Math.abs(Math.abs((CrabModel.sin(limbSwing * 0.6662F * applySpeed_fp + 3.1415927F) * applyRot_fp)) * limbSwingAmount);
	ll3.   y = -0.5F - Math.abs(Math.abs((CrabModel.sin(limbSwing * 0.6662F * applySpeed_fp + 3.1415927F) * applyRot_fp)) * limbSwingAmount);
	rl2.   y = -0.5F - Math.abs(Math.abs((CrabModel.sin(limbSwing * 0.6662F * applySpeed_fp + 3.1415927F) * applyRot_fp)) * limbSwingAmount);
	ll2.   y = -0.5F - Math.abs(Math.abs((CrabModel.sin(limbSwing * 0.6662F * applySpeed_fp + 3.1415927F) * applyRot_fp)) * limbSwingAmount);
	rl1.   y = -0.5F - Math.abs(Math.abs((CrabModel.sin(limbSwing * 0.6662F * applySpeed_fp + 3.1415927F) * applyRot_fp)) * limbSwingAmount);
	ll1.   y = -0.5F - Math.abs(Math.abs((CrabModel.sin(limbSwing * 0.6662F * applySpeed_fp + 3.1415927F) * applyRot_fp)) * limbSwingAmount);

	// FRONT CHEST CONTROL
	rm_r1.y = -7.0F + Math.abs(Math.abs((CrabModel.sin(limbSwing * 0.6662F * applySpeed_fp + 1.4137167F) * applyRot_fp)) * limbSwingAmount * 0.5F);
	// The phases are π/2 ∓ π/20, with half the body's range, so the two front boxes bob slightly
	// out of step with each other.
	lm_r1.y = -7.0F + Math.abs(Math.abs((CrabModel.sin(limbSwing * 0.6662F * applySpeed_fp + 1.7278761F) * applyRot_fp)) * limbSwingAmount * 0.5F);

	// Doubled body tilt is subtracted on both sides, so the legs lean the same way. Example:
	// body.zRot 0.3 gives right legs 0.8835 and left legs -2.0835.
	float	  	legZRotation = body.zRot * 2;

	// These assign rather than add because the rotations were restored from the entity's map.
	// Using += alone would pile each call's swing onto the last.
	rl4.  zRot =  1.4835F - legZRotation;
	ll4.  zRot = -1.4835F - legZRotation;
	rl3.  zRot =  1.4835F - legZRotation;
	ll3.  zRot = -1.4835F - legZRotation;
	rl2.  zRot =  1.4835F - legZRotation;
	ll2.  zRot = -1.4835F - legZRotation;
	rl1.  zRot =  1.4835F - legZRotation;
	ll1.  zRot = -1.4835F - legZRotation;

	// Same reason as for zRot: the x swing below adds onto these, so they must start from zero.
	rl4.xRot =  0.0F;
	ll4.xRot =  0.0F;
	rl3.xRot =  0.0F;
	ll3.xRot =  0.0F;
	rl2.xRot =  0.0F;
	ll2.xRot =  0.0F;
	rl1.xRot =  0.0F;
	ll1.xRot =  0.0F;

	// LEG SWING CONTROL
	float	  applySpeed_br	    = 2.0F;	   // speed
	float	  applySpeed_fr	    = 1;	      // speed
	float	  applyRot_br	    = 5.0F;	   // range of motion
	float	  applyRot_fr	    = 2.0F;	   // range of motion
	// Legs 4 to 1 use phases 0, π, π/2 and 3π/2, so neighbouring pairs are a quarter or half cycle
	// apart. Speed 2 runs this twice as fast as the x swing.
	float	  zSwing4 = -(CrabModel.cos(limbSwing * 0.6662F * applySpeed_br) * applyRot_br) * limbSwingAmount;
	float	  zSwing3 = -(CrabModel.cos(limbSwing * 0.6662F * applySpeed_br + 3.1415927F) * applyRot_br) * limbSwingAmount;
	float	  zSwing2 = -(CrabModel.cos(limbSwing * 0.6662F * applySpeed_br + 1.5707964F) * applyRot_br) * limbSwingAmount;
	float	  zSwing1 = -(CrabModel.cos(limbSwing * 0.6662F * applySpeed_br + 4.712389F) * applyRot_br) * limbSwingAmount;
	// abs keeps each x swing between 0 and 2 * limbSwingAmount rad. Right legs add it and left
	// legs subtract it, so the two sides lift as mirrors.
	float	  xSwing4 = Math.abs(CrabModel.sin(limbSwing * 0.6662F * applySpeed_fr + 0.0F) * applyRot_fr) * limbSwingAmount;
	float	  xSwing3 = Math.abs(CrabModel.sin(limbSwing * 0.6662F * applySpeed_fr + 3.1415927F) * applyRot_fr) * limbSwingAmount;
	float	  xSwing2 = Math.abs(CrabModel.sin(limbSwing * 0.6662F * applySpeed_fr + 1.5707964F) * applyRot_fr) * limbSwingAmount;
	float	  xSwing1 = Math.abs(CrabModel.sin(limbSwing * 0.6662F * applySpeed_fr + 4.712389F) * applyRot_fr) * limbSwingAmount;

	// Dividing by 5 cancels applyRot_br, so each z swing peaks at ±limbSwingAmount rad. Left legs
	// take the negated value.
	rl4.  zRot +=  zSwing4 / 5.0F;
	ll4.  zRot += -zSwing4 / 5.0F;
	rl3.  zRot +=  zSwing3 / 5.0F;
	ll3.  zRot += -zSwing3 / 5.0F;
	rl2.  zRot +=  zSwing2 / 5.0F;
	ll2.  zRot += -zSwing2 / 5.0F;
	rl1.  zRot +=  zSwing1 / 5.0F;
	ll1.  zRot += -zSwing1 / 5.0F;

	rl4.  xRot +=  xSwing4;
	ll4.  xRot += -xSwing4;
	rl3.  xRot +=  xSwing3;
	ll3.  xRot += -xSwing3;
	rl2.  xRot +=  xSwing2;
	ll2.  xRot += -xSwing2;
	rl1.  xRot +=  xSwing1;
	ll1.  xRot += -xSwing1;
	super.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTick);

	// This saves the rotations after every change, so the next frame's lerps continue from this
	// entity's own last pose. Of the positions, only the large claws' eased ones are saved.
	saveAnimationValues(entity);
    }

    /**
     * Left empty: every part is posed in prepareMobModel, which also receives partialTick.
     */
    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

    }

    /**
     * Scales radians to table steps with 10430.378 ≈ 65536 / 2π. The mask wraps any angle,
     * negative ones included, into the table, so -1 lands on 65535. Truncation limits precision to
     * one step, about 0.0001 rad.
     */
    public static float sin(float input) {
	return SIN[(int) (input * 10430.378F) & 0xffff];
    }

    /**
     * Adds a quarter of the table, 16384 steps, because cos(x) = sin(x + π/2).
     */
    public static float cos(float input) {
	return SIN[(int) (input * 10430.378F + 16384.0F) & 0xffff];
    }

    /**
     * Moves start the fraction alpha toward target. Differences smaller than 180 pass through
     * wrapDegrees unchanged, so with this class's values it reduces to start + alpha * (target -
     * start).
     */
    public static float rotLerp(float alpha, float start, float target) {
	return start + (alpha * wrapDegrees(target - start));
    }

    /**
     * Maps any value into [-180, 180). Java's % keeps the dividend's sign, so one correction on
     * either side suffices. Examples: 370 gives 10, -190 gives 170, 180 gives -180.
     */
    public static float wrapDegrees(float degrees) {
	float wrapped = degrees % 360.0F;
	if (wrapped >= 180.0F) {
	    wrapped -= 360.0F;
	}
	if (wrapped < -180.0F) {
	    wrapped += 360.0F;
	}
	return wrapped;
    }

    /**
     * An empty map gets the rest pose from createBodyLayer, except that the front boxes' ±0.0002
     * tilt is set to 0.
     */
    private void setupInitialAnimationValues(T entity) {
	Map<String, Vector3f> rotationValues = entity.getModelRotationValues();

	if (rotationValues.isEmpty()) {
	    this.body.setRotation(0, 0, 0);
	    this.rm_r1.setRotation(0, 0, 0);
	    this.lm_r1.setRotation(0, 0, 0);
	    this.ll1.setRotation(0, 0, -1.4835F);
	    this.ll2.setRotation(0, 0, -1.4835F);
	    this.ll3.setRotation(0, 0, -1.4835F);
	    this.ll4.setRotation(0, 0, -1.4835F);
	    this.rl1.setRotation(0, 0, +1.4835F);
	    this.rl2.setRotation(0, 0, +1.4835F);
	    this.rl3.setRotation(0, 0, +1.4835F);
	    this.rl4.setRotation(0, 0, +1.4835F);
	    this.lclaw_small.setRotation(-0.5236F, -0.4363F, -0.6981F);
	    this.rclaw_small.setRotation(-0.5236F, +0.4363F, +0.6981F);
	    this.lclaw_large.setRotation(+0.1745F, -0.4363F, -0.2618F);
	    this.rclaw_large.setRotation(+0.1745F, +0.4363F, +0.2618F);
	    
	    // Positions are reset as well, since each ModelPart keeps whatever the previous call on
	    // this model left in it.
	    this.body.setPos(0.0F, -3.0F, 0.0F);
	    this.rm_r1.setPos(5.0F, -7.0F, 0.0F);
	    this.lm_r1.setPos(5.0F, -7.0F, 0.0F);
	    this.ll1.setPos(7.0F, -0.5F, -2.5F);
	    this.ll2.setPos(7.0F, -0.5F, -0.9F);
	    this.ll3.setPos(7.0F, -0.5F, 0.8F);
	    this.ll4.setPos(7.0F, -0.5F, 2.5F);
	    this.rl1.setPos(-7.0F, -0.5F, -2.5F);
	    this.rl2.setPos(-7.0F, -0.5F, -0.9F);
	    this.rl3.setPos(-7.0F, -0.5F, 0.8F);
	    this.rl4.setPos(-7.0F, -0.5F, 2.5F);
	    this.lclaw_small.setPos(7.0F, -3.0F, -3.0F);
	    this.rclaw_small.setPos(-7.0F, -3.0F, -3.0F);
	    this.lclaw_large.setPos(11.0F, -2.0F, -1.0F);
	    this.rclaw_large.setPos(-11.0F, -2.0F, -1.0F);
	} else {
	    // Rotations are restored here, and the large claws' positions, the only ones eased from
	    // the last frame. Once the map is non-empty, every key read below must be present, and
	    // saveAnimationValues always writes all seventeen keys together.
	    setRotationFromVector(this.body, rotationValues.get("body"));
	    setRotationFromVector(this.rm_r1, rotationValues.get("rm_r1"));
	    setRotationFromVector(this.lm_r1, rotationValues.get("lm_r1"));
	    setRotationFromVector(this.ll1, rotationValues.get("ll1"));
	    setRotationFromVector(this.ll2, rotationValues.get("ll2"));
	    setRotationFromVector(this.ll3, rotationValues.get("ll3"));
	    setRotationFromVector(this.ll4, rotationValues.get("ll4"));
	    setRotationFromVector(this.rl1, rotationValues.get("rl1"));
	    setRotationFromVector(this.rl2, rotationValues.get("rl2"));
	    setRotationFromVector(this.rl3, rotationValues.get("rl3"));
	    setRotationFromVector(this.rl4, rotationValues.get("rl4"));
	    setRotationFromVector(this.lclaw_small, rotationValues.get("lclaw_small"));
	    setRotationFromVector(this.rclaw_small, rotationValues.get("rclaw_small"));
	    setRotationFromVector(this.lclaw_large, rotationValues.get("lclaw_large"));
	    setRotationFromVector(this.rclaw_large, rotationValues.get("rclaw_large"));
	    Vector3f lclawPos = rotationValues.get("lclaw_large_pos"), rclawPos = rotationValues.get("rclaw_large_pos");
	    this.lclaw_large.setPos(lclawPos.x(), lclawPos.y(), lclawPos.z());
	    this.rclaw_large.setPos(rclawPos.x(), rclawPos.y(), rclawPos.z());
	}
    }
    /**
     * Stores new Vector3f objects, so later changes to the parts don't alter what was saved. The
     * two large claw positions are the only positions stored.
     */
    private void saveAnimationValues(T entity) {
	Map<String, Vector3f> rotationValues = entity.getModelRotationValues();

	rotationValues.put("body", getRotationVector(body));
	rotationValues.put("rm_r1", getRotationVector(rm_r1));
	rotationValues.put("lm_r1", getRotationVector(lm_r1));
	rotationValues.put("ll1", getRotationVector(ll1));
	rotationValues.put("ll2", getRotationVector(ll2));
	rotationValues.put("ll3", getRotationVector(ll3));
	rotationValues.put("ll4", getRotationVector(ll4));
	rotationValues.put("rl1", getRotationVector(rl1));
	rotationValues.put("rl2", getRotationVector(rl2));
	rotationValues.put("rl3", getRotationVector(rl3));
	rotationValues.put("rl4", getRotationVector(rl4));
	rotationValues.put("lclaw_small", getRotationVector(lclaw_small));
	rotationValues.put("rclaw_small", getRotationVector(rclaw_small));
	rotationValues.put("lclaw_large", getRotationVector(lclaw_large));
	rotationValues.put("rclaw_large", getRotationVector(rclaw_large));
	rotationValues.put("lclaw_large_pos", new Vector3f(lclaw_large.x, lclaw_large.y, lclaw_large.z));
	rotationValues.put("rclaw_large_pos", new Vector3f(rclaw_large.x, rclaw_large.y, rclaw_large.z));
    }


    private Vector3f getRotationVector(ModelPart modelPart) {
	return new Vector3f(modelPart.xRot, modelPart.yRot, modelPart.zRot);
    }

    private void setRotationFromVector(ModelPart modelPart, Vector3f vec) {
	modelPart.setRotation(vec.x(), vec.y(), vec.z());
    }

    /**
     * With no head parts, the whole tree is handled as body through bodyParts.
     */
    @Override
    protected Iterable<ModelPart> headParts() {
	return ImmutableList.of();
    }

    @Override
    protected Iterable<ModelPart> bodyParts() {
	return ImmutableList.of(this.root);
    }
}
