// Stand-in for the game's class.
package net.minecraft.resources;

public record ResourceLocation(String getNamespace, String getPath) {
    public static ResourceLocation tryBuild(String namespace, String path) {
	// No validation here; the game's tryBuild gives null for an invalid namespace or path.
	return new ResourceLocation(namespace, path);
    }

    @Override
    public String toString() {
	return getNamespace + ":" + getPath;
    }
}
