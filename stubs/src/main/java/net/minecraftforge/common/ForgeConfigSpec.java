// Stand-in for Forge's ForgeConfigSpec: commented boolean values in a TOML file, through night-config.
package net.minecraftforge.common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

public class ForgeConfigSpec {
    private final List<BooleanValue> values;
    private CommentedFileConfig config;

    private ForgeConfigSpec(List<BooleanValue> values) { this.values = values; }

    /** The host's loading: reads the file, adds each missing key with its default and comment, saves. */
    public void load(Path file) throws IOException {
        Files.createDirectories(file.getParent());
        config = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build();
        config.load();
        for (BooleanValue value : values) {
            // Only a missing or non-boolean value takes the default; keys the spec does not define
            // stay in the file, where Forge's correction removes them.
            if (!(config.get(value.path) instanceof Boolean)) config.set(value.path, value.defaultValue);
            config.setComment(value.path, value.comment);
        }
        config.save();
    }

    public void save() { config.save(); }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<BooleanValue> values = new ArrayList<>();
        private String comment;

        public Builder push(String name) { section.add(name); return this; }
        public Builder pop() { section.remove(section.size() - 1); return this; }
        public Builder comment(String comment) { this.comment = comment; return this; }

        public BooleanValue define(String key, boolean defaultValue) {
            List<String> path = new ArrayList<>(section);
            path.add(key);
            BooleanValue value = new BooleanValue(path, comment, defaultValue);
            values.add(value);
            comment = null;
            return value;
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(values);
            values.forEach(value -> value.spec = spec);
            return spec;
        }
    }

    public static class BooleanValue {
        private final List<String> path;
        private final String comment;
        private final boolean defaultValue;
        private ForgeConfigSpec spec;

        private BooleanValue(List<String> path, String comment, boolean defaultValue) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
        }

        public Boolean get() {
            if (spec.config == null) throw new IllegalStateException("Cannot get config value before config is loaded");
            return spec.config.get(path);
        }

        public void set(Boolean value) { spec.config.set(path, value); }
    }
}
