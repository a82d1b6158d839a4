// Stand-in for Forge's RegistryObject: an entry that resolves once registered.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> {
    private final ResourceLocation id;
    private final Supplier<? extends T> supplier;
    private T value;

    RegistryObject(ResourceLocation id, Supplier<? extends T> supplier) {
        this.id = id;
        this.supplier = supplier;
    }

    /**
     * Takes the value from the supplier, while Forge looks it up in the registry.
     */
    void create(ForgeRegistry<T> registry) {
        value = supplier.get();
        registry.register(id, value);
    }

    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + id);
        return value;
    }
}
