/*
 * Declares the mod's golden_tag and netherite_tag items in a Forge deferred register under the mod
 * id. The item suppliers run only when the item registry is filled, not when this class loads.
 */
package fox.mods.protect_my_pets.init;

import fox.mods.protect_my_pets.ProtectMyPets;
import fox.mods.protect_my_pets.item.GoldenTagItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, ProtectMyPets.MODID);

    public static final RegistryObject<Item> GOLDEN_TAG = REGISTRY.register("golden_tag", () -> new GoldenTagItem(new Item.Properties()));
    /**
     * Built by the same class as the golden tag with the same properties, yet the tests expect it
     * to give an unbreakable tag.
     */
    public static final RegistryObject<Item> NETHERITE_TAG = REGISTRY.register("netherite_tag", () -> new GoldenTagItem(new Item.Properties()));
}
