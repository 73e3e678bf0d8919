// Stand-in for the game's class.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelAccessor {
    boolean isEmptyBlock(BlockPos pos);
}
