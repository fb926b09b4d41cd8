// Stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.*;

public class YamlConfiguration {
    private final File file;
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private Map<String, Object> root;

    public YamlConfiguration(File file) {
        this.file = file;
        try (Reader in = new FileReader(file)) {
            root = new Yaml().load(in);
        } catch (IOException noFileYet) {}
        if (root == null) root = new LinkedHashMap<>();
    }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) value = value instanceof Map<?, ?> section ? section.get(key) : null;
        return value;
    }

    public void set(String path, Object value) {
        Map<String, Object> section = root;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) section = (Map<String, Object>) section.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
        section.put(keys[keys.length - 1], value);
    }

    public void addDefault(String path, Object value) { defaults.put(path, value); }
    public YamlConfiguration options() { return this; }
    public void copyDefaults(boolean copy) { if (copy) defaults.forEach((path, value) -> { if (get(path) == null) set(path, value); }); }
    /**
     * Only a String counts; Bukkit's getString gives any non-null value's text.
     */
    public String getString(String path, String def) { return get(path) instanceof String s ? s : def; }
    public double getDouble(String path, double def) { return get(path) instanceof Number n ? n.doubleValue() : def; }
    public int getInt(String path, int def) { return get(path) instanceof Number n ? n.intValue() : def; }

    public void save() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer out = new FileWriter(file)) {
            new Yaml(options).dump(root, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
