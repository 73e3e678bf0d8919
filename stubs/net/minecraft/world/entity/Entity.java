// Stand-in for the game's class.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public abstract class Entity {
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    public int tickCount;
    private final Level level;

    public Entity(EntityType<?> type, Level level) {
	this.level = level;
	SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
	defineSynchedData(builder);
	this.entityData = builder.build();
    }

    public Level level() {
	return level;
    }

    public void tick() {
	tickCount++;
    }

    public boolean hurt(DamageSource source, float amount) {
	return false;
    }

    /**
     * The game's version drops nothing on a client level.
     */
    public ItemEntity spawnAtLocation(ItemLike item) {
	ItemEntity drop = new ItemEntity(level, new ItemStack(item));
	level.addFreshEntity(drop);
	return drop;
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    protected void addAdditionalSaveData(CompoundTag tag) {
    }

    protected void readAdditionalSaveData(CompoundTag tag) {
    }

    /**
     * Writes only the subclass data; the game's version first writes position, motion, UUID and
     * other base fields.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) {
	addAdditionalSaveData(tag);
	return tag;
    }

    public void load(CompoundTag tag) {
	readAdditionalSaveData(tag);
    }
}
