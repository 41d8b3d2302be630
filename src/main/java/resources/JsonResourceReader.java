package resources;

import android.content.res.Resources;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a JSON raw resource (the table definition or the scoring rules). The table definition is
 * an array of tables, each {"name": "tbl_X", "columns": [{"name": "col", "type": "INTEGER"}, ...]},
 * from which the CREATE TABLE and DROP TABLE statements are built.
 */
public class JsonResourceReader {

    public String json;

    /**
     * Reads the whole resource as UTF-8 text; the JSON is parsed only when a read method is called.
     */
    public JsonResourceReader(Resources resources, int resourceId) throws IOException {
        InputStream inputStream = resources.openRawResource(resourceId);
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            json = new String(outputStream.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            inputStream.close();
        }
    }

    public JSONArray readJsonArray() throws JSONException {
        return new JSONArray(json);
    }

    /**
     * One CREATE TABLE IF NOT EXISTS statement per table, in the order of the definition, so a table
     * kept through an upgrade (the preferences) is not created twice.
     */
    public String[] readCreateQueries() throws IOException, JSONException {
        JSONArray tables = readJsonArray();
        String[] queries = new String[tables.length()];
        for (int i = 0; i < tables.length(); i++) {
            JSONObject table = tables.getJSONObject(i);
            JSONArray columns = table.getJSONArray("columns");
            StringBuilder query = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table.getString("name")).append(" (");
            for (int c = 0; c < columns.length(); c++) {
                JSONObject column = columns.getJSONObject(c);
                if (c > 0) {
                    query.append(", ");
                }
                query.append('`').append(column.getString("name")).append("` ").append(column.getString("type"));
            }
            queries[i] = query.append(")").toString();
        }
        return queries;
    }

    public String[] readDropQueries() throws JSONException {
        JSONArray tables = readJsonArray();
        String[] queries = new String[tables.length()];
        for (int i = 0; i < tables.length(); i++) {
            queries[i] = "DROP TABLE IF EXISTS " + tables.getJSONObject(i).getString("name");
        }
        return queries;
    }
}
