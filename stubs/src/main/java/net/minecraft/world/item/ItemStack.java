/* Minecraft stand-in: a stack of items with its components. */
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    /** Item id, count and the persistent components. */
    public static final Codec<ItemStack> CODEC = Codec.of(ItemStack::read, ItemStack::write);
    private static final DataComponentMap NO_COMPONENTS = new DataComponentMap(Map.of());
    private final Item item;
    private final DataComponentMap components;
    private int count;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
        this.components = this.item == null ? new DataComponentMap(new LinkedHashMap<>()) : this.item.components().copy();
    }

    private ItemStack(Item item, int count, DataComponentMap components) {
        this.item = item;
        this.count = count;
        this.components = components;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static ItemStack read(JsonElement element) {
        JsonObject json = element.getAsJsonObject();
        // Count is required here; Minecraft's codec defaults a missing count to 1 and rejects
        // counts outside 1 to 99.
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.getValueOrThrow(Identifier.parse(json.get("id").getAsString())), json.get("count").getAsInt());
        if (json.has("components")) {
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("components").entrySet()) {
                DataComponentType type = BuiltInRegistries.DATA_COMPONENT_TYPE.getValueOrThrow(Identifier.parse(entry.getKey()));
                stack.set(type, type.codec().parse(entry.getValue()));
            }
        }
        return stack;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static JsonElement write(ItemStack stack) {
        JsonObject json = new JsonObject();
        // An empty stack is written as air with count 0, which Minecraft's codec refuses, and
        // every component is written rather than only those differing from the item's defaults.
        json.addProperty("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
        json.addProperty("count", stack.getCount());
        JsonObject components = new JsonObject();
        stack.components.asMap().forEach((type, value) -> {
            Codec codec = type.codec();
            if (codec != null) components.add(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).toString(), codec.encodeStart(value));
        });
        json.add("components", components);
        return json;
    }

    public boolean isEmpty() {
        return item == null || item == Items.AIR || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public boolean is(Item other) {
        return getItem() == other;
    }

    public int getCount() { return isEmpty() ? 0 : count; }
    public int count() { return getCount(); }
    public void setCount(int count) { if (this != EMPTY) this.count = count; }
    public void grow(int n) { setCount(count + n); }
    public void shrink(int n) { grow(-n); }

    public int getMaxStackSize() {
        return getOrDefault(DataComponents.MAX_STACK_SIZE, 1);
    }

    /** An empty stack has no components. */
    public DataComponentMap getComponents() {
        return isEmpty() ? NO_COMPONENTS : components;
    }

    public <T> T get(DataComponentType<? extends T> type) {
        return getComponents().get(type);
    }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
        T value = get(type);
        return value == null ? fallback : value;
    }

    public <T> T set(DataComponentType<T> type, T value) {
        T old = components.get(type);
        components.set(type, value);
        return old;
    }

    public void enchant(Holder<Enchantment> enchantment, int level) {
        // Replaces any existing level; Minecraft keeps the higher of the old and new level.
        Map<Holder<Enchantment>, Integer> levels = new LinkedHashMap<>(getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).levels());
        levels.put(enchantment, level);
        set(DataComponents.ENCHANTMENTS, new ItemEnchantments(levels));
    }

    public ItemStack copy() {
        return isEmpty() ? EMPTY : new ItemStack(item, count, components.copy());
    }

    public ItemStack copyWithCount(int n) {
        ItemStack copy = copy();
        copy.setCount(n);
        return copy;
    }

    public ItemStack split(int n) {
        int taken = Math.min(n, getCount());
        ItemStack part = copyWithCount(taken);
        shrink(taken);
        return part;
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem() && (a.isEmpty() && b.isEmpty() || a.components.asMap().equals(b.components.asMap()));
    }

    public boolean isCorrectToolForDrops(BlockState state) {
        // Any tool component counts as correct; Minecraft checks the tool's rules for the block.
        return !state.requiresCorrectToolForDrops() || has(DataComponents.TOOL);
    }

    private boolean has(DataComponentType<?> type) {
        return getComponents().has(type);
    }

    public int getDamageValue() {
        return getOrDefault(DataComponents.DAMAGE, 0);
    }

    /** Adds damage to a damageable stack (not for creative players); it breaks at its maximum. */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        // Unbreaking is not applied here, unlike Minecraft.
        if (!has(DataComponents.MAX_DAMAGE) || entity instanceof Player p && p.gameMode().isCreative()) return;
        int damage = getDamageValue() + amount;
        set(DataComponents.DAMAGE, damage);
        if (damage >= get(DataComponents.MAX_DAMAGE)) shrink(1);
    }

    public Component getHoverName() {
        return getItem().getName();
    }

    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        // Only the name and the item's own lines; Minecraft also adds lines for components such as
        // enchantments.
        List<Component> lines = new ArrayList<>();
        lines.add(getHoverName());
        getItem().appendHoverText(this, context, TooltipDisplay.DEFAULT, lines::add, flag);
        return lines;
    }

    @Override
    public String toString() {
        return getCount() + " " + (isEmpty() ? "air" : Objects.toString(getItem().getName().getString()));
    }
}
