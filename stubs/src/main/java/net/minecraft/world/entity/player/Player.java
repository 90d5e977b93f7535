/* Minecraft stand-in: a player: inventory, game mode, interaction, experience, hunger and the
 * open menu. */
package net.minecraft.world.entity.player;

import java.util.OptionalInt;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu containerMenu;
    public int totalExperience;
    private int foodLevel = 20;

    protected Player(Level level) {
        super(EntityTypes.PLAYER, level);
    }

    public Inventory getInventory() { return inventory; }

    public abstract GameType gameMode();

    @Override
    public ItemStack getMainHandItem() {
        return inventory.getSelectedItem();
    }

    @Override
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.setItem(inventory.getSelectedSlot(), stack);
        else super.setItemInHand(hand, stack);
    }

    public InteractionResult interactOn(Entity entity, InteractionHand hand, Vec3 location) {
        // Only the entity's interact runs here; Minecraft also tries the held item on a living
        // target when that passes.
        return entity.interact(this, hand);
    }

    public void giveExperiencePoints(int amount) {
        // Only the total grows here; Minecraft also updates the level and progress bar.
        totalExperience += amount;
    }

    public void setFoodLevel(int level) { this.foodLevel = level; }

    public boolean canEat(boolean canAlwaysEat) {
        return canAlwaysEat || gameMode().isCreative() || foodLevel < 20;
    }

    public OptionalInt openMenu(MenuProvider provider) {
        return OptionalInt.empty();
    }
}
