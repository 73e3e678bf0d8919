// Stand-in for the game's class.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector goalSelector = new GoalSelector();
    private boolean leftHanded;

    protected Mob(EntityType<? extends Mob> type, Level level) {
	super(type, level);
	if (!level.isClientSide) {
	    registerGoals();
	}
    }

    protected void registerGoals() {
    }

    public static AttributeSupplier.Builder createMobAttributes() {
	return AttributeSupplier.builder();
    }

    /**
     * The only test here is that the block below is not empty, while the game asks that block's
     * state and always allows spawner spawns.
     */
    public static boolean checkMobSpawnRules(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
	return !level.isEmptyBlock(pos.below());
    }

    public boolean isLeftHanded() {
	return leftHanded;
    }

    public void setLeftHanded(boolean leftHanded) {
	this.leftHanded = leftHanded;
    }
}
