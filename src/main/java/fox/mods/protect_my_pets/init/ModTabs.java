/*
 * Declares one creative-mode tab under the mod id. It is titled by the itemGroup.protect_my_pets
 * key, shows the golden tag as its icon and lists both tag items.
 */
package fox.mods.protect_my_pets.init;

import fox.mods.protect_my_pets.ProtectMyPets;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModTabs {
    public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, ProtectMyPets.MODID);

    public static final RegistryObject<CreativeModeTab> PROTECT_MY_PETS = REGISTRY.register("protect_my_pets", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.protect_my_pets"))
            .m_257737_(() -> new ItemStack(ModItems.GOLDEN_TAG.get()))
            .m_257501_((parameters, output) -> {
                // Items appear in the order they are added; the tabs test expects Golden Tag
                // before Netherite Tag.
                output.m_246326_(ModItems.GOLDEN_TAG.get());
                output.m_246326_(ModItems.NETHERITE_TAG.get());
            })
            .m_257652_());
}
