// Stand-in for Forge's net.minecraftforge.common.ForgeConfigSpec, not the real class: only the members RSMC uses.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileConfig;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Builder records each value under the current push/pop path, with the last pending comment. build
 * hands the values to the spec. setConfig resets keys that are missing or invalid to their
 * defaults and saves the file. Each value's get reads the live config and falls back to its
 * default when nothing is loaded or the stored value is invalid.
 */
public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
        for (ConfigValue<?> value : values) value.spec = this;
    }

    /** Takes the loaded file: keys that are missing or invalid get their defaults, then the file is saved. */
    public void setConfig(CommentedConfig config) {
        this.config = config;
        for (ConfigValue<?> value : values) {
            if (!value.isValid(config.get(value.path))) config.set(value.path, value.defaultValue);
            if (value.comment != null) config.setComment(value.path, value.comment);
        }
        if (config instanceof FileConfig) ((FileConfig) config).save();
    }

    public static class Builder {
        private final List<String> current = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(String path) {
            current.add(path);
            return this;
        }

        public Builder pop() {
            // With no path pushed, this throws IndexOutOfBoundsException, whereas Forge's builder
            // rejects an over-pop with IllegalArgumentException.
            current.remove(current.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(path(name), defaultValue));
        }

        public ConfigValue<String> define(String name, String defaultValue) {
            return add(new ConfigValue<>(path(name), defaultValue));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(path(name), defaultValue, min, max));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(new ArrayList<>(values));
        }

        private List<String> path(String name) {
            List<String> path = new ArrayList<>(current);
            path.add(name);
            return path;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            value.comment = comment;
            comment = null;
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        final List<String> path;
        final T defaultValue;
        String comment;
        ForgeConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
        }

        boolean isValid(Object value) {
            return value != null && defaultValue.getClass().isInstance(value);
        }

        @SuppressWarnings("unchecked")
        T convert(Object value) {
            return (T) value;
        }

        @Override
        public T get() {
            if (spec == null || spec.config == null) return defaultValue;
            Object value = spec.config.get(path);
            return isValid(value) ? convert(value) : defaultValue;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue) {
            super(path, defaultValue);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        private final int min, max;

        IntValue(List<String> path, int defaultValue, int min, int max) {
            super(path, defaultValue);
            this.min = min;
            this.max = max;
        }

        @Override
        boolean isValid(Object value) {
            if (!(value instanceof Number)) return false;
            long number = ((Number) value).longValue();
            return number >= min && number <= max;
        }

        @Override
        Integer convert(Object value) {
            return ((Number) value).intValue();
        }
    }
}
