// The example: a stand-in for the host's part in loading and running the mod.
package host;

import com.galsato.crab.CrabMod;
import com.galsato.crab.ModSetup;
import com.galsato.crab.mob.CrabMob;
import com.galsato.crab.mob.CrabModel;
import com.galsato.crab.mob.CrabRenderer;
import com.galsato.crab.setup.ClientForgeEvents;
import com.galsato.crab.setup.ClientModEvents;
import com.galsato.crab.setup.ModEvents;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class Example {
    public final Map<ResourceKey<CreativeModeTab>, List<Item>> tabs = new LinkedHashMap<>();
    public final Map<ModelLayerLocation, ModelPart> bakedRoots = new HashMap<>();
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

    /** Loads the mod as a client, in the order Forge and the game do. */
    public static Example load() throws ReflectiveOperationException {
	Example host = new Example();
	IEventBus modBus = new EventBus(), forgeBus = new EventBus();
	new FMLJavaModLoadingContext(modBus);
	CrabMod.class.getConstructor().newInstance();
	// Only these three subscriber classes are registered here, whereas Forge finds every class
	// marked with Mod.EventBusSubscriber by scanning the mods.
	for (Class<?> subscriber : List.of(ClientForgeEvents.class, ClientModEvents.class, ModEvents.class)) {
	    Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
	    if (Arrays.asList(annotation.value()).contains(Dist.CLIENT)) {
		(annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : forgeBus).register(subscriber);
	    }
	}
	modBus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
	modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
	modBus.post(new EntityAttributeCreationEvent());
	modBus.post(new SpawnPlacementRegisterEvent());
	// Only four tabs are built here; the game posts this event for every creative tab.
	for (ResourceKey<CreativeModeTab> tab : List.of(CreativeModeTabs.COMBAT, CreativeModeTabs.FOOD_AND_DRINKS,
		CreativeModeTabs.SPAWN_EGGS, CreativeModeTabs.TOOLS_AND_UTILITIES)) {
	    BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
	    modBus.post(event);
	    host.tabs.put(tab, event.getEntries());
	}
	Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new HashMap<>();
	modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
	Map<EntityType<?>, EntityRendererProvider<?>> providers = new HashMap<>();
	modBus.post(new EntityRenderersEvent.RegisterRenderers(providers));
	EntityRendererProvider.Context context = new EntityRendererProvider.Context(layers) {
	    @Override
	    public ModelPart bakeLayer(ModelLayerLocation location) {
		ModelPart root = super.bakeLayer(location);
		// Keeps each baked root so that draw can read poses afterward; the game keeps no such
		// record.
		host.bakedRoots.put(location, root);
		return root;
	    }
	};
	providers.forEach((type, provider) -> host.renderers.put(type, provider.create(context)));
	return host;
    }

    /** Draws a frame; gives the crab model's body, which every other part hangs under. */
    public ModelPart draw(CrabMob crab, float limbSwing, float limbSwingAmount) {
	((CrabRenderer) renderers.get(ModSetup.MOB.get())).render(crab, limbSwing, limbSwingAmount, 0.0F);
	// Reads the body from the root kept at bake time, which the renderer's model poses in place.
	// The frame above uses partial tick 0, whereas the game passes the fraction of a tick elapsed,
	// so poses here always land on whole ticks.
	return bakedRoots.get(CrabModel.LAYER_LOCATION).getChild("root").getChild("body");
    }

    /** The claws that a drawn crab's body shows. */
    public static List<String> clawsShown(ModelPart body) {
	return Stream.of("lclaw_small", "rclaw_small", "lclaw_large", "rclaw_large").filter(name -> body.getChild(name).visible).toList();
    }

    private void show(String what, CrabMob crab, float limbSwing, float limbSwingAmount) {
	ModelPart body = draw(crab, limbSwing, limbSwingAmount);
	System.out.printf("  %-12s claws %s; yRot of rclaw_large %.3f, lclaw_large %.3f; body y %.2f zRot %.3f; ll1 zRot %.3f%n",
		what, clawsShown(body),
		body.getChild("rclaw_large").yRot, body.getChild("lclaw_large").yRot, body.y, body.zRot, body.getChild("ll1").zRot);
    }

    public static void main(String[] args) throws ReflectiveOperationException {
	Example host = load();
	Stream.of(ModSetup.MOB, ModSetup.CRAB_SPAWN_EGG_ITEM, ModSetup.CRAB_CLAW_ITEM, ModSetup.COOKED_CRAB_CLAW)
		.forEach(entry -> System.out.println("Registered " + entry.getId()));
	EntityType<CrabMob> type = ModSetup.MOB.get();
	Level server = new Level(false), client = new Level(true);
	CrabMob crab = type.create(server);
	System.out.println("Crab: max health " + crab.getAttributeValue(Attributes.MAX_HEALTH) + ", speed " + crab.getAttributeValue(Attributes.MOVEMENT_SPEED));
	SpawnPlacements.Data rule = SpawnPlacements.DATA_BY_TYPE.get(type);
	System.out.println("Spawn rule: " + rule.placement() + ", " + rule.heightMap());
	host.tabs.forEach((tab, items) -> System.out.println("Tab " + tab.location() + ": " + items.stream().map(ForgeRegistries.ITEMS::getKey).toList()));
	System.out.println("Renderer for " + ModSetup.MOB.getId() + ": " + host.renderers.get(type).getClass().getSimpleName() + ", frames:");
	CrabMob left = type.create(client);
	left.setLeftHanded(true);
	host.show("right-handed", type.create(client), 0.0F, 0.0F);
	host.show("left-handed", left, 0.0F, 0.0F);
	for (int i = 0; i < 4; i++) {
	    host.show("walking", left, i * 0.6F, 1.0F);
	}
	host.show("standing", left, 2.4F, 0.0F);
	crab.hurt(new DamageSource(), 2.0F);
	System.out.println("Hurt: hasClaw() " + crab.hasClaw() + ", dropped "
		+ server.getAllEntities().stream().map(drop -> ForgeRegistries.ITEMS.getKey(((ItemEntity) drop).getItem().getItem())).toList());
	host.show("hurt", crab, 0.0F, 0.0F);
	CrabMob waver = type.create(client);
	while (waver.getWaveAnimationTick() == 0) {
	    waver.tick();
	}
	// Sixty ticks of the wave, then frames easing back.
	for (int frame = 0; frame < 90; frame++) {
	    host.show("wave at " + waver.getWaveAnimationTick(), waver, 0.0F, 0.0F);
	    if (frame < 60) {
		waver.tick();
	    }
	}
    }
}
