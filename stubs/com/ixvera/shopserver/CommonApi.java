package com.ixvera.shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shop server area (stand-in backend, see ShopServer): the calls many screens share — banners by
 * typeid, agreements by category_id, file upload, and the goods/user config. Seed: common-data.json.
 */
public class CommonApi implements ShopServer.Area {
    public JsonArray banners;
    public JsonObject agreements;
    public JsonObject config;
    /** Uploaded files, in order; their bytes are in server.files under "path". */
    public final List<Map<String, Object>> uploads = new ArrayList<>();

    @Override
    public void install(ShopServer server) {
        JsonObject seed = server.seed("common-data.json");
        banners = seed.getAsJsonArray("banners");
        agreements = seed.getAsJsonObject("agreements");
        config = seed.getAsJsonObject("config");

        server.on("/api/v1/5c94aa1a043e7", call -> {
            int typeid = call.intParam("typeid", -1);
            if (typeid < 0) return call.refuse(0, "typeid is required");
            JsonArray list = new JsonArray();
            for (JsonElement b : banners) {
                JsonObject banner = b.getAsJsonObject();
                if (banner.get("typeid").getAsInt() != typeid) continue;
                banner = banner.deepCopy();
                banner.addProperty("thumb", server.absolute(banner.get("thumb").getAsString()));
                list.add(banner);
            }
            return call.ok(list);
        });

        server.on("/api/v1/5d63befcb25d9", call -> {
            JsonObject agreement = agreements.getAsJsonObject(call.need("category_id"));
            if (agreement == null) return call.refuse(0, "No such agreement");
            return call.ok(agreement);
        });

        // uploads: one sent without files (its pictures already here) gives an empty list
        server.on("/api/v1/5d5fa8984f0c2", call -> {
            call.user();
            List<Map<String, Object>> items = new ArrayList<>();
            for (ShopServer.Part part : call.files) {
                int id = uploads.size() + 1;
                String name = part.filename == null ? "" : part.filename;
                String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
                String path = "/uploads/" + id + ext;
                server.files.put(path, part.bytes);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", id);
                item.put("path", path);
                item.put("thumb", server.absolute(path));
                uploads.add(item);
                items.add(item);
            }
            return call.ok(items, "Uploaded");
        });

        server.on("/api/v1/5f802beb5cb06", call -> {
            JsonObject values = config.getAsJsonObject(call.need("code"));
            if (values == null) return call.refuse(0, "Unknown config code");
            return call.ok(values);
        });
    }
}
