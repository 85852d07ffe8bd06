package com.ixvera.shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Shop server area (stand-in backend, see ShopServer): the address book. Each user's delivery
 * addresses with the region names and GB/T 2260 codes the app's city picker sends, at most one of
 * them the default (making one the default clears the user's others); the list shows the default
 * first. Address tags: the public ones of the seed plus each user's own. Seed: address-data.json.
 */
public class AddressApi implements ShopServer.Area {
    public List<Address> addresses;
    public List<Tag> tags;

    public static final class Address {
        public int address_id;
        public int user_id;
        public String name;
        /** 1 man, 0 woman. */
        public int sex;
        public String mobile;
        public String province;
        public String city;
        public String district;
        public String province_id;
        public String city_id;
        public String district_id;
        /** Street and house number. */
        public String address;
        public String label_name;
        /** "1" default, "0" not. */
        public String is_default;
    }

    public static final class Tag {
        public int id;
        /** 0 for a public tag. */
        public int user_id;
        public String name;
        public int is_public;
        public String create_time;
    }

    @Override
    public void install(ShopServer server) {
        JsonObject seed = server.seed("address-data.json");
        addresses = server.list(seed.get("addresses"), Address.class);
        tags = server.list(seed.get("tags"), Tag.class);

        // list: the default first, then newest first
        server.on("/api/v1/5cadcdd909c17", call -> {
            ShopServer.User user = call.user();
            List<Address> mine = new ArrayList<>();
            for (Address a : addresses) if (a.user_id == user.id) mine.add(a);
            mine.sort(Comparator.comparing((Address a) -> !"1".equals(a.is_default)).thenComparing(a -> -a.address_id));
            return call.ok(mine);
        });

        // detail
        server.on("/api/v1/5cadc769e4f16", call -> call.ok(find(call.user(), call.need("address_id"))));

        // add
        server.on("/api/v1/5cadb304426d8", call -> {
            ShopServer.User user = call.user();
            Address a = new Address();
            a.user_id = user.id;
            fill(a, call);
            a.address_id = server.nextId();
            addresses.add(a);
            if ("1".equals(a.is_default)) makeDefault(a);
            return call.ok(null, "Address added");
        });

        // edit
        server.on("/api/v1/5cadcf462e1ad", call -> {
            Address a = find(call.user(), call.need("address_id"));
            Address edited = new Address();
            edited.user_id = a.user_id;
            fill(edited, call);
            edited.address_id = a.address_id;
            addresses.set(addresses.indexOf(a), edited);
            if ("1".equals(edited.is_default)) makeDefault(edited);
            return call.ok(null, "Address saved");
        });

        // delete one or more (comma-separated ids)
        server.on("/api/v1/5cadd0d3a0c93", call -> {
            ShopServer.User user = call.user();
            List<Address> gone = new ArrayList<>();
            for (String id : call.need("address_ids").split(",")) gone.add(find(user, id.trim()));
            addresses.removeAll(gone);
            return call.ok(null, "Deleted");
        });

        // set default
        server.on("/api/v1/5ff5902086b3a", call -> {
            makeDefault(find(call.user(), call.need("address_id")));
            return call.ok(null, "Default address set");
        });

        // tags: public ones, then the user's own
        server.on("/api/v1/5ff6859e3c4fd", call -> {
            ShopServer.User user = call.user();
            List<Tag> list = new ArrayList<>();
            for (Tag t : tags) if (t.is_public == 1) list.add(t);
            for (Tag t : tags) if (t.is_public != 1 && t.user_id == user.id) list.add(t);
            return call.ok(list);
        });

        // add a tag of the user's own (a name the user already has is not added twice)
        server.on("/api/v2/60f63b81ea51d", call -> {
            ShopServer.User user = call.user();
            String name = call.need("tag").trim();
            for (Tag t : tags) {
                if (t.name.equals(name) && (t.is_public == 1 || t.user_id == user.id)) return call.ok(null, "Tag exists");
            }
            Tag t = new Tag();
            t.id = server.nextId();
            t.user_id = user.id;
            t.name = name;
            t.create_time = String.valueOf(ShopServer.now());
            tags.add(t);
            return call.ok(null, "Tag added");
        });
    }

    /** The user's address of that id, or a refusal. */
    public Address find(ShopServer.User user, String id) {
        for (Address a : addresses) {
            if (a.user_id == user.id && String.valueOf(a.address_id).equals(id)) return a;
        }
        throw new ShopServer.Refused(0, "No such address");
    }

    /** The form of add and edit; district and its code may be empty (a city without districts). */
    private static void fill(Address a, ShopServer.Call call) {
        a.name = call.need("name").trim();
        a.mobile = call.need("mobile").trim();
        if (!a.mobile.matches("1\\d{10}")) throw new ShopServer.Refused(0, "Wrong mobile number");
        a.sex = call.intParam("sex", 0) == 1 ? 1 : 0;
        a.province = call.need("province");
        a.province_id = call.need("province_id");
        a.city = call.need("city");
        a.city_id = call.need("city_id");
        a.district = call.param("district", "");
        a.district_id = call.param("district_id", "");
        a.address = call.need("address").trim();
        a.label_name = call.param("label_name", "");
        a.is_default = "1".equals(call.param("is_default")) ? "1" : "0";
    }

    private void makeDefault(Address chosen) {
        for (Address a : addresses) {
            if (a.user_id == chosen.user_id) a.is_default = a == chosen ? "1" : "0";
        }
    }
}
