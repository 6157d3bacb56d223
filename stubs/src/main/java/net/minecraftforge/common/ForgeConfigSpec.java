// Stand-in for Forge: values are read from and written to a TOML file.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.*;
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.function.Predicate;

public record ForgeConfigSpec(List<ConfigValue<?>> values) {
    // A missing, wrong-typed or refused value gets its default back; then the file is written.
    public void load(Path file) throws IOException {
        Files.createDirectories(file.getParent());
        CommentedConfig toml = new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING);
        for (ConfigValue<?> value : values) {
            Object raw = toml.get(value.path);
            if (raw instanceof Number number && value.def instanceof Double) raw = number.doubleValue();
            value.value = value.valid.test(raw) ? raw : value.def;
            toml.set(value.path, value.value);
            toml.setComment(value.path, value.comment);
        }
        new TomlWriter().write(toml, file, WritingMode.REPLACE);
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        /**
         * Unlike Forge, which clears the comment after each define, this comment stays on every
         * later value until replaced.
         */
        public Builder comment(String comment) { this.comment = comment; return this; }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> def, Predicate<Object> validator) {
            return add(new ConfigValue<>(), path, def, raw -> raw instanceof List<?> list && list.stream().allMatch(validator));
        }

        public DoubleValue defineInRange(String path, double def, double min, double max) {
            return add(new DoubleValue(), path, def, raw -> raw instanceof Double number && number >= min && number <= max);
        }

        public BooleanValue define(String path, boolean def) { return add(new BooleanValue(), path, def, raw -> raw instanceof Boolean); }

        private <V extends ConfigValue<?>> V add(V value, String path, Object def, Predicate<Object> valid) {
            value.path = path;
            value.def = def;
            value.valid = valid;
            value.comment = comment;
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(List.copyOf(values)); }
    }

    public static class ConfigValue<T> {
        String path, comment;
        Object def, value;
        Predicate<Object> valid;

        /**
         * Returns null before load, where Forge throws instead.
         */
        @SuppressWarnings("unchecked")
        public T get() { return (T) value; }
    }

    public static class DoubleValue extends ConfigValue<Double> {}

    public static class BooleanValue extends ConfigValue<Boolean> {}
}
