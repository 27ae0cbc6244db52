// Stand-in for Minecraft 1.19.2's client entry point: a host loop that starts the mods, prints each frame as text and takes commands from standard input.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.datafixers.util.Pair;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BannerRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.entity.BannerBlockEntity;
import net.minecraft.world.level.block.entity.BannerPattern;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Main {
	private static final StringBuilder frame = new StringBuilder();

	public static void print(String line) {
		frame.append(line).append('\n');
	}

	public static void main(String[] args) throws Exception {
		run(args, new BufferedReader(new InputStreamReader(System.in)), System.out);
	}

	public static void run(String[] args, BufferedReader in, PrintStream out) throws Exception {
		ServerData server = null;
		List<String> mods = new ArrayList<>();
		for (int i = 0; i < args.length; i++) {
			if (args[i].equals("--server")) {
				// The game's --server option names an address to join, while here the word after
				// it is skipped unread and only a default ServerData is made.
				server = new ServerData();
				i++;
			} else {
				mods.add(args[i]);
			}
		}
		frame.setLength(0);
		Minecraft minecraft = new Minecraft(server, 400, 240);
		for (String mod : mods) {
			Class.forName(mod).getConstructor().newInstance();
		}
		// as the mods list's "Config" button does
		minecraft.m_91152_(ModLoadingContext.get().extension(ConfigScreenHandler.ConfigScreenFactory.class).screenFunction().apply(minecraft, null));
		BannerRenderer bannerRenderer = new BannerRenderer();
		List<Object> bannerMixins = applyMixins(BannerRenderer.class, bannerRenderer);
		Map<String, BannerBlockEntity> banners = new HashMap<>();
		int mouseX = 0;
		int mouseY = 0;
		printFrame(out, minecraft, mouseX, mouseY);
		// In place of the game's render loop, each line of input is one command and every command
		// ends in a printed frame; the loop ends when input runs out.
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" ");
			Screen screen = minecraft.f_91080_;
			switch (words[0]) {
				case "click", "hover", "scroll" -> {
					mouseX = Integer.parseInt(words[1]);
					mouseY = Integer.parseInt(words[2]);
					if (screen != null && words[0].equals("click")) {
						screen.m_6375_(mouseX, mouseY, 0);
					} else if (screen != null && words[0].equals("scroll")) {
						screen.m_6050_(mouseX, mouseY, Double.parseDouble(words[3]));
					}
				}
				case "type" -> {
					for (char c : line.trim().substring(4).trim().toCharArray()) {
						if (screen != null) {
							screen.m_5534_(c, 0);
						}
					}
				}
				case "key" -> {
					if (screen != null) {
						screen.m_7933_(Integer.parseInt(words[1]), 0, 0);
					}
				}
				case "wait" -> Thread.sleep(Long.parseLong(words[1]));
				case "player" -> {
					if (minecraft.f_91073_ == null) {
						minecraft.f_91073_ = new ClientLevel();
					}
					minecraft.f_91074_ = new LocalPlayer(blockPos(words));
				}
				case "banner" -> {
					BlockPos pos = blockPos(words);
					BannerBlockEntity banner = banners.computeIfAbsent(pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_(), key -> new BannerBlockEntity(pos, minecraft.f_91073_));
					// the layers as pattern and colour pairs; none given is a plain white banner
					String[] layers = words.length > 4 ? Arrays.copyOfRange(words, 4, words.length) : new String[] { "base", "white" };
					banner.patterns = new ArrayList<>();
					for (int i = 0; i + 1 < layers.length; i += 2) {
						ResourceKey<BannerPattern> pattern = new ResourceKey<>(new ResourceLocation(layers[i]));
						banner.patterns.add(Pair.of(() -> Optional.of(pattern), DyeColor.valueOf(layers[i + 1].toUpperCase(Locale.ROOT))));
					}
					renderBanner(bannerRenderer, bannerMixins, banner);
				}
				default -> print("unknown command: " + line);
			}
			printFrame(out, minecraft, mouseX, mouseY);
		}
	}

	private static BlockPos blockPos(String[] words) {
		return new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
	}

	private static void printFrame(PrintStream out, Minecraft minecraft, int mouseX, int mouseY) {
		Screen screen = minecraft.f_91080_;
		if (screen != null) {
			screen.m_6305_(new PoseStack(), mouseX, mouseY, 0.0F);
		}
		out.println(screen == null ? "(no screen)" : "== " + screen.getClass().getSimpleName() + " \"" + screen.m_96636_().m_6111_() + "\"");
		out.print(frame);
		out.println();
		out.flush();
		frame.setLength(0);
	}

	/**
	 * Draws a banner as the game does once the mixins are applied: every HEAD injector runs first
	 * and the vanilla render only when none cancelled it.
	 */
	public static void renderBanner(BannerRenderer renderer, List<Object> mixins, BannerBlockEntity banner) throws Exception {
		Map<BufferBuilder, RenderType> batch = new LinkedHashMap<>();
		MultiBufferSource buffers = type -> {
			BufferBuilder builder = new BufferBuilder();
			batch.put(builder, type);
			return builder;
		};
		CallbackInfo info = new CallbackInfo("render", true);
		// Every @Inject method of the mixin is called, whatever method or point it names, while
		// the Mixin library runs only the injectors aimed at the method being run.
		for (Object mixin : mixins) {
			for (Method method : mixin.getClass().getSuperclass().getDeclaredMethods()) {
				if (method.isAnnotationPresent(Inject.class)) {
					method.invoke(mixin, banner, 0.0F, new PoseStack(), buffers, 0xF000F0, 0, info);
				}
			}
		}
		if (!info.isCancelled()) {
			renderer.m_6922_(banner, 0.0F, new PoseStack(), buffers, 0xF000F0, 0);
		}
		// the batch ends: each buffer that took vertices is drawn
		batch.forEach((builder, type) -> {
			BufferBuilder.RenderedBuffer buffer = builder.m_231175_();
			if (buffer.vertices() > 0) {
				print(buffer.vertices() + " vertices drawn, texture " + type.texture + ", color " + RenderSystem.color(buffer.color()));
			}
		});
	}

	/**
	 * One instance of each mixin of physicsmod.mixins.json that targets the given class. The mixin
	 * stays abstract as written, so a concrete subclass is made on the fly; shadowed fields take the
	 * target's values.
	 */
	public static List<Object> applyMixins(Class<?> targetClass, Object target) throws Exception {
		List<Object> mixins = new ArrayList<>();
		JsonObject config = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/physicsmod.mixins.json"))).getAsJsonObject();
		for (JsonElement name : config.getAsJsonArray("client")) {
			Class<?> mixin = Class.forName(config.get("package").getAsString() + "." + name.getAsString());
			ClassNode node = new ClassNode();
			new ClassReader(mixin.getResourceAsStream(mixin.getSimpleName() + ".class")).accept(node, ClassReader.SKIP_CODE);
			boolean targets = false;
			for (AnnotationNode annotation : node.invisibleAnnotations == null ? List.<AnnotationNode>of() : node.invisibleAnnotations) {
				targets |= annotation.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;") && ((List<?>) annotation.values.get(1)).contains(Type.getType(targetClass));
			}
			if (targets) {
				Object instance = concreteSubclass(mixin).getConstructor().newInstance();
				for (Field field : mixin.getDeclaredFields()) {
					if (field.isAnnotationPresent(Shadow.class)) {
						Field shadowed = targetClass.getDeclaredField(field.getName());
						shadowed.setAccessible(true);
						field.setAccessible(true);
						// The shadow gets a one-time copy of the target's value, so a later
						// reassignment of the target's field is not seen, while in the Mixin
						// library a shadow is the target's own field.
						field.set(instance, shadowed.get(target));
					}
				}
				mixins.add(instance);
			}
		}
		return mixins;
	}

	private static Class<?> concreteSubclass(Class<?> mixin) throws Exception {
		try {
			// made already by an earlier run in this JVM
			return Class.forName(mixin.getName() + "$Applied");
		} catch (ClassNotFoundException e) {
			// made below
		}
		// The Mixin library never instantiates a mixin, so here an abstract mixin gets a generated
		// public subclass whose only code is a no-argument constructor that calls super.
		String superName = Type.getInternalName(mixin);
		ClassWriter writer = new ClassWriter(0);
		writer.visit(Opcodes.V17, Opcodes.ACC_PUBLIC, superName + "$Applied", null, superName, null);
		MethodVisitor init = writer.visitMethod(Opcodes.ACC_PUBLIC, "<init>", "()V", null, null);
		init.visitCode();
		init.visitVarInsn(Opcodes.ALOAD, 0);
		init.visitMethodInsn(Opcodes.INVOKESPECIAL, superName, "<init>", "()V", false);
		init.visitInsn(Opcodes.RETURN);
		init.visitMaxs(1, 1);
		init.visitEnd();
		writer.visitEnd();
		return MethodHandles.privateLookupIn(mixin, MethodHandles.lookup()).defineClass(writer.toByteArray());
	}
}
