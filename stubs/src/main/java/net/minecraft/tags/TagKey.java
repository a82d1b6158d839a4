// Stand-in for Minecraft's TagKey: a tag, by name.
package net.minecraft.tags;

public record TagKey<T>(String name) {
}
