/*
 * Binds a number in Options to a slider. The slider's handle holds a fraction from 0 to 1. When
 * the handle moves, the fraction is mapped to min..max, snapped to a multiple of step, clamped,
 * passed to the setter and read back through the getter, so the handle always sits at the stored
 * value. The label comes from toString each time it is refreshed.
 */
package net.draverix.physics.settings.gui.legacy;

import java.math.BigDecimal;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.TooltipAccessor;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

/**
 * A slider from min to max whose values snap to the step. The tooltip may be null.
 */
public class ProgressOption extends LegacyOption {

	private final double min;
	private final double max;
	private final float step;
	private final Function<Options, Double> getter;
	private final BiConsumer<Options, Double> setter;
	private final BiFunction<Options, ProgressOption, Component> toString;
	private final Function<Minecraft, List<FormattedCharSequence>> tooltip;

	public ProgressOption(String caption, double min, double max, float step, Function<Options, Double> getter,
			BiConsumer<Options, Double> setter, BiFunction<Options, ProgressOption, Component> toString,
			Function<Minecraft, List<FormattedCharSequence>> tooltip) {
		super(caption);
		this.min = min;
		this.max = max;
		this.step = step;
		this.getter = getter;
		this.setter = setter;
		this.toString = toString;
		this.tooltip = tooltip;
	}

	public double get(Options options) {
		return getter.apply(options);
	}

	@Override
	public AbstractWidget createButton(Options options, int x, int y, int width) {
		// The tooltip lines are made once per slider; with a null tooltip, m_141932_ returns null.
		return new Slider(options, x, y, width, tooltip == null ? null : tooltip.apply(Minecraft.m_91087_()));
	}

	private class Slider extends AbstractSliderButton implements TooltipAccessor {

		private final Options options;
		private final List<FormattedCharSequence> lines;

		Slider(Options options, int x, int y, int width, List<FormattedCharSequence> lines) {
			// The starting fraction is (value - min) / (max - min), so a value of 0.5 on a 0 to 2
			// range starts at 0.25.
			super(x, y, width, 20, toString.apply(options, ProgressOption.this), (get(options) - min) / (max - min));
			this.options = options;
			this.lines = lines;
		}

		@Override
		protected void m_5697_() {
			double value = min + f_93577_ * (max - min);
			// Snapped in decimal, so that steps of 0.05 give 0.55 and not 0.5500000082.
			value = new BigDecimal(Float.toString(step)).multiply(BigDecimal.valueOf(Math.round(value / step))).doubleValue();
			setter.accept(options, Math.max(min, Math.min(max, value)));
			// Setting the fraction from the stored value moves the handle onto the snapped,
			// clamped position.
			f_93577_ = (get(options) - min) / (max - min);
		}

		@Override
		protected void m_5695_() {
			m_93666_(toString.apply(options, ProgressOption.this));
		}

		@Override
		public List<FormattedCharSequence> m_141932_() {
			return lines;
		}
	}
}
