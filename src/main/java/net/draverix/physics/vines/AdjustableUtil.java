/*
 * Turns a setting object into rows by reflection. Each marked field of the object's own class
 * becomes an option chosen by the field's type, with an optional caption row before it, and every
 * option's getter and setter use field.get and field.set on that same object. Booleans and enums
 * cycle, long fields pick an animation key, Strings become text, particle or sound fields, and any
 * other type is treated as a number on a slider.
 */
package net.draverix.physics.vines;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.draverix.physics.settings.gui.AnimationOption;
import net.draverix.physics.settings.gui.LabelOption;
import net.draverix.physics.settings.gui.ParticleOption;
import net.draverix.physics.settings.gui.SoundOption;
import net.draverix.physics.settings.gui.TextOption;
import net.draverix.physics.settings.gui.legacy.CycleOption;
import net.draverix.physics.settings.gui.legacy.LegacyOption;
import net.draverix.physics.settings.gui.legacy.ProgressOption;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Builds the options for the fields of a setting that are marked with Adjustable, in declaration
 * order. Every change is written straight into the setting.
 */
public class AdjustableUtil {

	public static List<LegacyOption> generateOptions(Screen screen, Object setting) {
		return generateOptions(screen, setting, null, null);
	}

	/**
	 * changed runs after every change; regenerate also runs after a cycle, so the rows can be
	 * rebuilt. Either may be null.
	 */
	public static List<LegacyOption> generateOptions(Screen screen, Object setting, Runnable regenerate, Runnable changed) {
		List<LegacyOption> options = new ArrayList<>();
		// getDeclaredFields returns only the class's own fields, so marked fields of a superclass
		// get no option.
		for (Field field : setting.getClass().getDeclaredFields()) {
			Adjustable adjustable = field.getAnnotation(Adjustable.class);
			if (adjustable == null) {
				continue;
			}
			if (!adjustable.section().isEmpty()) {
				options.add(new LabelOption(adjustable.section()));
			}
			options.add(option(setting, field, adjustable, regenerate, changed));
		}
		return options;
	}

	/**
	 * In the number branch, int fields store the slider value rounded, so 2.6 becomes 3, and float
	 * fields narrow it; the label shows the field's current value, and the slider has no tooltip.
	 */
	private static LegacyOption option(Object setting, Field field, Adjustable adjustable, Runnable regenerate, Runnable changed) {
		String caption = adjustable.value();
		Class<?> type = field.getType();
		if (type == boolean.class) {
			// The setter writes the value and runs changed before regenerate, so rebuilt rows
			// already read the new value.
			return CycleOption.createOnOff(caption, (options) -> (Boolean) get(field, setting), (options, option, value) -> {
				set(field, setting, value, changed);
				run(regenerate);
			});
		}
		if (type.isEnum()) {
			return CycleOption.create(caption, (Object[]) type.getEnumConstants(), (options) -> get(field, setting), (options, option, value) -> {
				set(field, setting, value, changed);
				run(regenerate);
			});
		}
		if (type == long.class) {
			// The key of an animation.
			return new AnimationOption(caption, () -> (Long) get(field, setting), (value) -> set(field, setting, value, changed), true);
		}
		if (type == String.class) {
			// The text is read once here, when the option is made, not each time its widget is
			// built.
			String value = (String) get(field, setting);
			return switch (adjustable.kind()) {
				case TEXT -> new TextOption(caption, value, (text) -> set(field, setting, text, changed));
				case PARTICLE -> new ParticleOption(caption, value, (text) -> set(field, setting, text, changed));
				case SOUND -> new SoundOption(caption, value, (text) -> set(field, setting, text, changed));
			};
		}
		// A number: double, float or int.
		return new ProgressOption(caption, adjustable.min(), adjustable.max(), (float) adjustable.step(),
				(options) -> ((Number) get(field, setting)).doubleValue(), (options, value) -> {
					set(field, setting, type == int.class ? (Object) (int) Math.round(value) : type == float.class ? (Object) value.floatValue() : value, changed);
				}, (options, option) -> Component.m_237113_(caption + ": " + get(field, setting)), null);
	}

	private static Object get(Field field, Object setting) {
		try {
			return field.get(setting);
		} catch (IllegalAccessException e) {
			// An access failure becomes an unchecked exception, so the lambdas above need no
			// throws clause.
			throw new IllegalStateException(e);
		}
	}

	private static void set(Field field, Object setting, Object value, Runnable changed) {
		try {
			// changed runs only after a successful write; a failed write throws first.
			field.set(setting, value);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		run(changed);
	}

	private static void run(Runnable runnable) {
		if (runnable != null) {
			runnable.run();
		}
	}
}
