// Stand-in for Minecraft's Level: block states by position (air where unset), entities, time and recipes.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Level implements LevelAccessor {
    private static final RegistryAccess REGISTRY_ACCESS = new RegistryAccess() {};
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final RecipeManager recipeManager = new RecipeManager();
    public final List<Entity> entities = new ArrayList<>();
    public RandomSource f_46441_ = RandomSource.create();
    public long gameTime;

    /**
     * Always false here, where Minecraft's gives true on a client-side level.
     */
    public boolean m_5776_() { return false; }
    public long m_46467_() { return gameTime; }
    public RecipeManager m_7465_() { return recipeManager; }
    public RegistryAccess m_9598_() { return REGISTRY_ACCESS; }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    /** getBlockEntity: none here, as the stand-in's blocks hold no block entities. */
    public BlockEntity m_7702_(BlockPos pos) { return null; }

    /**
     * Flags are ignored and true comes back even for an unchanged state; Minecraft's can return
     * false and also updates neighbours.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    /**
     * No break sound or particles here, and the spot becomes air, where Minecraft's leaves the
     * block's fluid.
     */
    public boolean m_46953_(BlockPos pos, boolean drop, Entity entity) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        if (drop) {
            Block.m_49881_(state, this, pos, null, entity, ItemStack.EMPTY);
        }
        blocks.remove(pos);
        return true;
    }

    public boolean m_46961_(BlockPos pos, boolean drop) { return m_46953_(pos, drop, null); }

    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream().filter(e -> type.isInstance(e) && e.m_20191_().intersects(box)).map(type::cast).toList();
    }

    /** Walks the ray in small steps to the first block that is not air, and the face it entered. */
    public BlockHitResult m_45547_(ClipContext context) {
        // Samples 1001 points along the ray and treats every non-air block as a full cube, unlike
        // Minecraft's exact walk over block shapes.
        Vec3 step = context.to().m_82549_(context.from().m_82490_(-1)).m_82490_(0.001);
        BlockPos last = null;
        for (int i = 0; i <= 1000; i++) {
            Vec3 p = context.from().m_82549_(step.m_82490_(i));
            BlockPos pos = new BlockPos((int) Math.floor(p.x()), (int) Math.floor(p.y()), (int) Math.floor(p.z()));
            if (!m_8055_(pos).m_60795_()) {
                Direction face = last == null || last.y() > pos.y() ? Direction.UP
                        : last.y() < pos.y() ? Direction.DOWN
                        : last.x() < pos.x() ? Direction.WEST
                        : last.x() > pos.x() ? Direction.EAST
                        : last.z() < pos.z() ? Direction.NORTH : Direction.SOUTH;
                return new BlockHitResult(HitResult.Type.BLOCK, face);
            }
            last = pos;
        }
        return new BlockHitResult(HitResult.Type.MISS, Direction.UP);
    }
}
