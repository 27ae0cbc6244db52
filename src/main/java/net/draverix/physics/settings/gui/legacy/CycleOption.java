/*
 * Cycles a setting through a fixed array. The getter reads the current value from Options, each
 * click passes the following value to the setter, and the label is then rebuilt from the getter,
 * so it shows what the setter really stored. An optional tooltip function maps the current value
 * to tooltip lines; createOnOff is the Boolean case, shown as ON or OFF.
 */
package net.draverix.physics.settings.gui.legacy;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.TooltipAccessor;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

/**
 * A button showing "Caption: VALUE" that steps to the next of a fixed array of values on each
 * click.
 */
public class CycleOption<T> extends LegacyOption {

	private final T[] values;
	private final Function<Options, T> getter;
	private final Setter<T> setter;
	private Function<Minecraft, Function<T, List<FormattedCharSequence>>> tooltip;

	private CycleOption(String caption, T[] values, Function<Options, T> getter, Setter<T> setter) {
		super(caption);
		this.values = values;
		this.getter = getter;
		this.setter = setter;
	}

	public static CycleOption<Boolean> createOnOff(String caption, Function<Options, Boolean> getter, Setter<Boolean> setter) {
		// With the order true, false, a click on ON gives OFF and a click on OFF gives ON.
		return create(caption, new Boolean[] { true, false }, getter, setter);
	}

	public static <T> CycleOption<T> create(String caption, T[] values, Function<Options, T> getter, Setter<T> setter) {
		return new CycleOption<>(caption, values, getter, setter);
	}

	/**
	 * Returns this so the call can be chained after create; it affects only buttons built
	 * afterwards.
	 */
	public CycleOption<T> setTooltip(Function<Minecraft, Function<T, List<FormattedCharSequence>>> tooltip) {
		this.tooltip = tooltip;
		return this;
	}

	@Override
	public AbstractWidget createButton(Options options, int x, int y, int width) {
		// The tooltip is built once for each button; without one the button has none.
		return new CycleButton(options, x, y, width, tooltip == null ? value -> null : tooltip.apply(Minecraft.m_91087_()));
	}

	private Component message(Options options) {
		T value = getter.apply(options);
		// Booleans read ON or OFF; any other value goes through string concatenation, so null
		// reads "null".
		return Component.m_237113_(caption + ": " + (value instanceof Boolean on ? (on ? "ON" : "OFF") : value));
	}

	public interface Setter<T> {
		void accept(Options options, CycleOption<T> option, T value);
	}

	private class CycleButton extends Button implements TooltipAccessor {

		private final Options options;
		private final Function<T, List<FormattedCharSequence>> lines;

		CycleButton(Options options, int x, int y, int width, Function<T, List<FormattedCharSequence>> lines) {
			// The press action is empty because clicks are handled in the m_5691_ override below.
			super(x, y, width, 20, message(options), button -> {});
			this.options = options;
			this.lines = lines;
		}

		@Override
		public void m_5691_() {
			// After the last value comes the first; an unknown value also goes to the first.
			int next = (Arrays.asList(values).indexOf(getter.apply(options)) + 1) % values.length;
			setter.accept(options, CycleOption.this, values[next]);
			m_93666_(message(options));
		}

		@Override
		public List<FormattedCharSequence> m_141932_() {
			// Asked with the current value on each call, so the tooltip follows each change.
			return lines.apply(getter.apply(options));
		}
	}
}
