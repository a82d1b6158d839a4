// Stand-in for Forge's AnvilUpdateEvent: an anvil's output and its cost.
package net.minecraftforge.event;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class AnvilUpdateEvent extends Event {
    private final ItemStack output;
    private int cost;

    public AnvilUpdateEvent(ItemStack output, int cost) {
        this.output = output;
        this.cost = cost;
    }

    /**
     * Fixed here; Forge's event lets a listener replace the output.
     */
    public ItemStack getOutput() { return output; }
    public int getCost() { return cost; }
    public void setCost(int cost) { this.cost = cost; }
}
