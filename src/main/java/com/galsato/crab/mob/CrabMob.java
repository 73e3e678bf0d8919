/*
 * A wandering crab whose large claw is lost at most once. The first hit that lands on the server
 * drops a claw item and sets the synced HAS_CLAW value to 1, and the save tag carries that value
 * across reloads. On the client, tick drives a wave counter; the model reads that counter and
 * keeps this crab's pose in its own rotation map between frames.
 */
package com.galsato.crab.mob;

import com.galsato.crab.ModSetup;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.level.Level;

import org.joml.Vector3f;

public class CrabMob extends PathfinderMob {
    /** 0 while the crab has its large claw, 1 once it has lost it. */
    private static final EntityDataAccessor<Integer> HAS_CLAW = SynchedEntityData.defineId(CrabMob.class, EntityDataSerializers.INT);

    /** Above 50 the claw is raised, from 50 down to 11 it waves, at 10 and below it eases back. */
    private int waveAnimationTick;
    /** This crab's own pose, kept by CrabModel between frames, since one model draws every crab. */
    private final Map<String, Vector3f> modelRotationValues = new HashMap<>();

    public CrabMob(EntityType<? extends PathfinderMob> type, Level level) {
	super(type, level);
    }

    /**
     * Takes effect only once it is passed for MOB to the attribute creation event; the tests read
     * back 10 health and 0.25 speed.
     */
    public static AttributeSupplier.Builder createAttributes() {
	return Mob.createMobAttributes()
		.add(Attributes.MAX_HEALTH, 10.0D)
		.add(Attributes.MOVEMENT_SPEED, 0.25D);
    }

    @Override
    protected void registerGoals() {
	// The only goal: aimless wandering at 1.0 times the 0.25 base speed.
	this.goalSelector.addGoal(1, new RandomStrollGoal(this, 1.0D));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
	super.defineSynchedData(builder);
	// Starts at 0, so a new crab has its claw; a tag without HasClaw also reads as 0 on load.
	builder.define(HAS_CLAW, 0);
    }

    @Override
    public void tick() {
	super.tick();
	// The wave runs on the client only. Each idle tick has a 1 in 200 chance of setting the
	// counter to 60, so a crab waits about 200 ticks on average; the counter then drops by one per
	// tick to 0 before rolling again.
	if (level().isClientSide) {
	    if (waveAnimationTick > 0) {
		waveAnimationTick--;
	    } else if (random.nextInt(200) == 0) {
		waveAnimationTick = 60;
	    }
	}
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
	boolean hurt = super.hurt(source, amount);
	// The first hurt that lands knocks the large claw off.
	if (hurt && !level().isClientSide && hasClaw() == 0) {
	    spawnAtLocation(ModSetup.CRAB_CLAW_ITEM.get());
	    this.entityData.set(HAS_CLAW, 1);
	}
	return hurt;
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
	super.addAdditionalSaveData(tag);
	tag.putInt("HasClaw", hasClaw());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
	super.readAdditionalSaveData(tag);
	this.entityData.set(HAS_CLAW, tag.getInt("HasClaw"));
    }

    public boolean isRightHanded() {
	return !isLeftHanded();
    }

    public int hasClaw() {
	return this.entityData.get(HAS_CLAW);
    }

    public int getWaveAnimationTick() {
	return waveAnimationTick;
    }

    /**
     * Returns the live map, so the model's writes stay on this crab.
     */
    public Map<String, Vector3f> getModelRotationValues() {
	return modelRotationValues;
    }
}
