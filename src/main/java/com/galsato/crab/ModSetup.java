/*
 * Declares the crab entity type and its three items in deferred registers under the crab
 * namespace. Nothing is created here: each RegistryObject resolves only after CrabMod attaches the
 * registers to the mod bus and the registry events fire.
 */
package com.galsato.crab;

import com.galsato.crab.mob.CrabMob;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSetup {

    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "crab");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "crab");

    // Sized to the model: the body is 16 pixels wide and the eyes stand 15 pixels above the ground.
    public static final RegistryObject<EntityType<CrabMob>> MOB = ENTITIES.register("crab",
            () -> EntityType.Builder.of(CrabMob::new, MobCategory.CREATURE).sized(1.0F, 0.9375F).build("crab"));

    /**
     * The egg gets the MOB RegistryObject, which is a supplier, rather than the type itself, so
     * the item can be built before the entity type resolves. The two ints are the egg's background
     * and highlight colours.
     */
    public static final RegistryObject<Item> CRAB_SPAWN_EGG_ITEM = ITEMS.register("crab_spawn_egg",
            () -> new ForgeSpawnEggItem(MOB, 0xB5402A, 0xF0A050, new Item.Properties()));
    public static final RegistryObject<Item> CRAB_CLAW_ITEM = ITEMS.register("crab_claw",
            () -> new Item(new Item.Properties()));
    /**
     * Restores 6 hunger points, and the 0.6 modifier gives 6 × 0.6 × 2 = 7.2 saturation.
     */
    public static final RegistryObject<Item> COOKED_CRAB_CLAW = ITEMS.register("cooked_crab_claw",
            () -> new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.6F).build())));
}
