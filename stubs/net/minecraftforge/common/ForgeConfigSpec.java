// Stand-in for the loader (Forge 28), which can't be had here: only what the mod calls.
package net.minecraftforge.common;

/** No config file is read or written here: every value starts at its default. */
public class ForgeConfigSpec {
    public static class Builder {
        public Builder push(String path) {
            return this;
        }

        public Builder pop() {
            return this;
        }

        public Builder comment(String comment) {
            return this;
        }

        public Builder translation(String key) {
            return this;
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            return new ConfigValue<>(defaultValue);
        }

        @SafeVarargs
        public final <V extends Enum<V>> ConfigValue<V> defineEnum(String path, V defaultValue, V... acceptableValues) {
            return define(path, defaultValue);
        }

        public <V extends Comparable<? super V>> ConfigValue<V> defineInRange(String path, V defaultValue, V min, V max) {
            // Min and max are ignored; Forge corrects a loaded value outside them to the default.
            return define(path, defaultValue);
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec();
        }
    }

    public static class ConfigValue<T> {
        private volatile T value;

        ConfigValue(T defaultValue) {
            value = defaultValue;
        }

        public T get() {
            return value;
        }

        /** As editing the config file would. */
        public void set(T value) {
            this.value = value;
        }
    }
}
