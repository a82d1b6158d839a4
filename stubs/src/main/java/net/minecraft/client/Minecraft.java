// Stand-in for Minecraft's client class: a type only.
package net.minecraft.client;

public class Minecraft {
}
