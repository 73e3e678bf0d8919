// Stand-in for the game's class.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
	super(type, level);
    }

    public ItemEntity(Level level, ItemStack item) {
	this(EntityType.ITEM, level);
	this.item = item;
    }

    /**
     * This is null when the entity is made through the type constructor, while the game gives an
     * empty stack.
     */
    public ItemStack getItem() {
	return item;
    }
}
