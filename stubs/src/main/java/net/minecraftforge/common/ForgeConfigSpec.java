// Forge stand-in.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import java.util.*;
import java.util.function.Function;

public class ForgeConfigSpec {
	private final List<ConfigValue<?>> values;

	private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

	/**
	 * Returns nothing here, unlike Forge's count of corrections, and it also loads each value, so
	 * get gives the default until this runs.
	 */
	public void correct(CommentedConfig config) { values.forEach(value -> value.load(config)); }

	public static class Builder {
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private String[] comment = {};

		public Builder comment(String... comment) {
			this.comment = comment;
			return this;
		}

		public BooleanValue define(String path, boolean defaultValue) {
			return add(new BooleanValue(), path, defaultValue, raw -> raw instanceof Boolean b ? b : null);
		}

		public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
			return add(new DoubleValue(), path, defaultValue, raw -> raw instanceof Number n
					&& n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null);
		}

		private <T, V extends ConfigValue<T>> V add(V value, String path, T defaultValue, Function<Object, T> convert) {
			value.path = path;
			value.comment = comment;
			value.value = value.defaultValue = defaultValue;
			value.convert = convert;
			values.add(value);
			comment = new String[0];
			return value;
		}

		public ForgeConfigSpec build() { return new ForgeConfigSpec(List.copyOf(values)); }
	}

	public static class ConfigValue<T> {
		String path;
		String[] comment;
		T defaultValue, value;
		Function<Object, T> convert;

		public T get() { return value; }

		void load(CommentedConfig config) {
			value = convert.apply(config.get(path));
			if (value == null)
				config.set(path, value = defaultValue);
			config.setComment(path, " " + String.join("\n ", comment));
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean> {}

	public static class DoubleValue extends ConfigValue<Double> {}
}
