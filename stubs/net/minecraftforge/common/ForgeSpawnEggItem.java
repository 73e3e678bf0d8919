// Stand-in for Forge's class.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Properties props) {
	super(props);
	this.type = type;
    }

    /**
     * The stack is ignored here, while the game first reads an entity type stored on the stack.
     */
    public EntityType<?> getType(ItemStack stack) {
	return type.get();
    }
}
