/*
 * Holds the codec register for global loot modifiers, with one entry, "add_table", backed by
 * AddTableModifier.CODEC. The mod entry point attaches it to the mod bus.
 */
package fox.mods.protect_my_pets.init;

import com.mojang.serialization.Codec;

import fox.mods.protect_my_pets.ProtectMyPets;
import fox.mods.protect_my_pets.loot.AddTableModifier;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModLootModifiers {
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> GLM_SERIALIZERS = DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, ProtectMyPets.MODID);

    /**
     * The supplier runs only at registration, giving the id protect_my_pets:add_table that loot
     * modifier JSON names as its type.
     */
    public static final RegistryObject<Codec<AddTableModifier>> ADD_TABLE = GLM_SERIALIZERS.register("add_table", () -> AddTableModifier.CODEC);
}
