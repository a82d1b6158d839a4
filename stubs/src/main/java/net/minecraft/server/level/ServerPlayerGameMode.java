// Stand-in for Minecraft's ServerPlayerGameMode: a player breaking a block, through Forge's BreakEvent.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public class ServerPlayerGameMode {
    private final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    /**
     * As a survival player's break: a held digging tool wears by one point unless the block breaks
     * instantly, and the drops are rolled with the tool as it was.
     */
    public boolean m_9280_(BlockPos pos) {
        Level level = player.m_9236_();
        BlockState state = level.m_8055_(pos);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player))) return false;
        ItemStack tool = player.m_21205_(), used = tool.m_41777_();
        if (tool.m_41720_() instanceof DiggerItem && state.m_60800_(level, pos) != 0) tool.m_41622_(1, player, p -> {});
        if (level.m_46953_(pos, false, player)) Block.m_49881_(state, level, pos, null, player, used);
        return true;
    }
}
