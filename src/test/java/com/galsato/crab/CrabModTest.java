/*
 * Loads the mod once through the host harness, then checks registration, attributes, spawn rules,
 * creative tabs and the renderer. It also drives crabs through ticks, hurts, saves and model
 * draws. Every draw goes through the one shared CrabModel, whose baked body the host hands back,
 * so each test reads the pose left by its own last draw. The crab helper builds client-side crabs
 * that are either idle or just starting a wave.
 */
package com.galsato.crab;

import static com.galsato.crab.ModSetup.*;
import static org.junit.jupiter.api.Assertions.*;

import com.galsato.crab.mob.CrabMob;
import com.galsato.crab.mob.CrabModel;
import com.galsato.crab.mob.CrabRenderer;

import host.Example;

import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CrabModTest {
    /**
     * Shared by every test: one renderer and one baked model serve all crabs drawn here.
     */
    private static Example host;

    @BeforeAll
    static void load() throws ReflectiveOperationException {
	host = Example.load();
    }

    @Test
    void registersTheCrabAndItsItems() {
	assertSame(MOB.get(), ForgeRegistries.ENTITY_TYPES.getValue(ResourceLocation.tryBuild("crab", "crab")));
	Map.of("crab_spawn_egg", CRAB_SPAWN_EGG_ITEM, "crab_claw", CRAB_CLAW_ITEM, "cooked_crab_claw", COOKED_CRAB_CLAW)
		.forEach((name, item) -> assertSame(item.get(), ForgeRegistries.ITEMS.getValue(ResourceLocation.tryBuild("crab", name))));
	ForgeSpawnEggItem egg = (ForgeSpawnEggItem) CRAB_SPAWN_EGG_ITEM.get();
	assertSame(MOB.get(), egg.getType(new ItemStack(egg)));
    }

    @Test
    void makesCrabsWithTheirAttributes() {
	CrabMob crab = MOB.get().create(new Level(false));
	assertEquals(10.0D, crab.getAttributeValue(Attributes.MAX_HEALTH));
	assertEquals(0.25D, crab.getAttributeValue(Attributes.MOVEMENT_SPEED));
    }

    @Test
    void crabsSpawnOnTheGround() {
	EntityType<CrabMob> type = MOB.get();
	SpawnPlacements.Data rule = SpawnPlacements.DATA_BY_TYPE.get(type);
	assertEquals(List.of(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnPlacementTypes.ON_GROUND), List.of(rule.heightMap(), rule.placement()));
	for (int y = 63; y <= 65; y++) {
	    assertEquals(y < 65, SpawnPlacements.checkSpawnRules(type, pos -> pos.getY() >= 64, MobSpawnType.NATURAL, new BlockPos(0, y, 0), null));
	}
    }

    @Test
    void eachItemGoesIntoItsOwnCreativeTab() {
	// Exact map equality, so the combat tab must stay empty and each item must land in exactly one
	// of the other three tabs.
	assertEquals(Map.of(CreativeModeTabs.COMBAT, List.of(), CreativeModeTabs.FOOD_AND_DRINKS, List.of(COOKED_CRAB_CLAW.get()),
		CreativeModeTabs.SPAWN_EGGS, List.of(CRAB_SPAWN_EGG_ITEM.get()), CreativeModeTabs.TOOLS_AND_UTILITIES, List.of(CRAB_CLAW_ITEM.get())),
		host.tabs);
    }

    @Test
    void theClientMakesACrabRendererFromTheRegisteredLayer() {
	assertInstanceOf(CrabRenderer.class, host.renderers.get(MOB.get()));
	// Exactly one layer is baked when renderers are created, so the crab model holds the root that
	// the host later reads poses from.
	assertEquals(List.of(CrabModel.LAYER_LOCATION), List.copyOf(host.bakedRoots.keySet()));
    }

    private static CrabMob crab(boolean leftHanded, boolean waving) {
	// A client level, since only client-side ticks roll the wave.
	CrabMob crab = MOB.get().create(new Level(true));
	crab.setLeftHanded(leftHanded);
	// Ticks until the 1 in 200 roll starts a wave; the chance of none in 20000 ticks is
	// (199/200)^20000, about e^-100.
	for (int tick = 0; waving && tick < 20000 && crab.getWaveAnimationTick() == 0; tick++) {
	    crab.tick();
	}
	// The loop stops on the tick that set 60, before any countdown, so a waving crab starts at
	// exactly 60.
	assertEquals(waving ? 60 : 0, crab.getWaveAnimationTick());
	return crab;
    }

    private static List<String> clawsShown(CrabMob crab) {
	return Example.clawsShown(host.draw(crab, 0.0F, 0.0F));
    }

    @Test
    void handednessPicksTheClawsShown() {
	assertEquals(List.of("lclaw_small", "rclaw_large"), clawsShown(crab(false, false)));
	assertEquals(List.of("rclaw_small", "lclaw_large"), clawsShown(crab(true, false)));
    }

    @Test
    void aHurtCrabDropsItsClawOnceAndKeepsItLost() {
	Level level = new Level(false);
	CrabMob crab = MOB.get().create(level), loaded = MOB.get().create(level);
	assertTrue(crab.hurt(new DamageSource(), 1.0F) && crab.hurt(new DamageSource(), 1.0F));
	// One item despite two landed hits, because the second hit sees hasClaw() already at 1.
	assertEquals(1, level.getAllEntities().size());
	assertSame(CRAB_CLAW_ITEM.get(), ((ItemEntity) level.getAllEntities().get(0)).getItem().getItem());
	// Round-trips through the save tag into a fresh crab, which must come back clawless.
	loaded.load(crab.saveWithoutId(new CompoundTag()));
	assertEquals(List.of(1, 1), List.of(crab.hasClaw(), loaded.hasClaw()));
	assertEquals(List.of("lclaw_small"), clawsShown(loaded));
    }

    @Test
    void aWaveRaisesTheClawAndEasesBack() {
	CrabMob crab = crab(false, true);
	// Starts from the claw's rest yRot, which the end of this test checks the claw returns to.
	float yRot = 0.4363F;
	// Ticks 60 down to 51 raise the claw, each frame further than the one before.
	for (; crab.getWaveAnimationTick() > 50; crab.tick()) {
	    float raised = host.draw(crab, 0.0F, 0.0F).getChild("rclaw_large").yRot;
	    assertTrue(raised > yRot);
	    yRot = raised;
	}
	assertTrue(host.draw(crab, 0.0F, 0.0F).zRot > 0.1F);
	for (int ticks = 50; ticks > 0; ticks--, crab.tick()) {
	    host.draw(crab, 0.0F, 0.0F);
	}
	assertEquals(0, crab.getWaveAnimationTick());
	// Frames alone, with no tick, keep easing the pose, so 200 of them let it settle back to rest.
	for (int frame = 0; frame < 200; frame++) {
	    host.draw(crab, 0.0F, 0.0F);
	}
	ModelPart body = host.draw(crab, 0.0F, 0.0F);
	assertArrayEquals(new float[] { 0.4363F, 0.0F }, new float[] { body.getChild("rclaw_large").yRot, body.zRot }, 0.001F);

	// A left-handed crab mirrors the wave onto the left claw and tilts the other way.
	body = host.draw(crab(true, true), 0.0F, 0.0F);
	assertTrue(body.getChild("lclaw_large").yRot < -0.4363F && body.zRot < 0.0F);
    }

    @Test
    void walkingMovesTheLegsBodyAndSmallClawsAndStandingRests() {
	CrabMob crab = crab(false, false);
	// A limbSwingAmount of 1 means full walking; each left leg must mirror its right partner, with
	// zRot and xRot negated.
	ModelPart body = host.draw(crab, 2.0F, 1.0F);
	for (int pair = 1; pair <= 4; pair++) {
	    ModelPart left = body.getChild("ll" + pair), right = body.getChild("rl" + pair);
	    assertNotEquals(1.4835F, right.zRot, 0.01F);
	    assertNotEquals(0.0F, right.xRot, 0.01F);
	    assertArrayEquals(new float[] { -right.zRot, -right.xRot }, new float[] { left.zRot, left.xRot }, 0.0001F, "leg pair " + pair);
	}
	assertNotEquals(-3.0F, body.y, 0.01F);
	assertNotEquals(-3.0F, body.getChild("lclaw_small").y, 0.01F);

	// An amount of 0 means standing; body still refers to the shared model, so this draw updates
	// it in place.
	host.draw(crab, 2.0F, 0.0F);
	// A fresh bake gives the rest pose, untouched by any draw.
	ModelPart rest = CrabModel.createBodyLayer().bakeRoot().getChild("root").getChild("body");
	assertEquals(rest.y, body.y);
	for (String name : List.of("ll1", "ll2", "ll3", "ll4", "rl1", "rl2", "rl3", "rl4", "lclaw_small", "rclaw_small")) {
	    ModelPart part = body.getChild(name), expected = rest.getChild(name);
	    assertArrayEquals(new float[] { expected.y, expected.xRot, expected.yRot, expected.zRot },
		    new float[] { part.y, part.xRot, part.yRot, part.zRot }, 0.0001F, name);
	}
    }

    @Test
    void eachCrabKeepsItsOwnPose() {
	CrabMob waving = crab(false, true), still = crab(false, false);
	// The still crab is drawn between the waving crab's frames through the same model. It must
	// show rest while the wave keeps rising, so neither crab's pose leaks into the other.
	host.draw(still, 0.0F, 0.0F);
	float raised = host.draw(waving, 0.0F, 0.0F).getChild("rclaw_large").yRot;
	ModelPart claw = host.draw(still, 0.0F, 0.0F).getChild("rclaw_large");
	assertArrayEquals(new float[] { 0.4363F, -2.0F }, new float[] { claw.yRot, claw.y }, 0.0001F);
	assertTrue(host.draw(waving, 0.0F, 0.0F).getChild("rclaw_large").yRot > raised);
	assertEquals(17, waving.getModelRotationValues().size());
    }

    @Test
    void wrapDegreesAndRotLerpTakeTheShortWayAcrossTheEdge() {
	assertEquals(-170.0F, CrabModel.wrapDegrees(190.0F));
	assertEquals(170.0F, CrabModel.wrapDegrees(-190.0F));
	// The short way from 170 to -170 is 20 degrees through 180, so halfway lands on 180, not on 0.
	assertEquals(180.0F, CrabModel.rotLerp(0.5F, 170.0F, -170.0F));
    }

    @Test
    void sinAndCosComeFromTheTable() {
	assertEquals(1.0F, CrabModel.sin((float) Math.PI / 2), 0.0001F);
	assertEquals(-1.0F, CrabModel.sin((float) -Math.PI / 2), 0.0001F);
	assertEquals(-1.0F, CrabModel.cos((float) Math.PI), 0.0001F);
	// Away from the quarter turns, the table value must stay within 0.0001 of Math.sin.
	assertEquals((float) Math.sin(1.0D), CrabModel.sin(1.0F), 0.0001F);
    }
}
