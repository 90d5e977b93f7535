/* Minecraft stand-in: the attributes that the mod reads and changes. */
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class Attributes {
    /**
     * No value ranges are kept here, unlike Minecraft's ranged attributes.
     */
    public static final Holder<Attribute> MAX_HEALTH = new Holder<>(new Attribute("max_health", 20.0));
    public static final Holder<Attribute> MAX_ABSORPTION = new Holder<>(new Attribute("max_absorption", 0.0));
    public static final Holder<Attribute> GRAVITY = new Holder<>(new Attribute("gravity", 0.08));
    public static final Holder<Attribute> SCALE = new Holder<>(new Attribute("scale", 1.0));
    public static final Holder<Attribute> MOVEMENT_SPEED = new Holder<>(new Attribute("movement_speed", 0.7));
    public static final Holder<Attribute> FLYING_SPEED = new Holder<>(new Attribute("flying_speed", 0.4));
}
