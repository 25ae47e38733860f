package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The stand-in's data: every stubs/data/*.json file is an object of named tables (arrays of
 * rows), all merged into one set of tables, read once and then changed in memory only.
 */
public class Store {

    private final JsonObject tables = new JsonObject();
    /** The data directory; files the server hosts lie below it. */
    public final Path dir;

    Store(Path dir) throws IOException {
        this.dir = dir;
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.json")) {
            for (Path file : files) {
                JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
                for (String name : data.keySet()) {
                    tables.add(name, data.get(name));
                }
            }
        }
    }

    /** A table's rows; a table that no file has starts empty. */
    public JsonArray table(String name) {
        if (!tables.has(name)) {
            tables.add(name, new JsonArray());
        }
        return tables.getAsJsonArray(name);
    }

    /** The rows of a table that pass the test. */
    public List<JsonObject> rows(String table, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement row : table(table)) {
            if (test.test(row.getAsJsonObject())) {
                found.add(row.getAsJsonObject());
            }
        }
        return found;
    }

    /** The first row whose field equals the value (compared as text, case ignored); null if none. */
    public JsonObject find(String table, String field, String value) {
        List<JsonObject> found = rows(table, row -> row.has(field) && !row.get(field).isJsonNull()
                && row.get(field).getAsString().equalsIgnoreCase(value));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The next free number in a table's numeric id field. */
    public int nextId(String table, String field) {
        int max = 0;
        for (JsonElement row : table(table)) {
            max = Math.max(max, row.getAsJsonObject().get(field).getAsInt());
        }
        return max + 1;
    }
}
