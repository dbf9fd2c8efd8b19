// Stand-in for the host: the Minecraft server with Forge's mod loader, run as the CLIENT dist.
package net.minecraft.server;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.item.crafting.SmithingTransformRecipe;
import net.minecraft.world.item.crafting.SmithingTrimRecipe;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

import org.slf4j.Logger;

/**
 * Registers the items the mod looks at, loads the mod as Forge does, reloads the data packs
 * and reads console lines: the dispatcher's commands and the host's own few that stand in for
 * play ({@code recipe}, {@code craft}, {@code loot}, {@code trade}, {@code tooltip}).
 */
public final class StandInServer {
    private static final Logger LOGGER = LogUtils.getLogger();

    private final Path gameDir;
    private final PrintStream out;
    private final CommandSourceStack console;
    private final IEventBus modBus = new EventBus();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final RegistryAccess registryAccess = new RegistryAccess();
    private Path modRoot;
    private RecipeManager recipes;
    /** The client's copy of each recipe's ingredients, as the recipe sync delivered them. */
    private final Map<ResourceLocation, List<Ingredient>> clientRecipes = new HashMap<>();
    private final List<IGlobalLootModifier> lootModifiers = new ArrayList<>();

    /** A server in {@code gameDir} that prints to {@code out}. */
    public StandInServer(Path gameDir, PrintStream out) {
        this.gameDir = gameDir;
        this.out = out;
        this.console = new CommandSourceStack(out);
    }

    /** Starts in the current directory and runs stdin's lines until {@code stop}. */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(Path.of("").toAbsolutePath(), System.out);
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop");
                line = in.readLine()) {
            if (!line.isBlank()) {
                server.run(line);
            }
        }
    }

    /** Items, the mod, RegisterEvent per registry, a reload, then RegisterCommandsEvent. */
    public void start() throws Exception {
        FMLPaths.setGameDir(gameDir);
        registerItems();
        loadMod();
        for (ForgeRegistry<?> registry : List.of(ForgeRegistries.ITEMS,
                ForgeRegistries.RECIPE_SERIALIZERS, ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS)) {
            modBus.post(new RegisterEvent(registry));
        }
        reload();
        // Fired once, after the reload. In the game, Forge fires this event each time the server
        // builds its reloadable resources, ahead of loading the data packs.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    /** Vanilla gear and materials, and the other mods' items that the mod names. */
    private static void registerItems() {
        item("air", Items.f_41852_);
        Map.of("wooden", Tiers.WOOD, "stone", Tiers.STONE, "iron", Tiers.IRON, "golden", Tiers.GOLD,
                "diamond", Tiers.DIAMOND, "netherite", Tiers.NETHERITE).forEach(StandInServer::tools);
        Map.of("leather", ArmorMaterials.LEATHER, "chainmail", ArmorMaterials.CHAIN,
                "iron", ArmorMaterials.IRON, "golden", ArmorMaterials.GOLD,
                "diamond", ArmorMaterials.DIAMOND, "netherite", ArmorMaterials.NETHERITE)
                .forEach(StandInServer::armor);
        item("turtle_helmet", new ArmorItem(ArmorMaterials.TURTLE, ArmorItem.Type.HELMET));
        tools("thesilverage:silver", new Tier() {});
        armor("thesilverage:silver", new ArmorMaterial() {});
        item("bow", new BowItem());
        item("crossbow", new CrossbowItem());
        item("shield", new ShieldItem());
        item("fishing_rod", new FishingRodItem());
        for (String id : ("stick oak_planks iron_ingot raw_iron iron_nugget diamond netherite_ingot "
                + "emerald bread shulker_shell netherite_upgrade_smithing_template "
                + "coast_armor_trim_smithing_template").split(" ")) {
            item(id, new Item());
        }
        for (String id : ("pickaxe hand_axe excavator kama sword plate_helmet plate_chestplate "
                + "plate_leggings plate_boots longbow crossbow plate_shield fishing_rod pick_head "
                + "tool_binding tool_handle small_axe_head large_plate tough_binding tough_handle "
                + "small_blade helmet_plating chestplate_plating leggings_plating boots_plating "
                + "maille bow_limb bow_grip bowstring shield_core arrow_head").split(" ")) {
            item("tconstruct:" + id, new Item());
        }
    }

    private static void tools(String prefix, Tier tier) {
        item(prefix + "_pickaxe", new PickaxeItem(tier));
        item(prefix + "_axe", new AxeItem(tier));
        item(prefix + "_shovel", new ShovelItem(tier));
        item(prefix + "_hoe", new HoeItem(tier));
        item(prefix + "_sword", new SwordItem(tier));
    }

    private static void armor(String prefix, ArmorMaterial material) {
        for (ArmorItem.Type type : ArmorItem.Type.values()) {
            item(prefix + "_" + type.name().toLowerCase(Locale.ROOT), new ArmorItem(material, type));
        }
    }

    private static void item(String id, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
    }

    /**
     * Finds the mod by its META-INF/mods.toml, builds its {@link Mod} class with a mod bus and
     * registers its {@link Mod.EventBusSubscriber} classes that the CLIENT dist takes.
     */
    private void loadMod() throws Exception {
        modRoot = Path.of(getClass().getClassLoader().getResource("META-INF/mods.toml").toURI())
                .getParent().getParent();
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"")
                .matcher(Files.readString(modRoot.resolve("META-INF/mods.toml")));
        if (!modId.find()) {
            throw new IllegalStateException("mods.toml names no modId");
        }
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(modRoot)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = modRoot.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false,
                        getClass().getClassLoader()));
            }
        }
        FMLJavaModLoadingContext.begin(modBus);
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId.group(1))) {
                type.getConstructor().newInstance();
            }
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId.group(1))
                    && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS)
                        .register(type);
            }
        }
    }

    /**
     * A reload as the game runs it: new resources, AddReloadListenerEvent, the data packs
     * loaded, the listeners the event collected, then the recipe sync to the client.
     */
    private void reload() throws IOException, URISyntaxException {
        ReloadableServerResources resources = new ReloadableServerResources();
        AddReloadListenerEvent event =
                MinecraftForge.EVENT_BUS.post(new AddReloadListenerEvent(resources, registryAccess));
        ResourceManager manager = resourceManager(dataPacks());
        recipes = resources.m_206887_();
        recipes.m_44024_(loadRecipes(manager));
        loadLootModifiers(manager);
        event.getListeners().forEach(listener -> listener.onResourceManagerReload(manager));
        syncRecipes();
    }

    /** The stand-in vanilla pack, the mod's resources, then each folder of datapacks/. */
    private List<Path> dataPacks() throws IOException, URISyntaxException {
        List<Path> packs = new ArrayList<>(List.of(
                Path.of(getClass().getClassLoader().getResource("vanilla").toURI()), modRoot));
        Path datapacks = gameDir.resolve("datapacks");
        if (Files.isDirectory(datapacks)) {
            try (Stream<Path> folders = Files.list(datapacks)) {
                folders.filter(Files::isDirectory).sorted().forEach(packs::add);
            }
        }
        return packs;
    }

    private static ResourceManager resourceManager(List<Path> packs) {
        return folder -> {
            Map<ResourceLocation, List<Path>> found =
                    new TreeMap<>(Comparator.comparing(ResourceLocation::toString));
            for (Path pack : packs) {
                Path data = pack.resolve("data");
                if (!Files.isDirectory(data)) {
                    continue;
                }
                try (Stream<Path> files = Files.walk(data)) {
                    files.map(data::relativize).filter(file -> file.getNameCount() > 2
                            && file.getName(1).toString().equals(folder)
                            && file.toString().endsWith(".json")).forEach(file -> {
                                String path = file.subpath(2, file.getNameCount()).toString()
                                        .replace(File.separatorChar, '/');
                                found.computeIfAbsent(new ResourceLocation(file.getName(0).toString(),
                                                path.substring(0, path.length() - ".json".length())),
                                        id -> new ArrayList<>()).add(data.resolve(file));
                            });
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            return found;
        };
    }

    private static JsonObject readJson(Path file) {
        try (Reader reader = Files.newBufferedReader(file)) {
            return GsonHelper.m_13918_(JsonParser.parseReader(reader), file.toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Each pack's recipes, the last pack winning; one that fails to parse is logged and skipped. */
    private static List<Recipe<?>> loadRecipes(ResourceManager manager) {
        List<Recipe<?>> loaded = new ArrayList<>();
        manager.listResourceStacks("recipes").forEach((id, stack) -> {
            try {
                loaded.add(parseRecipe(id, readJson(stack.get(stack.size() - 1))));
            } catch (RuntimeException e) {
                LOGGER.error("Parsing error loading recipe {}: {}", id, e.toString());
            }
        });
        LOGGER.info("Loaded {} recipes", loaded.size());
        return loaded;
    }

    private static Recipe<?> parseRecipe(ResourceLocation id, JsonObject json) {
        String type = GsonHelper.m_13906_(json, "type");
        // A fixed switch over five types. The game looks the type up among registered recipe
        // serializers, so here no serializer registered through the RegisterEvent above is ever
        // used to read a recipe.
        return switch (type) {
            case "minecraft:crafting_shaped" -> new ShapedRecipe(id, pattern(json), result(json));
            // No check is made on the ingredient list, and empty ingredients are kept. The game
            // drops empty ingredients from a shapeless recipe and rejects one that ends up with
            // none.
            case "minecraft:crafting_shapeless" -> new ShapelessRecipe(id,
                    json.has("group") ? GsonHelper.m_13906_(json, "group") : "",
                    CraftingBookCategory.valueOf((json.has("category") ? GsonHelper.m_13906_(json, "category")
                            : "misc").toUpperCase(Locale.ROOT)),
                    result(json), ingredients(GsonHelper.m_13933_(json, "ingredients")));
            case "minecraft:smithing_transform" -> new SmithingTransformRecipe(id,
                    CraftingHelper.getIngredient(json.get("template")),
                    CraftingHelper.getIngredient(json.get("base")),
                    CraftingHelper.getIngredient(json.get("addition")), result(json));
            case "minecraft:smithing_trim" -> new SmithingTrimRecipe(id,
                    CraftingHelper.getIngredient(json.get("template")),
                    CraftingHelper.getIngredient(json.get("base")),
                    CraftingHelper.getIngredient(json.get("addition")));
            case "minecraft:smelting" -> new SmeltingRecipe(id,
                    CraftingHelper.getIngredient(json.get("ingredient")), result(json));
            default -> throw new JsonSyntaxException("Unknown recipe type '" + type + "'");
        };
    }

    /** A shaped recipe's ingredients, row by row; a space is the empty ingredient. */
    private static NonNullList<Ingredient> pattern(JsonObject json) {
        // Symbols are read row by row, and no width or height is kept. The game rejects rows of
        // unequal length or a key symbol the pattern never uses, and trims empty outer rows and
        // columns.
        JsonObject key = GsonHelper.m_13918_(json.get("key"), "key");
        NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
        for (JsonElement row : GsonHelper.m_13933_(json, "pattern")) {
            for (char symbol : row.getAsString().toCharArray()) {
                ingredients.add(symbol == ' ' ? Ingredient.EMPTY
                        : CraftingHelper.getIngredient(key.get(String.valueOf(symbol))));
            }
        }
        return ingredients;
    }

    private static NonNullList<Ingredient> ingredients(Iterable<JsonElement> json) {
        NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
        json.forEach(element -> ingredients.add(CraftingHelper.getIngredient(element)));
        return ingredients;
    }

    /** The "result": an item id, or {"item": id, "count": n}. */
    private static ItemStack result(JsonObject json) {
        if (json.get("result") instanceof JsonPrimitive id) {
            return new ItemStack(GsonHelper.convertToItem(id, "result"));
        }
        JsonObject result = GsonHelper.m_13918_(json.get("result"), "result");
        return new ItemStack(GsonHelper.convertToItem(result.get("item"), "item"),
                GsonHelper.m_13824_(result, "count", 1));
    }

    /** The modifiers every pack's forge:global_loot_modifiers lists, decoded by their type's codec. */
    private void loadLootModifiers(ResourceManager manager) {
        lootModifiers.clear();
        Map<ResourceLocation, List<Path>> files = manager.listResourceStacks("loot_modifiers");
        Set<ResourceLocation> names = new LinkedHashSet<>();
        ResourceLocation lists = new ResourceLocation("forge", "global_loot_modifiers");
        // Entries from every pack's list are merged, and any "replace" field is ignored. In Forge,
        // a list with replace set to true drops the entries of packs loaded before it.
        for (Path list : files.getOrDefault(lists, List.of())) {
            GsonHelper.m_13933_(readJson(list), "entries")
                    .forEach(name -> names.add(new ResourceLocation(name.getAsString())));
        }
        for (ResourceLocation name : names) {
            List<Path> stack = files.get(name);
            JsonObject json = readJson(stack.get(stack.size() - 1));
            Codec<? extends IGlobalLootModifier> codec = ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS
                    .getValue(new ResourceLocation(GsonHelper.m_13906_(json, "type")));
            lootModifiers.add(codec.parse(json));
        }
    }

    /** Sends each recipe's ingredients to the client as Forge does and keeps what it reads back. */
    private void syncRecipes() {
        clientRecipes.clear();
        for (Recipe<?> recipe : recipes.m_44051_()) {
            FriendlyByteBuf buffer = new FriendlyByteBuf();
            // Only the ingredients cross the buffer; the game syncs the whole recipe, with its id
            // and type, through its serializer.
            buffer.m_130130_(recipe.m_7527_().size());
            recipe.m_7527_().forEach(ingredient -> CraftingHelper.write(buffer, ingredient));
            List<Ingredient> copy = new ArrayList<>();
            for (int count = buffer.m_130242_(); count > 0; count--) {
                copy.add(CraftingHelper.read(buffer));
            }
            clientRecipes.put(recipe.m_6423_(), copy);
        }
    }

    /** Runs one console line: a host command, else the dispatcher's. */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                // Unlike the game's recipe command, which grants or takes recipes from players,
                // this prints a recipe's ingredients as the server and the client hold them.
                case "recipe" -> showRecipe(new ResourceLocation(words[1]));
                case "craft" -> craft(new ResourceLocation(words[1]), stacks(words, 2));
                case "loot" -> applyLoot(new ResourceLocation(words[1]), stacks(words, 2),
                        RandomSource.create()).forEach(out::println);
                case "trade" -> trade(stacks(words, 1));
                case "tooltip" -> tooltip(stacks(words, 1).get(0));
                default -> dispatcher.execute(line, console);
            }
        } catch (RuntimeException e) {
            out.println("Error: " + e.getMessage());
        }
    }

    /** Stacks typed as {@code id} or {@code id{tag}}, the tag read by gson's lenient parser. */
    private static ObjectArrayList<ItemStack> stacks(String[] words, int from) {
        ObjectArrayList<ItemStack> stacks = new ObjectArrayList<>();
        for (String word : Arrays.copyOfRange(words, from, words.length)) {
            int brace = word.indexOf('{');
            ResourceLocation id = new ResourceLocation(brace < 0 ? word : word.substring(0, brace));
            Item item = ForgeRegistries.ITEMS.getValue(id);
            if (item == Items.f_41852_) {
                throw new IllegalArgumentException("Unknown item " + id);
            }
            ItemStack stack = new ItemStack(item);
            if (brace >= 0) {
                JsonParser.parseString(word.substring(brace)).getAsJsonObject().entrySet()
                        .forEach(entry -> stack.m_41784_().m_128365_(entry.getKey(), tag(entry.getValue())));
            }
            stacks.add(stack);
        }
        return stacks;
    }

    /** JSON as NBT: objects, lists and strings. */
    private static Tag tag(JsonElement json) {
        if (json.isJsonObject()) {
            CompoundTag compound = new CompoundTag();
            json.getAsJsonObject().entrySet().forEach(e -> compound.m_128365_(e.getKey(), tag(e.getValue())));
            return compound;
        }
        if (json.isJsonArray()) {
            ListTag list = new ListTag();
            json.getAsJsonArray().forEach(element -> list.add(tag(element)));
            return list;
        }
        return StringTag.m_129297_(json.getAsString());
    }

    private void showRecipe(ResourceLocation id) {
        Recipe<?> recipe = recipes.byKey(id);
        if (recipe == null) {
            out.println("No recipe " + id);
            return;
        }
        out.println(id + " (" + recipe.m_6671_() + ") -> " + recipe.m_8043_(registryAccess));
        recipe.m_7527_().forEach(ingredient -> out.println("  server: " + ingredient.m_43942_()));
        clientRecipes.get(id).forEach(ingredient ->
                out.println("  client: " + Arrays.toString(ingredient.getItems())));
    }

    /** Tests the stacks against the recipe's non-empty ingredients in order. */
    private void craft(ResourceLocation id, List<ItemStack> stacks) {
        Recipe<?> recipe = recipes.byKey(id);
        if (recipe == null) {
            out.println("No recipe " + id);
            return;
        }
        List<Ingredient> needed = recipe.m_7527_().stream().filter(i -> !i.isEmpty()).toList();
        // Ingredients are matched to stacks position by position, for shapeless recipes too, which
        // the game matches in any order.
        boolean matches = needed.size() == stacks.size()
                && IntStream.range(0, needed.size()).allMatch(i -> needed.get(i).test(stacks.get(i)));
        out.println(matches ? "Crafted " + recipe.m_8043_(registryAccess) : "The stacks don't match " + id);
    }

    /** What the loaded global loot modifiers make of a roll of {@code table}. */
    public ObjectArrayList<ItemStack> applyLoot(ResourceLocation table, ObjectArrayList<ItemStack> loot,
                                                RandomSource random) {
        LootContext context = new LootContext(table, random);
        for (IGlobalLootModifier modifier : lootModifiers) {
            loot = modifier.apply(loot, context);
        }
        return loot;
    }

    /** A level-1 listing selling each stack for an emerald, through VillagerTradesEvent. */
    private void trade(List<ItemStack> stacks) {
        Item emerald = ForgeRegistries.ITEMS.getValue(new ResourceLocation("emerald"));
        List<VillagerTrades.ItemListing> listings = new ArrayList<>();
        for (ItemStack stack : stacks) {
            listings.add((trader, random) ->
                    new MerchantOffer(new ItemStack(emerald), ItemStack.f_41583_, stack, 0, 12, 1, 0.05F, 0));
        }
        Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = new Int2ObjectOpenHashMap<>();
        trades.put(1, listings);
        MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades));
        RandomSource random = RandomSource.create();
        for (VillagerTrades.ItemListing listing : trades.get(1)) {
            MerchantOffer offer = listing.m_213663_(null, random);
            out.println(offer == null ? "No offer"
                    : offer.m_45352_() + " + " + offer.m_45364_() + " -> " + offer.m_45368_());
        }
    }

    /** The stack's tooltip as the client builds it: its id, then what ItemTooltipEvent adds. */
    private void tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>(List.of(
                Component.m_237113_(ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString())));
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, lines));
        lines.forEach(line -> out.println(line.getString()
                + (line.getColor() == null ? "" : " (" + line.getColor() + ")")));
    }
}
