// Stand-in for the game's class.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class Attributes {
    /**
     * These are plain direct holders, while the game registers each attribute.
     */
    public static final Holder<Attribute> MAX_HEALTH = Holder.direct(new Attribute());
    public static final Holder<Attribute> MOVEMENT_SPEED = Holder.direct(new Attribute());
}
