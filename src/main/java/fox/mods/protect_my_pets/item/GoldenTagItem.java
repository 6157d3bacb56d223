package fox.mods.protect_my_pets.item;

import fox.mods.protect_my_pets.config.ModConfiguration;
import fox.mods.protect_my_pets.init.ModItems;
import fox.mods.protect_my_pets.util.TaggableEntityHelper;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Per-entity tag state lives in the entity's persistent data under golden_tag,
 * golden_tag_unbreakable, golden_tag_durability and golden_tag_owner; all readers go through
 * hasTag, so types removed from the config act untagged while their data stays.
 */
public class GoldenTagItem extends Item {
    public GoldenTagItem(Properties properties) {
        super(properties.m_41497_(Rarity.RARE).m_41487_(64));
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> components, TooltipFlag tooltipFlag) {
        super.m_7373_(itemStack, level, components, tooltipFlag);
        CompoundTag compoundTag = itemStack.m_41783_();
        // Only stacks dropped from a worn tag carry durability data; fresh stacks show no line.
        // The value is truncated, so 1234.9 shows as 1234.
        if (compoundTag != null && compoundTag.m_128441_("golden_tag_durability")) {
            float durability = compoundTag.m_128457_("golden_tag_durability");
            components.add(Component.m_237110_("tooltip.protect_my_pets.golden_tag", ChatFormatting.WHITE + "" + (int) durability).m_130940_(ChatFormatting.BLUE));
        }
    }

    // checks if the entity has a tag
    public static boolean hasTag(final Entity entity) {
        // safety check to see if the entity is allowed to have the tag applied/stored
        if (!canHaveTag(entity)) return false;

        // Presence depends only on this flag; removeTag clears it but leaves the durability key
        // set.
        return entity.getPersistentData().m_128471_("golden_tag");
    }

    /**
     * Depends on the last baked config; a type matches directly or through any listed entity-type
     * tag. An empty list makes nothing taggable.
     */
    public static boolean canHaveTag(final Entity entity) {
        // check config to see if the entity is allowed to have the tag applied/stored
        // get the entity's type
        final EntityType<?> type = entity.m_6095_();

        // check if the entity's type is directly in the list
        if (TaggableEntityHelper.DIRECT_TYPES.contains(type))
            return true;

        // check if the entity's tags are in the list
        for (final TagKey<EntityType<?>> tag : TaggableEntityHelper.TAGS)
            if (type.m_204039_(tag))
                return true;

        // if we get here, the entity isn't in the list
        return false;
    }

    // returns
    // - the entities tag durability
    // - 0 if the entity has no tag
    public static float getTagDurability(final Entity entity) {
        // if the entity doesn't have a tag
        if (!hasTag(entity)) return 0;

        // An untagged entity returns 0 even if an old durability is still stored.
        return entity.getPersistentData().m_128457_("golden_tag_durability");
    }

    // set the durability of the tag
    public static void setTagDurability(final Entity entity, final float durability) {
        // safety check to make sure the tag durability is above 0
        if (durability <= 0) return;

        // A value of 0 or less leaves the stored value unchanged, so ending a tag has to go
        // through removeTag.
        entity.getPersistentData().m_128350_("golden_tag_durability", durability);
    }

    // shows the name of the entity and the durability of the tag
    public static void showTagDurability(final Entity entity, final Player player) {
        // if the entity doesnt have a tag
        if (!hasTag(entity)) return;

        // if the player isinst crouching
        if (!player.m_6144_()) return;

        // if mainhand is not empty
        if (!player.m_21205_().m_41619_()) return;

        // if the tag is unbreakable
        if (isTagUnbreakable(entity)) {
            // if the player is on the server
            if (!player.m_9236_().m_5776_())
                player.m_5661_(Component.m_237110_("protect_my_pets.unbreakable_tag", ChatFormatting.GOLD + entity.m_5446_().getString() + ChatFormatting.WHITE), true);
            // Unbreakable tags return here, so their durability is never shown.
            return;
        }

        // if the player is on the server
        if (!player.m_9236_().m_5776_())
            // send the message to the player in the actionbar
            player.m_5661_(Component.m_237110_("protect_my_pets.show_tag_durability", ChatFormatting.GOLD + entity.m_5446_().getString() + ChatFormatting.WHITE, ChatFormatting.GOLD + "" + (int) getTagDurability(entity) + ChatFormatting.WHITE), true);
    }

    // check if the tag is unbreakable
    public static boolean isTagUnbreakable(final Entity entity) {
        // if the entity doesn't have the tag applied
        if (!hasTag(entity)) return false;
        return entity.getPersistentData().m_128471_("golden_tag_unbreakable");
    }

    // get the tag's owner if they are online
    public static Player getTagOwner(final Entity entity) {
        // if the entity doesn't have a tag
        if (!hasTag(entity)) return null;

        final MinecraftServer server = entity.m_20194_();

        final String uuid = entity.getPersistentData().m_128461_("golden_tag_owner");
        UUID uuidObject;

        // removeTag stores an empty owner string; UUID.fromString rejects it, so this returns null
        // rather than throwing.
        try {
            uuidObject = UUID.fromString(uuid);
        } catch (Exception e) {
            return null;
        }

        return server.m_6846_().m_11259_(uuidObject);
    }

    // remove the tag and optionally drop it
    public static void removeTag(final Entity entity, boolean hasShears) {
        // if the entity doesn't have the tag applied
        if (!hasTag(entity)) return;
        // Owner, durability and unbreakable flag are read before the reset below; afterwards
        // hasTag is false and these getters would give null, 0 and false.
        final Player owner = getTagOwner(entity);

        final float tagDurability = getTagDurability(entity);
        final boolean unbreakable = isTagUnbreakable(entity);

        // get the persistent data
        // and set the tag data to false
        entity.getPersistentData().m_128379_("golden_tag", false);
        entity.getPersistentData().m_128379_("golden_tag_unbreakable", false);
        entity.getPersistentData().m_128359_("golden_tag_owner", "");
        // Resets to the configured value rather than removing the key.
        setTagDurability(entity, (float) ModConfiguration.goldenTagDurability);

        // if the player didn't use shears
        // send a message and return
        if (!hasShears) {

            // show tag broken message only if the owner is online
            if (owner != null && !owner.m_9236_().m_5776_())
                owner.m_5661_(Component.m_237110_("protect_my_pets.tag_broken", ChatFormatting.GOLD + entity.m_5446_().getString() + ChatFormatting.RED).m_130940_(ChatFormatting.RED), true);

            // Without shears the tag is destroyed and no item drops.
            return;
        }

        // create the item's tag
        // save the current tag's durability
        ItemStack goldenTag = new ItemStack(ModItems.GOLDEN_TAG.get());
        // drop unbreakable tag if tag is unbreakable
        if (unbreakable) {
            // The netherite tag drops with no durability data.
            goldenTag = new ItemStack(ModItems.NETHERITE_TAG.get());
        } else if (tagDurability > 0 && tagDurability < ModConfiguration.goldenTagDurability) {
            // Only worn durability is stored: with a config of 1500, 1494 is saved, while 1500
            // drops as a plain stack matching fresh ones.
            final CompoundTag compoundTag = goldenTag.m_41784_();
            compoundTag.m_128350_("golden_tag_durability", tagDurability);
        }

        // create the golden tag item entity
        final ItemEntity goldenTagItemEntity = new ItemEntity(entity.m_9236_(), entity.m_20185_(), entity.m_20186_() + 0.5, entity.m_20189_(), goldenTag);

        // drop the golden tag
        entity.m_9236_().m_7967_(goldenTagItemEntity);
    }

    // add the tag to the entity
    public static void addTag(final Entity entity, final Player player) {
        // if the entity isn't in the config
        if (!canHaveTag(entity)) return;

        // if the entity already has a tag
        if (hasTag(entity)) return;

        // Assumes the tag being applied is held in the main hand.
        final ItemStack goldenTag = player.m_21205_();

        // get the golden tag's compound tag
        // get the durability of the tag if it exists
        final CompoundTag compoundTag = goldenTag.m_41783_();
        // Stacks without durability data start at the configured value, narrowed to float.
        float goldenTagDurability = (float) ModConfiguration.goldenTagDurability;
        if (compoundTag != null && compoundTag.m_128441_("golden_tag_durability")) {
            goldenTagDurability = compoundTag.m_128457_("golden_tag_durability");
        }

        // if the item is in the netherite tag
        if (goldenTag.m_150930_(ModItems.NETHERITE_TAG.get()))
            // mark the tag as unbreakable
            entity.getPersistentData().m_128379_("golden_tag_unbreakable", true);

        // keep the tag's name before the stack may be emptied
        final Component tagName = goldenTag.m_41720_().m_7626_(goldenTag);

        // remove item from player's hand
        if (!player.m_7500_()) goldenTag.m_41774_(1);

        // get the persistent data
        // and set the tag data
        // add the tag's durability
        entity.getPersistentData().m_128379_("golden_tag", true);
        // A worn stack's durability carries over, so a tag at 1494 stays at 1494.
        entity.getPersistentData().m_128350_("golden_tag_durability", goldenTagDurability);
        // The applying player becomes the owner, even on a tamed animal that belongs to someone
        // else.
        entity.getPersistentData().m_128359_("golden_tag_owner", player.m_20148_().toString());

        // if on the server
        if (!player.m_9236_().m_5776_())
            // send a message to the player
            player.m_5661_(Component.m_237110_("protect_my_pets.add_tag", ChatFormatting.GOLD + entity.m_5446_().getString() + ChatFormatting.GREEN, tagName).m_130940_(ChatFormatting.GREEN), true);

        // show particles only on the server
        if (entity.m_9236_() instanceof ServerLevel serverLevel && ModConfiguration.showParticles)
            serverLevel.m_8767_(
                    ParticleTypes.f_175828_,
                    entity.m_20185_(),
                    entity.m_20186_(),
                    entity.m_20189_(),
                    10,
                    0.5d, 0.5d, 0.5d,
                    1d
            );
    }

    // check if the player owns the entity
    public static boolean isOwner(final Player player, final Entity entity) {
        // check if entity is tameable
        // and if the player is the owner
        if (!hasTag(entity)) return false;

        // getTagOwner gives null for an offline owner, so a non-null player never matches then.
        boolean isTagOwner = getTagOwner(entity) == player;

        // if the entity is tameable
        // and the player is the owner
        // return true
        if (entity instanceof TamableAnimal pet) {
            boolean isOwner = pet.m_21830_(player);

            // For tamed animals, either the tag owner or the tame owner counts as owner.
            return isTagOwner || isOwner;
        }

        // otherwise only the tag's owner counts
        return isTagOwner;
    }
}
