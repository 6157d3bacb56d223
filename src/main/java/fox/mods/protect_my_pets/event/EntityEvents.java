package fox.mods.protect_my_pets.event;

import fox.mods.protect_my_pets.config.ModConfiguration;
import fox.mods.protect_my_pets.init.ModItems;
import fox.mods.protect_my_pets.item.GoldenTagItem;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * No bus is given, so this subscribes to the Forge event bus, where living attack and tick events
 * are posted.
 */
@Mod.EventBusSubscriber
public class EntityEvents {
    @SubscribeEvent
    public static void onIncomingDamage(final LivingAttackEvent event) {
        // NOTE: Entity objects are instances of LivingEntity, but not all living entities are tag-able.
        final Entity entity = event.getEntity();

        // Untagged entities, and entities no longer allowed by the config, take damage normally.
        if (!GoldenTagItem.hasTag(entity)) return; // Check if the entity can have the tag and if it does.

        float tagDurability = GoldenTagItem.getTagDurability(entity); // Get the durability of the entity's tag.
        float damageAmount = event.getAmount(); // Get the amount of incoming damage.
        boolean tagUnbreakable = GoldenTagItem.isTagUnbreakable(entity);

        // Unbreakable tags block every hit whatever its size, and their stored durability is never
        // read or changed here.
        if (tagUnbreakable) {
            // Cancels the incoming damage event in the case of an unbreakable tag.
            event.setCanceled(true);
        } else {
            // Equal damage also breaks the tag: 1500 damage on a 1500 tag breaks it with nothing
            // left over.
            boolean shouldTagBreak = damageAmount >= tagDurability; // Determine if the tag should break or be damaged.

            if (shouldTagBreak) {
                // Get the amount of damage left over from the initial damage given to the tag.
                final float leftOverAmount = damageAmount - tagDurability;

                // Remove the broken tag and notify the owner first, so the leftover below is not
                // soaked up by the same tag; the original hit is canceled.
                GoldenTagItem.removeTag(entity, false);
                event.setCanceled(true);

                // Leftover is damage minus durability; 40 damage on a tag with 25 left gives 15.
                if (leftOverAmount > 0) {
                    // Build the damage source for the remaining damage.
                    final Holder<DamageType> damageType = entity.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_);
                    final DamageSource damageSource = new DamageSource(damageType);

                    // Deal the remaining damage to the entity.
                    entity.m_6469_(damageSource, leftOverAmount);
                }
            } else {
                // Always positive here because damage is below durability, e.g. 1500 - 6 = 1494,
                // so setTagDurability's guard never skips it.
                float remainingDurability = tagDurability - damageAmount; // Determine how much durability is left on the tag after the incoming damage is dealt to it.

                GoldenTagItem.setTagDurability(entity, remainingDurability); // Set the new durability of the tag, reducing its total durability after taking some damage, but not breaking.
                // The entity loses no health while the tag absorbs the whole hit.
                event.setCanceled(true); // Cancels the incoming damage event.
            }
        }
    }

    @SubscribeEvent
    public static void onInteract(final PlayerInteractEvent.EntityInteract event) {
        final Player player = event.getEntity();
        final Entity entity = event.getTarget();
        final ItemStack held = player.m_21205_();

        // A tag in the main hand goes on, shears take the tag off for its owner, anything else shows it.
        if (held.m_150930_(ModItems.GOLDEN_TAG.get()) || held.m_150930_(ModItems.NETHERITE_TAG.get()))
            GoldenTagItem.addTag(entity, player);
        else if (held.m_150930_(Items.f_42574_) && GoldenTagItem.isOwner(player, entity))
            GoldenTagItem.removeTag(entity, true);
        else
            GoldenTagItem.showTagDurability(entity, player);
    }

    @SubscribeEvent
    public static void onTick(final LivingEvent.LivingTickEvent event) {
        final Entity entity = event.getEntity();

        // Runs for every living entity each tick; hasTag checks the config first, so untagged
        // types stop after a set lookup and a tag loop.
        if (!GoldenTagItem.hasTag(entity)) return; // Check if the entity is tagged.

        // show particles only on the server
        if (entity.m_9236_() instanceof ServerLevel serverLevel && ModConfiguration.showParticles)
            serverLevel.m_8767_(
                    ParticleTypes.f_175828_,
                    entity.m_20185_(),
                    entity.m_20186_(),
                    entity.m_20189_(),
                    2,
                    0.5d, 0.5d, 0.5d,
                    1d
            );
    }
}
